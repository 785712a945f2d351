/*
 * DELETE request to the given url whose answer is typed as a plain SimpleHttp.Response.
 */
package app.zennorio.gaming.fragment;

import com.netease.android.cloudgame.network.SimpleHttp;

public final class GamePlayingRemoveRequest extends SimpleHttp.DeleteRequest<SimpleHttp.Response> {
    public GamePlayingRemoveRequest(String gameCode, String url) {
        super(url);
    }
}
