/*
 * Impl starts a session by putting a RuntimeRequest into an Intent for MobileActivity; a ticket
 * start goes the same way with no extra. Around a start, queryGame fetches a game's info over
 * SimpleHttp, and prepare runs a config's prefetch on one background thread and records it. The
 * latency pair stores a LatencyDetector result in LaunchPrefs under "latency", and
 * hasLatencyResult checks for that key. The public flags are state shared with callers, and the
 * tests read them.
 */
package com.netease.android.cloudgame.gaming.core.launcher;

import android.app.Activity;
import android.content.Intent;

import com.netease.android.cloudgame.gaming.MobileActivity;
import com.netease.android.cloudgame.gaming.core.RuntimeRequest;
import com.netease.android.cloudgame.network.SimpleHttp;
import com.netease.android.cloudgame.plugin.export.data.TicketResponse;

import app.zennorio.client.core.gaming.runtime.launch.LaunchPrefs;
import app.zennorio.client.core.log.Logger;
import app.zennorio.client.core.network.ApiUrls;
import app.zennorio.client.core.plugin.PluginManager;
import app.zennorio.client.core.plugin.export.ApiSwitch;
import app.zennorio.client.core.plugin.export.data.GameInfo;
import app.zennorio.client.core.plugin.export.service.ConfigService;
import app.zennorio.client.core.util.LatencyDetector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Starts game sessions: MobileActivity with the game's RuntimeRequest.
 */
public abstract class GameLauncher {
    /**
     * Not final, because tests swap in a fresh Impl to drop the flags, Future and prepared list
     * that a start left behind.
     */
    public static GameLauncher instance = new Impl();

    public abstract void launch(Activity activity, String gameCode, String extra);

    public abstract void launchWithTicket(Activity activity, TicketResponse ticketResponse);

    public static class Impl extends GameLauncher {
        /**
         * Tests expect this to be false once a start's game query has ended, whether it succeeded
         * or failed.
         */
        public boolean queryingGameInfo;
        public boolean mobilePrepared;
        /**
         * Tests expect a second mobile preparation to leave this same Future in place.
         */
        public Future<?> mobilePreparation;
        public boolean preStarted;
        public boolean latencyDetectStarted;
        public LatencyDetector latencyDetector;
        /**
         * Each preparation done, by its config.
         */
        public final List<String> prepared = new CopyOnWriteArrayList<>();
        /**
         * One worker thread, so preparations run one at a time in submit order and prepare's
         * contains-then-add never interleaves between tasks. prepared is copy-on-write because
         * other threads read it.
         */
        final ExecutorService preparer = Executors.newSingleThreadExecutor();

        @Override
        public void launch(Activity activity, String gameCode, String extra) {
            // "request" is the key MobileActivity reads back in onCreate.
            activity.startActivity(new Intent(activity, MobileActivity.class).putExtra("request", new RuntimeRequest(gameCode, extra)));
        }

        @Override
        public void launchWithTicket(Activity activity, TicketResponse ticketResponse) {
            // Uses the ticket's gameCode as it is, with no extra and no game query.
            launch(activity, ticketResponse.gameCode, null);
        }

        /**
         * The config that prepares one game type.
         */
        public String buildConfig(String type) {
            // Returns the type unchanged, so "mobile" is the very entry that tests find in
            // prepared.
            return type;
        }

        /**
         * Prepares the game type off the main thread: the settings it starts with are loaded.
         * Done once per config unless forced.
         */
        public Future<?> prepare(String config, boolean force) {
            // The check runs on the worker thread. Example: prepare("mobile", false) twice
            // prefetches once and leaves ["mobile"]; calling it again with force true prefetches
            // again and makes the list ["mobile", "mobile"].
            return preparer.submit(() -> {
                if (force || !prepared.contains(config)) {
                    PluginManager.get(ConfigService.class).prefetch();
                    prepared.add(config);
                }
            });
        }

        public void queryGame(String gameCode, SimpleHttp.Callback<GameInfo> callback, SimpleHttp.ErrorCallback errorCallback) {
            // The empty {} makes an anonymous subclass, so SimpleHttp reads GameInfo as the result
            // type from its generic superclass. With the v1 switch and code g1, the tests record
            // GET /api/v1/games/g1.
            SimpleHttp.GetRequest<GameInfo> request = new SimpleHttp.GetRequest<GameInfo>(
                    ApiUrls.build(ApiSwitch.getInstance().useApiV2() ? "/api/v2/games/%s" : "/api/v1/games/%s", gameCode)) {
            };
            request.successCallback = callback;
            request.errorCallback = errorCallback;
            // Returns at once; the callbacks run later on the main thread.
            SimpleHttp.Request.enqueue(request);
        }

        /**
         * info is not read; the game starts as a plain launch with the given extra.
         */
        public void onPreStartGameInfo(Activity activity, String gameCode, String extra, GameInfo info) {
            launch(activity, gameCode, extra);
        }

        public static void onPreStartFailed(int code, String msg) {
            Logger.error("GameLauncher", "pre-start failed, code = " + code + ", msg = " + msg);
        }

        public boolean hasLatencyResult() {
            // Only the key's presence counts, so any stored value, even 0, means detection already
            // ran.
            return LaunchPrefs.prefs.contains("latency");
        }

        /**
         * Runs the detector on the game's regions and stores the lowest latency.
         */
        public void onLatencyGameInfo(LatencyDetector detector, GameInfo info) {
            // apply writes the preference asynchronously from the detector's callback.
            detector.detect(info.regions, latency -> LaunchPrefs.prefs.edit().putLong("latency", latency).apply());
        }

        public static void onLatencyFailed(LatencyDetector detector, int code, String msg) {
            Logger.error("GameLauncher", "latency detect failed, code = " + code + ", msg = " + msg);
        }
    }
}
