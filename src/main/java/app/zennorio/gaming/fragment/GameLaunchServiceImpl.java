/*
 * Plugin service that lists and removes the user's playing games over HTTP and starts games
 * through the shared GameLauncher. Installing it registers three gaming services and adds four
 * keys to KeyRegistry. The launch paths cast GameLauncher.instance to GameLauncher.Impl and use
 * its public flags (queryingGameInfo, mobilePrepared, preStarted, latencyDetectStarted) as
 * run-once guards, so all of these methods share that launcher's state. startGame and
 * startGameWithTicket each hand off the launch first and then send a "startgame" report with the
 * game code and source. HTTP requests are queued with SimpleHttp and answer the caller through the
 * small callback classes in this package.
 */
package app.zennorio.gaming.fragment;

import android.app.Activity;
import android.text.TextUtils;

import com.netease.android.cloudgame.enhance.analysis.ReportLevel;
import com.netease.android.cloudgame.gaming.core.launcher.GameLauncher;
import com.netease.android.cloudgame.network.SimpleHttp;
import com.netease.android.cloudgame.plugin.export.data.TicketResponse;

import app.zennorio.client.core.common.KeyRegistry;
import app.zennorio.client.core.gaming.runtime.launch.GameInfoRequest;
import app.zennorio.client.core.gaming.runtime.launch.LaunchPrefs;
import app.zennorio.client.core.gaming.service.GamingNotifyService;
import app.zennorio.client.core.gaming.service.GamingSessionServiceImpl;
import app.zennorio.client.core.gaming.service.GamingSettingService;
import app.zennorio.client.core.log.Logger;
import app.zennorio.client.core.network.ApiUrls;
import app.zennorio.client.core.plugin.BasePlugin;
import app.zennorio.client.core.plugin.PluginManager;
import app.zennorio.client.core.plugin.export.ApiSwitch;
import app.zennorio.client.core.plugin.export.data.PlayingGame;
import app.zennorio.client.core.plugin.export.service.ConfigService;
import app.zennorio.client.core.plugin.export.service.GameService;
import app.zennorio.client.core.plugin.export.service.GamingSessionService;
import app.zennorio.client.core.sdk.Sdk;
import app.zennorio.client.core.sdk.report.ReporterImpl;
import app.zennorio.client.core.util.LatencyDetector;

import java.util.HashMap;
import java.util.List;

import lang.internal.check.NullChecks;
import lib.android.support.widget.util.AppUtils;

public final class GameLaunchServiceImpl extends BasePlugin implements GameService {
    @Override
    public void fetchPlayingGames(final SimpleHttp.Callback<List<PlayingGame>> callback) {
        // The success side goes through PlayingGamesCallback. PlayingGamesErrorCallback answers
        // only error 1301, so for any other error code the caller's callback is never called.
        PlayingGamesRequest playingGamesRequest = new PlayingGamesRequest(ApiUrls.build("/api/v2/users/@me/games-playing"));
        playingGamesRequest.successCallback = new PlayingGamesCallback<>(callback);
        playingGamesRequest.errorCallback = new PlayingGamesErrorCallback(callback);
        SimpleHttp.Request.enqueue(playingGamesRequest);
    }

    @Override
    public void removePlayingGame(String gameCode, SimpleHttp.Callback<SimpleHttp.Response> callback) {
        // TextUtils.isEmpty covers both null and "". In either case nothing is queued and the
        // callback is never called.
        if (!TextUtils.isEmpty(gameCode)) {
            // The code is appended to the path unchanged: "abc" gives
            // /api/v2/users/@me/games-playing/abc. NullableResponseCallback forwards a non-null
            // response to the caller.
            GamePlayingRemoveRequest gamePlayingRemoveRequest = new GamePlayingRemoveRequest(gameCode, ApiUrls.build("/api/v2/users/@me/games-playing/" + gameCode));
            gamePlayingRemoveRequest.successCallback = new NullableResponseCallback<>(callback);
            SimpleHttp.Request.enqueue(gamePlayingRemoveRequest);
        }
    }

    @Override
    public void launchGame(Activity activity, String gameCode, String extra) {
        // A null activity is passed to NullChecks.throwParameterNull instead of reaching the
        // launcher.
        if (activity != null) {
            GameLauncher.instance.launch(activity, gameCode, extra);
        } else {
            NullChecks.throwParameterNull("activity");
        }
    }

    @Override
    public void startGameWithTicket(Activity activity, TicketResponse ticketResponse, String from) {
        if (activity != null) {
            // The report is queued right after the hand-off, so it does not depend on how the
            // launch turns out.
            GameLauncher.instance.launchWithTicket(activity, ticketResponse);
            HashMap<String, String> params = new HashMap<>();
            params.put("game_code", AppUtils.nullToEmpty(ticketResponse.gameCode));
            params.put("from", AppUtils.nullToEmpty(from));
            ((ReporterImpl) Sdk.getReporter()).report(ReportLevel.NORMAL, "startgame", params);
            return;
        }
        NullChecks.throwParameterNull("activity");
    }

