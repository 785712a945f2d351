/*
 * Passes the playing-games list on to the caller's callback unchanged, and does nothing when no
 * callback was given. A null list is handed to NullChecks.throwParameterNull.
 */
package app.zennorio.gaming.fragment;

import com.netease.android.cloudgame.network.SimpleHttp;

import app.zennorio.client.core.plugin.export.data.PlayingGame;

import java.util.List;

import lang.internal.check.NullChecks;

public final class PlayingGamesCallback<T> implements SimpleHttp.Callback<List<? extends PlayingGame>> {
    public final SimpleHttp.Callback callback;

    public PlayingGamesCallback(SimpleHttp.Callback callback) {
        this.callback = callback;
    }

    /**
     * The raw List parameter lets the wildcard-typed result reach a callback declared for
     * List<PlayingGame>.
     */
    public void onResult(List list) {
        if (list != null) {
            if (this.callback != null) {
                this.callback.onResult(list);
            }
            return;
        }
        NullChecks.throwParameterNull("it");
    }
}
