/*
 * Contract for the game plugin. It lists and removes games in play, launches or starts a game for
 * an activity by code or by ticket, prepares a start ahead of time and detects latency. Listing
 * and removal report their results through SimpleHttp callbacks rather than return values.
 */
package app.zennorio.client.core.plugin.export.service;

import android.app.Activity;

import com.netease.android.cloudgame.network.SimpleHttp;
import com.netease.android.cloudgame.plugin.export.data.TicketResponse;

import app.zennorio.client.core.plugin.export.data.PlayingGame;

import java.util.List;

/**
 * Lists, starts and prepares games.
 */
public interface GameService {
    void fetchPlayingGames(SimpleHttp.Callback<List<PlayingGame>> callback);

    void removePlayingGame(String gameCode, SimpleHttp.Callback<SimpleHttp.Response> callback);

    void launchGame(Activity activity, String gameCode, String extra);

    void startGameWithTicket(Activity activity, TicketResponse ticketResponse, String from);

    void startGame(Activity activity, String gameCode, String extra, String from);

    void prepareMobile();

    void preStartGame(Activity activity, String gameCode, String extra);

    void detectLatency();
}
