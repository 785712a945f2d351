/*
 * Forwards the response of the playing-game DELETE request to the caller's callback, and skips the
 * call when the caller passed no callback. A null response is handed to
 * NullChecks.throwParameterNull instead.
 */
package app.zennorio.gaming.fragment;

import com.netease.android.cloudgame.network.SimpleHttp;

import lang.internal.check.NullChecks;

public final class NullableResponseCallback<T> implements SimpleHttp.Callback<SimpleHttp.Response> {
    public final SimpleHttp.Callback callback;

    public NullableResponseCallback(SimpleHttp.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(SimpleHttp.Response response) {
        if (response != null) {
            if (this.callback != null) {
                this.callback.onResult(response);
            }
            return;
        }
        NullChecks.throwParameterNull("it");
    }
}