    @Override
    public void onInstall() {
        // Each service is registered under its class key. The four keys are then added to
        // KeyRegistry.instance.
        registerService(GamingSettingService.class, new GamingSettingService());
        registerService(GamingSessionService.class, new GamingSessionServiceImpl());
        registerService(GamingNotifyService.class, new GamingNotifyService());
        KeyRegistry.instance.register("PCgame_free_time");
        KeyRegistry.instance.register("game_free_time");
        KeyRegistry.instance.register("mobile_startgame");
        KeyRegistry.instance.register("pc_startgame");
    }

    @Override
    public void startGame(Activity activity, String gameCode, String extra, String from) {
        if (activity != null) {
            // The cast gives access to the Impl-only flags. If instance held any other
            // GameLauncher, this cast would throw ClassCastException.
            GameLauncher.Impl launcher = (GameLauncher.Impl) GameLauncher.instance;
            Logger.infoAll("GameLauncher", "start", gameCode, extra);
            // only one game info query at a time
            if (launcher.queryingGameInfo) {
                Logger.warn("GameLauncher", "querying game info");
            } else {
                // This class never clears the flag. Until something else clears it, every later
                // startGame only logs the warning and queues no query.
                launcher.queryingGameInfo = true;
                // ApiSwitch picks the prefix, giving /api/v2/games/%s or /api/v1/games/%s. The
                // game code is passed to ApiUrls.build alongside that template.
                GameInfoRequest gameInfoRequest = new GameInfoRequest(launcher,
                        ApiUrls.build((ApiSwitch.getInstance().useApiV2() ? "/api/v2/" : "/api/v1/") + "games/%s", gameCode), activity);
                SimpleHttp.Request.enqueue(gameInfoRequest);
            }
            // The report is sent even when a query was already running and this call queued
            // nothing.
            HashMap<String, String> params = new HashMap<>();
            params.put("game_code", AppUtils.nullToEmpty(gameCode));
            params.put("from", AppUtils.nullToEmpty(from));
            ((ReporterImpl) Sdk.getReporter()).report(ReportLevel.NORMAL, "startgame", params);
            return;
        }
        NullChecks.throwParameterNull("activity");
    }

    @Override
    public void prepareMobile() {
        GameLauncher.Impl launcher = (GameLauncher.Impl) GameLauncher.instance;
        // The flag makes preparation run at most once per launcher instance. The result of prepare
        // is kept on the launcher in mobilePreparation.
        if (!launcher.mobilePrepared) {
            launcher.mobilePrepared = true;
            launcher.mobilePreparation = launcher.prepare(launcher.buildConfig("mobile"), false);
        }
    }

    @Override
    public void preStartGame(Activity activity, String gameCode, String extra) {
        GameLauncher.Impl launcher = (GameLauncher.Impl) GameLauncher.instance;
        // preStarted blocks repeats within this launcher instance. The stored pre_started
        // preference below also blocks them in later runs.
        if (!launcher.preStarted) {
            launcher.preStarted = true;
            // pre-start runs only once per install
            if (!LaunchPrefs.prefs.getBoolean("pre_started", false)) {
                PluginManager.get(ConfigService.class).prefetch();
                // The flag is saved before the game is queried, so a pre-start whose query fails
                // is not tried again on a later run.
                LaunchPrefs.prefs.edit().putBoolean("pre_started", true).apply();
                // Success goes back into the launcher's onPreStartGameInfo with the activity and
                // arguments. Failure goes to the static onPreStartFailed.
                launcher.queryGame(gameCode, info -> launcher.onPreStartGameInfo(activity, gameCode, extra, info), GameLauncher.Impl::onPreStartFailed);
            }
        }
    }

    @Override
    public void detectLatency() {
        GameLauncher.Impl launcher = (GameLauncher.Impl) GameLauncher.instance;
        // latencyDetectStarted limits this to one attempt per launcher. hasLatencyResult skips the
        // detection when a result already exists.
        if (!launcher.latencyDetectStarted) {
            launcher.latencyDetectStarted = true;
            if (!launcher.hasLatencyResult()) {
                Logger.info("GameLauncher", "silent latency detect");
                LatencyDetector detector = new LatencyDetector();
                // Both callbacks capture the local detector. They keep using it even if
                // latencyDetector is reassigned later, and it is stored on the launcher only after
                // queryGame is called.
                launcher.queryGame("yys_mini", info -> launcher.onLatencyGameInfo(detector, info),
                        (code, msg) -> GameLauncher.Impl.onLatencyFailed(detector, code, msg));
                launcher.latencyDetector = detector;
            }
        }
    }
}
