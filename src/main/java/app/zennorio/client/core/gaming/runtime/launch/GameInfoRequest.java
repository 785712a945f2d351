/*
 * A GET request whose callbacks are set in the constructor. Both callbacks end the launcher's
 * query: success launches the returned game code on the given activity with a null extra, and
 * failure toasts the server's message.
 */
package app.zennorio.client.core.gaming.runtime.launch;

import android.app.Activity;

import com.netease.android.cloudgame.gaming.core.launcher.GameLauncher;
import com.netease.android.cloudgame.network.SimpleHttp;

import app.zennorio.client.core.plugin.export.data.GameInfo;

import lib.android.support.widget.util.AppUtils;

/**
 * The game query of startGame: success launches the game, an error toasts its message; either way
 * the launcher's query is over.
 */
public final class GameInfoRequest extends SimpleHttp.GetRequest<GameInfo> {
    public GameInfoRequest(GameLauncher.Impl launcher, String url, Activity activity) {
        super(url);
        successCallback = info -> {
            // The flag is cleared before launch runs, so it is already false whatever launch does.
            launcher.queryingGameInfo = false;
            launcher.launch(activity, info.gameCode, null);
        };
        errorCallback = (code, msg) -> {
            launcher.queryingGameInfo = false;
            AppUtils.showToast(msg);
        };
    }
}
