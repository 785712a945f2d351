/*
 * Base of the Robolectric tests. Each test gets its own server, and the shared statics are reset
 * after it. The helpers pump the main looper while HTTP answers arrive on pool threads, and start
 * a MobileActivity for a game code.
 */
package app.zennorio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.netease.android.cloudgame.application.CGApp;
import com.netease.android.cloudgame.gaming.MobileActivity;
import com.netease.android.cloudgame.gaming.core.RuntimeRequest;
import com.netease.android.cloudgame.gaming.core.launcher.GameLauncher;
import com.netease.android.cloudgame.network.SimpleHttp;

import app.zennorio.client.core.event.EventBusHolder;
import app.zennorio.client.core.event.EventBusImpl;
import app.zennorio.client.core.network.ApiUrls;
import app.zennorio.stubs.GameApiServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app under Robolectric against the game API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected GameApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new GameApiServer();
        // Every URL built by ApiUrls now resolves to this test's server, so the requests show up
        // in server.requests.
        ApiUrls.env.host = server.url();
    }

    /**
     * Statics outlive one app start in the shared test JVM; a new app start sets them again.
     */
    @After
    public void reset() {
        server.stop();
        // Without this, interceptors and subscribers from an earlier test would still claim
        // responses or receive events.
        SimpleHttp.interceptors.clear();
        ((EventBusImpl) EventBusHolder.bus).subscribers.clear();
        // A fresh Impl drops the flags, the prepared list and any preparation Future left by the
        // test.
        GameLauncher.instance = new GameLauncher.Impl();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, as answers arrive from other threads.
     */
    public static void await(BooleanSupplier condition) {
        // At most 300 rounds of 10 ms, about three seconds, before the final assert fails.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    public static ActivityController<MobileActivity> startGame(String gameCode) {
        Intent intent = new Intent(CGApp.getContext(), MobileActivity.class).putExtra("request", new RuntimeRequest(gameCode, null));
        // setup() drives the activity through create, start, resume and visible, so the fragment
        // is added and its start-up requests are queued before this returns.
        return Robolectric.buildActivity(MobileActivity.class, intent).setup();
    }
}
