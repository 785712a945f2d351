/*
 * Drives a MobileActivity through Robolectric and checks the state it leaves in its MobileFragment
 * host and in the GamingRuntimeImpl behind that fragment. Each test starts a session with
 * startGame and then sends key, touch, back, result, lifecycle or configuration events. It then
 * asserts on runtime fields such as heldKeys, paused and ended, on window flags, and on view
 * visibility and layout. The fragment and runtime helpers cast what the activity exposes so those
 * fields can be read. The key helper attaches an input device to each event, because the tests
 * expect keys to be accepted or refused according to the device that sent them.
 */
package app.zennorio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.netease.android.cloudgame.gaming.MobileActivity;
import com.netease.android.cloudgame.gaming.R$id;

import app.zennorio.client.core.gaming.input.KeyMapper;
import app.zennorio.client.core.gaming.runtime.GamingRuntimeImpl;
import app.zennorio.client.core.gaming.runtime.InputDevices;
import app.zennorio.client.core.sdk.Sdk;
import app.zennorio.gaming.fragment.MobileFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.InputDeviceBuilder;
import org.robolectric.shadows.ShadowLooper;

public class MobileActivityTest extends AppTest {
    /**
     * A gamepad-sourced device with id 7. The last test expects InputDevices to count it as a
     * gamepad and not as virtual, so keys tagged with it take the gamepad path.
     */
    static final InputDevice PAD = InputDeviceBuilder.newBuilder().setId(7).setName("pad").setSources(InputDevice.SOURCE_GAMEPAD).build();

    static MobileFragment fragment(MobileActivity activity) {
        // Fails with ClassCastException if the activity's host is not a MobileFragment.
        return (MobileFragment) activity.host();
    }

    static GamingRuntimeImpl runtime(MobileActivity activity) {
        // The cast exposes heldKeys, renderer, paused and ended, which the tests read directly on
        // GamingRuntimeImpl.
        return (GamingRuntimeImpl) fragment(activity).gamingController;
    }

    static KeyEvent key(int action, int keyCode, InputDevice device) {
        KeyEvent event = new KeyEvent(action, keyCode);
        // The shadow sets the device that getDevice returns. A null device, which later tests
        // pass, models a key with no known source.
        shadowOf(event).setDevice(device);
        return event;
    }

