/*
 * Sends SimpleHttp requests to the test's local API server and checks how answers, errors and
 * interceptors reach the app. Every outcome lands in the shared results list. send installs
 * callbacks that record a success only when it arrives on the main looper and record failures as
 * "code msg", then waits for the first entry and takes it out. The interceptor tests enqueue
 * requests themselves and record only error codes, so an empty results list proves that no error
 * callback ran.
 */
package app.zennorio;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Looper;

import com.netease.android.cloudgame.gaming.net.MobileHangUpQuitResp;
import com.netease.android.cloudgame.network.SimpleHttp;

import app.zennorio.client.core.plugin.export.data.MicroConfig;
import app.zennorio.gaming.fragment.GamePlayingRemoveRequest;
import app.zennorio.gaming.fragment.MicroConfigRequest;
import app.zennorio.version.ClientVersionMonitor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class NetworkTest extends AppTest {
    /**
     * Holds outcomes in arrival order. JUnit makes a new instance for each test, so each test
     * starts with the list empty.
     */
    final List<Object> results = new ArrayList<>();

    <T> T send(SimpleHttp.Request<T> request) {
        // A success delivered off the main thread is recorded as "off main", so any typed
        // assertion on it fails.
        request.successCallback = result -> results.add(Looper.myLooper() == Looper.getMainLooper() ? result : "off main");
        request.errorCallback = (code, msg) -> results.add(code + " " + msg);
        SimpleHttp.Request.enqueue(request);
        // The wait ends once either callback has recorded something.
        await(() -> !results.isEmpty());
        // The cast is unchecked, so on an error the caller gets the "code msg" string.
        return (T) results.remove(0);
    }

    @Test
    public void requestsCarryParamsAndParseAnswersOnTheMainThread() {
        // The key joins game_id and app_channel with a slash, matching the two params set below.
        server.microConfigs.put("mini/official", "{\"today_toast\":\"hi\",\"today_count\":1}");
        MicroConfigRequest get = new MicroConfigRequest(null, server.url() + "/api/v1/micro_configs");
        get.params.put("game_id", "mini");
        get.params.put("app_channel", "official");
        MicroConfig config = send(get);
        assertEquals("hi", config.todayToast);
        // todayCount is a boxed number, hence the intValue call.
        assertEquals(1, config.todayCount.intValue());

        server.hangUps.put("g1", 120);
        SimpleHttp.Request<MobileHangUpQuitResp> post = new SimpleHttp.Request<MobileHangUpQuitResp>(server.url() + "/api/v2/game-hang-up") {
        };
        post.params.put("operate_type", 2);
        post.params.put("game_code", "g1");
        // The server answers last_hang_up_time 120 for g1.
        assertEquals(120, send(post).getLastHangUpTime());

        server.playing.add("g1");
        // The DELETE takes g1 out of the server's playing list.
        assertNotNull(send(new GamePlayingRemoveRequest("g1", server.url() + "/api/v2/users/@me/games-playing/g1")));
        assertTrue(server.playing.isEmpty());
    }

    @Test
    public void errorsCarryTheBodysCodeOrMinusOne() {
        // The code 1201 and its message come from the JSON error body, not from the HTTP status,
        // which is 400.
        assertEquals("1201 no such game: nope", send(new SimpleHttp.GetRequest<Object>(server.url() + "/api/v1/games/nope") {
        }));
        // With the server stopped no body arrives, so the code falls back to -1.
        server.stop();
        assertTrue(((String) send(new SimpleHttp.GetRequest<Object>(server.url() + "/api/v1/games/g1") {
        })).startsWith("-1 "));
    }

    @Test
    public void anInterceptorThatReturnsTrueClaimsTheResponse() throws Exception {
        List<String> bodies = new ArrayList<>();
        // List.add always returns true, so this interceptor claims every response.
        SimpleHttp.addInterceptor(body -> bodies.add(body));
        SimpleHttp.GetRequest<Object> request = new SimpleHttp.GetRequest<Object>(server.url() + "/api/v1/games/nope") {
        };
        request.errorCallback = (code, msg) -> results.add(code);
        SimpleHttp.Request.enqueue(request);
        await(() -> !bodies.isEmpty());
        // The short sleep and the idle give an error callback time to be posted and run; results
        // still being empty shows the claimed response never reached it.
        Thread.sleep(100);
        idle();
        assertTrue(bodies.get(0).contains("1201"));
        assertTrue(results.isEmpty());
    }

    @Test
    public void anOutdatedClientIsPromptedOnceEveryThirtySecondsInTheForeground() throws Exception {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // Assumes the app registered ClientVersionMonitor as its first interceptor.
        ClientVersionMonitor monitor = (ClientVersionMonitor) SimpleHttp.interceptors.get(0);
        server.upgradeRequired = true;
        SimpleHttp.GetRequest<Object> request = new SimpleHttp.GetRequest<Object>(server.url() + "/api/v1/games/g1") {
        };
        request.errorCallback = (code, msg) -> results.add(code);
        SimpleHttp.Request.enqueue(request);
        // The 1812 answer shows one dialog instead of reaching the error callback.
        await(() -> ShadowDialog.getShownDialogs().size() == 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(results.isEmpty());

        // A second 1812 right away is still claimed but shows no new dialog, because it falls
        // within 30 seconds of the last one.
        assertTrue(monitor.intercept("{\"errcode\":1812}"));
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Moving the last alert 31000 ms back puts it outside the 30-second window, so the next
        // 1812 shows a second dialog.
        monitor.lastAlertTime -= 31000;
        monitor.intercept("{\"errcode\":1812}");
        await(() -> ShadowDialog.getShownDialogs().size() == 2);

        // The window is now long past, but the only activity is stopped, so the app is in the
        // background and no dialog follows.
        monitor.lastAlertTime = 0;
        screen.pause().stop();
        monitor.intercept("{\"errcode\":1812}");
        idle();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void onlyErrcode1812IsClaimed() {
        ClientVersionMonitor monitor = new ClientVersionMonitor();
        // 1301 is a different errcode. Empty, null, non-JSON and errcode-less bodies are also
        // refused, without throwing.
        assertFalse(monitor.intercept("{\"errcode\":1301}"));
        assertFalse(monitor.intercept(""));
        assertFalse(monitor.intercept(null));
        assertFalse(monitor.intercept("not json"));
        assertFalse(monitor.intercept("{}"));
    }
}
