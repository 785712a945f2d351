/*
 * Error handler for the playing-games request that answers the caller only through its success
 * callback. For any code other than 1301 the caller hears nothing.
 */
package app.zennorio.gaming.fragment;

import com.netease.android.cloudgame.network.SimpleHttp;

import java.util.Collections;

public final class PlayingGamesErrorCallback implements SimpleHttp.ErrorCallback {
    public final SimpleHttp.Callback callback;

    public PlayingGamesErrorCallback(SimpleHttp.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(int code, String msg) {
        // error 1301 is delivered as an empty list
        if (code == 1301) {
            if (this.callback != null) {
                this.callback.onResult(Collections.emptyList());
            }
        }
    }
}
