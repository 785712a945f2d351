/*
 * GET request whose result is typed as a list of PlayingGame. GameLaunchServiceImpl supplies the
 * url and both callbacks.
 */
package app.zennorio.gaming.fragment;

import com.netease.android.cloudgame.network.SimpleHttp;

import app.zennorio.client.core.plugin.export.data.PlayingGame;

import java.util.List;

public final class PlayingGamesRequest extends SimpleHttp.GetRequest<List<? extends PlayingGame>> {
    public PlayingGamesRequest(String url) {
        super(url);
    }
}
