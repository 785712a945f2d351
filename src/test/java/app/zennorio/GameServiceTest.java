/*
 * Drives the GameService plugin against the test server through a plain home Activity, checking
 * what each call sends, logs, toasts and starts. Started activities are read from the home shadow,
 * logs by tag, and requests as method-and-path strings. settle gives stray requests time to land,
 * so a test can assert that nothing more happened.
 */
package app.zennorio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.netease.android.cloudgame.gaming.MobileActivity;
import com.netease.android.cloudgame.gaming.core.RuntimeRequest;
import com.netease.android.cloudgame.gaming.core.launcher.GameLauncher;
import com.netease.android.cloudgame.network.SimpleHttp;
import com.netease.android.cloudgame.plugin.export.data.TicketResponse;

import app.zennorio.client.core.common.KeyRegistry;
import app.zennorio.client.core.common.Prefs;
import app.zennorio.client.core.gaming.runtime.launch.LaunchPrefs;
import app.zennorio.client.core.gaming.service.GamingNotifyService;
import app.zennorio.client.core.gaming.service.GamingSettingService;
import app.zennorio.client.core.plugin.PluginManager;
import app.zennorio.client.core.plugin.export.data.PlayingGame;
import app.zennorio.client.core.plugin.export.service.GameService;
import app.zennorio.client.core.plugin.export.service.GamingSessionService;
import app.zennorio.gaming.fragment.GameLaunchServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class GameServiceTest extends AppTest {
    /**
     * Resolved from PluginManager for each test instance; the first test checks that it is
     * GameLaunchServiceImpl.
     */
    final GameService service = PluginManager.get(GameService.class);
    /**
     * Captured when the test object is built, so later assignments to instance don't change which
     * Impl is inspected.
     */
    final GameLauncher.Impl launcher = (GameLauncher.Impl) GameLauncher.instance;
    /**
     * setup() brings the plain Activity to resumed, so it can start activities that its shadow
     * records.
     */
    final Activity home = Robolectric.buildActivity(Activity.class).setup().get();

    RuntimeRequest awaitStarted() {
        // peek only waits for a recorded start; getNextStartedActivity then consumes it, so the
        // next call waits for the next start.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MobileActivity.class.getName(), intent.getComponent().getClassName());
        return (RuntimeRequest) intent.getSerializableExtra("request");
    }

    long logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(text)).count();
    }

    long gameQueries() {
        // Any path containing /games/, v1 or v2, counts as one game query.
        return server.requests.stream().filter(request -> request.contains("/games/")).count();
    }

    static void settle() throws InterruptedException {
        // Waits a fixed 200 ms for background requests to land, then makes one looper pass to run
        // their callbacks.
        Thread.sleep(200);
        idle();
    }

    @Test
    public void installRegistersTheServicesAndKeys() {
        assertTrue(service instanceof GameLaunchServiceImpl);
        assertNotNull(PluginManager.get(GamingSettingService.class));
        assertNotNull(PluginManager.get(GamingSessionService.class));
        assertNotNull(PluginManager.get(GamingNotifyService.class));
        assertTrue(KeyRegistry.instance.keys.containsAll(List.of("PCgame_free_time", "game_free_time", "mobile_startgame", "pc_startgame")));
    }

    @Test
    public void playingGamesAreListedAnEmptyListOn1301AndNothingOnOtherErrors() throws Exception {
        // One playing game gives a one-entry list and none gives an empty list. With the server
        // stopped, the callback never runs, so lists stays at size 2.
        List<List<PlayingGame>> lists = new ArrayList<>();
        server.playing.add("g1");
        service.fetchPlayingGames(lists::add);
        await(() -> lists.size() == 1);
        assertEquals("g1", lists.get(0).get(0).gameCode);
        server.playing.clear();
        service.fetchPlayingGames(lists::add);
        await(() -> lists.size() == 2);
        assertTrue(lists.get(1).isEmpty());
        server.stop();
        service.fetchPlayingGames(lists::add);
        settle();
        assertEquals(2, lists.size());
    }

    @Test
    public void removingAPlayingGameDeletesItThenCallsBack() throws Exception {
        List<SimpleHttp.Response> done = new ArrayList<>();
        server.playing.add("g1");
        service.removePlayingGame("g1", done::add);
        await(() -> done.size() == 1);
        assertTrue(server.playing.isEmpty());
        // Empty and null codes must send nothing; after settling, only the first DELETE is on
        // record.
        service.removePlayingGame("", done::add);
        service.removePlayingGame(null, done::add);
        settle();
        assertEquals(List.of("DELETE /api/v2/users/@me/games-playing/g1"), server.requests);
    }

    @Test
    public void startGameQueriesOnceThenStartsTheSession() {
        server.games.put("g1", "Game One");
        // The second start comes while the first query is in flight and must not send its own.
        // Both starts are still reported, so Reporter logs twice and the server sees one GET.
        service.startGame(home, "g1", "x", "home");
        service.startGame(home, "g1", "x", "home");
        assertEquals("g1", awaitStarted().gameCode);
        assertEquals(List.of("GET /api/v1/games/g1"), server.requests);
        assertEquals(1, logged("GameLauncher", "querying game info"));
        assertEquals(2, logged("Reporter", "startgame {from=home, game_code=g1}"));
        assertFalse(launcher.queryingGameInfo);
    }

    @Test
    public void aFailedStartToastsAndClearsTheQuery() {
        // use_api_v2 switches the query to /api/v2/games/.
        Prefs.putBoolean("use_api_v2", true);
        service.startGame(home, "nope", null, null);
        // The toast carries the server's message, and the flag must still end false.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("no such game: nope", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("GET /api/v2/games/nope"), server.requests);
        assertFalse(launcher.queryingGameInfo);
    }

    @Test
    public void launchAndTicketStartTheSessionDirectly() {
        // launchGame and a ticket start skip the game query, so server.requests stays empty; only
        // the ticket start is reported, tagged with its from value.
        service.launchGame(home, "g2", "e");
        RuntimeRequest request = awaitStarted();
        assertEquals("g2", request.gameCode);
        assertEquals("e", request.extra);
        TicketResponse ticket = new TicketResponse();
        ticket.gameCode = "g3";
        service.startGameWithTicket(home, ticket, "push");
        assertEquals("g3", awaitStarted().gameCode);
        assertEquals(1, logged("Reporter", "startgame {from=push, game_code=g3}"));
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void aNullActivityThrowsNamingIt() {
        // Each entry point must reject a null activity with an NPE whose message ends in the
        // parameter name.
        for (Runnable call : List.<Runnable>of(() -> service.launchGame(null, "g1", null),
                () -> service.startGame(null, "g1", null, null), () -> service.startGameWithTicket(null, new TicketResponse(), null))) {
            assertTrue(assertThrows(NullPointerException.class, call::run).getMessage().endsWith("activity"));
        }
    }

    @Test
    public void prepareMobileRunsOnce() throws Exception {
        // The second call must reuse the pending Future; get() waits for the worker, after which
        // prepared holds "mobile" once.
        service.prepareMobile();
        Future<?> first = launcher.mobilePreparation;
        service.prepareMobile();
        assertSame(first, launcher.mobilePreparation);
        first.get();
        assertEquals(List.of("mobile"), launcher.prepared);
    }

    @Test
    public void preStartLaunchesTheGameOncePerInstall() throws Exception {
        server.games.put("g1", "Game One");
        // Pre-start launches with the given extra and sets pre_started in LaunchPrefs. Because
        // that flag persists, even a fresh Impl must not query again.
        service.preStartGame(home, "g1", "e");
        assertEquals("e", awaitStarted().extra);
        assertTrue(LaunchPrefs.prefs.getBoolean("pre_started", false));
        GameLauncher.instance = new GameLauncher.Impl();
        service.preStartGame(home, "g1", "e");
        settle();
        assertEquals(1, gameQueries());
    }

    @Test
    public void aFailedPreStartIsLoggedAndNotRetried() throws Exception {
        // After a failed pre-start is logged with code 1201, neither the same Impl nor a fresh one
        // retries. This holds even once the game exists: one query and no activity.
        service.preStartGame(home, "nope", null);
        await(() -> logged("GameLauncher", "pre-start failed, code = 1201") == 1);
        server.games.put("nope", "Late game");
        service.preStartGame(home, "nope", null);
        GameLauncher.instance = new GameLauncher.Impl();
        service.preStartGame(home, "nope", null);
        settle();
        assertEquals(1, gameQueries());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void latencyIsDetectedOnceAndStored() throws Exception {
        server.games.put("yys_mini", "Mini");
        // Detection queries yys_mini once and stores a non-negative latency. Calls on the same
        // Impl and on a fresh one find the key and send nothing more.
        service.detectLatency();
        await(() -> LaunchPrefs.prefs.contains("latency"));
        assertTrue(LaunchPrefs.prefs.getLong("latency", -1) >= 0);
        service.detectLatency();
        GameLauncher.instance = new GameLauncher.Impl();
        service.detectLatency();
        settle();
        assertEquals(List.of("GET /api/v1/games/yys_mini"), server.requests);
    }

    @Test
    public void aFailedLatencyQueryIsLogged() {
        // Without yys_mini on the server, the failure is logged with code 1201 and no latency is
        // stored.
        service.detectLatency();
        await(() -> logged("GameLauncher", "latency detect failed, code = 1201") == 1);
        assertFalse(LaunchPrefs.prefs.contains("latency"));
    }
}