    @Test
    public void aRequestStartsTheSession() {
        MobileActivity activity = startGame("g1").get();
        MobileFragment fragment = fragment(activity);
        // assertSame checks identity: the renderer's view is the inflated video_view, and the
        // runtime holds the fragment's own renderer rather than a second one.
        assertSame(activity.findViewById(R$id.video_view), fragment.videoRenderer.view);
        assertSame(fragment.videoRenderer, runtime(activity).renderer);
        assertEquals("g1", runtime(activity).getRequest().gameCode);
        // A nonzero AND with FLAG_KEEP_SCREEN_ON means the flag bit is set on the window while a
        // session runs.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Hardware volume keys then change the music stream.
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noRequestOrARejectedOneFinishes() {
        // An empty game code counts as a rejected request and finishes the activity at once.
        assertTrue(startGame("").get().isFinishing());
        // This activity is built with no intent at all, so there is no request. The fragment and
        // runtime still exist, which is why runtime(activity) below does not fail, and the request
        // stays null.
        MobileActivity activity = org.robolectric.Robolectric.buildActivity(MobileActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertNull(runtime(activity).getRequest());
    }

    @Test
    public void gamepadKeysAreHeldUntilReleased() {
        MobileActivity activity = startGame("g1").get();
        // A true return means the activity consumed the key.
        assertTrue(activity.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, PAD)));
        assertTrue(activity.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT, PAD)));
        // Both keys stay held together while neither has been released.
        assertEquals(2, runtime(activity).heldKeys.size());
        activity.dispatchKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A, PAD));
        // Copying into an ArrayList lets equals compare against List.of whatever collection
        // heldKeys is. Only DPAD_LEFT remains after A goes up.
        assertEquals(List.of(KeyEvent.KEYCODE_DPAD_LEFT), new ArrayList<>(runtime(activity).heldKeys));
    }

    @Test
    public void keysFromOtherDevicesAreLeftToTheActivity() {
        MobileActivity activity = startGame("g1").get();
        InputDevice keyboard = InputDeviceBuilder.newBuilder().setId(8).setName("keyboard").setSources(InputDevice.SOURCE_KEYBOARD).build();
        // Three refusals follow: a key with no device, a gamepad button sent from a keyboard, and
        // a letter key sent from the gamepad. False hands each one back to normal activity
        // handling, and none of them is held.
        assertFalse(activity.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, null)));
        assertFalse(activity.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, keyboard)));
        assertFalse(activity.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, PAD)));
        assertTrue(runtime(activity).heldKeys.isEmpty());
    }

    @Test
    public void backOpensTheExitPanel() {
        MobileActivity activity = startGame("g1").get();
        // The exit panel is found as the exit button's parent rather than by an id of its own.
        View panel = (View) activity.findViewById(R$id.exit_button).getParent();
        // A lone ACTION_UP with no DOWN before it is still consumed, but it does not open the
        // panel; only the full down-then-up pair below does.
        assertTrue(activity.dispatchKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, null)));
        assertEquals(View.GONE, panel.getVisibility());
        activity.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, null));
        activity.dispatchKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, null));
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Continue hides the panel and keeps the session running.
        activity.findViewById(R$id.continue_button).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // onBackPressed opens the panel too, instead of finishing the activity.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertFalse(activity.isFinishing());
        // Only the exit button finishes the activity.
        activity.findViewById(R$id.exit_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void endOfATouchReleasesHeldKeys() {
        MobileActivity activity = startGame("g1").get();
        // Both ways a touch can end, ACTION_UP and ACTION_CANCEL, must release held keys.
        for (int action : new int[] {MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL}) {
            // The key is held directly on the runtime, and the touch-down below must not release
            // it.
            runtime(activity).inputKey(KeyEvent.KEYCODE_BUTTON_B, true);
            activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            assertFalse(runtime(activity).heldKeys.isEmpty());
            activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
            assertTrue(runtime(activity).heldKeys.isEmpty());
        }
        runtime(activity).inputKey(KeyEvent.KEYCODE_BUTTON_B, true);
        // onInputReleased clears held keys without any touch event.
        fragment(activity).onInputReleased();
        assertTrue(runtime(activity).heldKeys.isEmpty());
    }

    @Test
    public void resultsReachTheSdkHandlerThenTheRuntimes() {
        MobileActivity activity = startGame("g1").get();
        List<String> seen = new ArrayList<>();
        // Request code 42 ties this handler to the startActivityForResult below; the handler
        // records the request and result codes.
        Sdk.resultDispatcher.register(42, (request, result, data) -> seen.add("sdk " + request + " " + result));
        // The runtime handler records only the action of the data intent.
        runtime(activity).setResultHandler((request, result, data) -> seen.add("runtime " + data.getAction()));
        Intent pick = new Intent("pick");
        activity.startActivityForResult(pick, 42);
        // Delivers result code 7 with a data intent whose action is "picked". The expected list
        // requires the SDK handler to run first and the runtime handler second.
        shadowOf(activity).receiveResult(pick, 7, new Intent("picked"));
        assertEquals(List.of("sdk 42 7", "runtime picked"), seen);
    }

    @Test
    public void aStoppedSessionEndsUnlessResumedWithin15Seconds() {
        ActivityController<MobileActivity> controller = startGame("g1");
        GamingRuntimeImpl runtime = runtime(controller.get());
        // Pausing and stopping the activity pauses both the runtime and the video renderer.
        controller.pause().stop();
        assertTrue(runtime.paused);
        assertTrue(fragment(controller.get()).videoRenderer.paused);
        // 14 seconds is just under the 15-second limit, so the session must survive this wait.
        ShadowLooper.idleMainLooper(14, java.util.concurrent.TimeUnit.SECONDS);
        // Resuming unpauses both and must cancel the pending end: the next 20-second idle, 34
        // seconds after the first stop, still leaves ended false.
        controller.restart().resume();
        assertFalse(runtime.paused || fragment(controller.get()).videoRenderer.paused);
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(runtime.ended);

        controller.pause().stop();
        // A second stop followed by exactly 15 idle seconds does end the session, so the limit is
        // reached at 15 seconds and not later.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(runtime.ended);
    }

    @Test
    public void destroyEndsTheSessionAndClearsKeepScreenOn() {
        ActivityController<MobileActivity> controller = startGame("g1");
        GamingRuntimeImpl runtime = runtime(controller.get());
        // Destroy ends the session straight away, with no 15-second wait, and clears the
        // keep-screen-on flag set at start.
        controller.pause().stop().destroy();
        assertTrue(runtime.ended);
        assertEquals(0, controller.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void rotationReLaysOutTheVideo() {
        MobileActivity activity = startGame("g1").get();
        View video = activity.findViewById(R$id.video_view);
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        // Portrait gives the video a 16:9 box across the full width: height = width * 9 / 16 in
        // integer division, so a 1080-pixel width gives 607.
        activity.onConfigurationChanged(config);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width * 9 / 16, video.getLayoutParams().height);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.getLayoutParams().width);
        // The test expects a repeated portrait change to leave a hand-set height of 5 untouched.
        video.getLayoutParams().height = 5;
        activity.onConfigurationChanged(config);
        assertEquals(5, video.getLayoutParams().height);
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Landscape gives the video the full height again.
        activity.onConfigurationChanged(config);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.getLayoutParams().height);
    }

    @Test
    public void keyMapperTakesGamepadButtonsAndDpadOnly() {
        // Runs without an activity: KeyMapper writes straight into a bare runtime.
        GamingRuntimeImpl runtime = new GamingRuntimeImpl();
        KeyMapper mapper = new KeyMapper();
        // DPAD_CENTER and DPAD_UP are accepted and held, while VOLUME_UP and the code one below
        // DPAD_UP are refused, so exactly two keys end up held.
        assertTrue(mapper.handleKey(runtime, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)));
        assertTrue(mapper.handleKey(runtime, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP)));
        assertFalse(mapper.handleKey(runtime, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(mapper.handleKey(runtime, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP - 1)));
        assertEquals(2, runtime.heldKeys.size());
        assertTrue(InputDevices.isGamepad(PAD));
        assertFalse(InputDevices.isVirtual(PAD));
        // A null device counts as virtual.
        assertTrue(InputDevices.isVirtual(null));
    }
}
