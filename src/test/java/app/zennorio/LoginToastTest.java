/*
 * Checks the login notice in notify_view after a game start. SignIn sets up a player, the server
 * serves a micro config for "mini/official", and the result is a new-user text, the daily text or
 * nothing. toastRules calls showLoginToast directly, and the last test checks the TimeUtils
 * helpers.
 */
package app.zennorio;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.netease.android.cloudgame.application.CGApp;
import com.netease.android.cloudgame.gaming.MobileActivity;
import com.netease.android.cloudgame.gaming.R$array;
import com.netease.android.cloudgame.gaming.R$id;

import app.zennorio.client.core.common.Prefs;
import app.zennorio.client.core.plugin.export.data.MicroConfig;
import app.zennorio.client.core.util.TimeUtils;
import app.zennorio.gaming.fragment.MobileFragment;
import app.zennorio.stubs.SignIn;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

public class LoginToastTest extends AppTest {
    /**
     * Current time in whole seconds, taken once when the class loads.
     */
    static final long NOW = System.currentTimeMillis() / 1000;

    static String notice(MobileActivity activity) {
        // idle() lets pending main-thread work update the view first; a hidden view reads as null,
        // which await treats as not yet shown.
        TextView view = activity.findViewById(R$id.notify_view);
        idle();
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    MobileActivity startAndAwaitAnswers(int answers) {
        MobileActivity activity = startGame("g1").get();
        // Counts requests across all starts in the test, so the n-th start waits for n recorded
        // requests.
        await(() -> server.requests.size() >= answers);
        return activity;
    }

    static MicroConfig config(Integer flag, Integer count, Integer limit) {
        MicroConfig config = new MicroConfig();
        config.newUserFlag = flag;
        config.todayCount = count;
        config.todayLimit = limit;
        return config;
    }

    @Test
    public void aNewUserGetsTheDefaultNewUserNotice() {
        SignIn.signIn(CGApp.getContext(), "u1", false, NOW, 7200 + 60);
        server.microConfigs.put("mini/official", "{\"new_user_flag\":1,\"today_toast\":\"daily\",\"today_count\":1,\"today_limit\":3}");
        MobileActivity activity = startGame("g1").get();
        await(() -> notice(activity) != null);
        // 7200 + 60 seconds shows as 2h 1min in the default text, since the config has no
        // new_user_toast.
        assertEquals("Welcome to Mini Cloud Gaming! You have 2h 1min of free play time.", notice(activity));
    }

    @Test
    public void aLaterDaysFirstLoginGetsTheDailyNoticeFromTheServer() {
        // Three days before NOW, with today_count 2 of 3, the notice is the server's today_toast
        // text verbatim.
        SignIn.signIn(CGApp.getContext(), "u1", false, NOW - 3 * 86400, 600);
        server.microConfigs.put("mini/official", "{\"new_user_flag\":1,\"today_toast\":\"Play again today!\",\"today_count\":2,\"today_limit\":3}");
        MobileActivity activity = startGame("g1").get();
        await(() -> notice(activity) != null);
        assertEquals("Play again today!", notice(activity));
        assertTrue(server.requests.contains("GET /api/v1/micro_configs"));
    }

    @Test
    public void aFailedConfigRequestIsLoggedAndStillUsesUpTheFirstLogin() {
        // With no config, the failure is logged and no notice shows. The first-login flag for u1
        // is still cleared, and today's date is stored.
        SignIn.signIn(CGApp.getContext(), "u1", false, NOW, 600);
        MobileActivity activity = startGame("g1").get();
        await(() -> ShadowLog.getLogsForTag("MobileFragment").stream().anyMatch(log -> log.msg.equals("no micro config")));
        assertNull(notice(activity));
        assertFalse(Prefs.getBoolean("SP_MINI_FIRST_LOGINu1", true));
        assertEquals(TimeUtils.dayFormat.format(new Date()), Prefs.getString("SP_MINI_LAST_LOGIN_DATEu1", ""));
    }

    @Test
    public void guestsVipsAndPlayersWithoutFreeTimeCauseNoRequest() {
        // None of the three starts may send a config request.
        server.microConfigs.put("mini/official", "{\"new_user_flag\":1}");
        assertNull(notice(startAndAwaitAnswers(1)));
        SignIn.signIn(CGApp.getContext(), "u1", true, NOW, 600);
        assertNull(notice(startAndAwaitAnswers(2)));
        SignIn.signIn(CGApp.getContext(), "u1", false, NOW, 0);
        assertNull(notice(startAndAwaitAnswers(3)));
        assertFalse(server.requests.contains("GET /api/v1/micro_configs"));
    }

    @Test
    public void toastRules() {
        MobileActivity activity = startAndAwaitAnswers(1);
        MobileFragment fragment = (MobileFragment) activity.host();
        // new_user_flag 0 or null, and today_count 3 of 3, 0 of 3 or 1 of 0: none of these shows a
        // notice.
        fragment.showLoginToast(true, "1h", false, config(0, 1, 3));
        fragment.showLoginToast(true, "1h", false, config(null, 1, 3));
        fragment.showLoginToast(false, "1h", true, config(1, 3, 3));
        fragment.showLoginToast(false, "1h", true, config(1, 0, 3));
        fragment.showLoginToast(false, "1h", true, config(1, 1, 0));
        assertNull(notice(activity));
        fragment.showLoginToast(true, "1h", true, config(0, 1, 2));
        assertEquals("Welcome back to Mini Cloud Gaming! 1h of free play time left.", notice(activity));
        MicroConfig serverText = config(1, 1, 2);
        serverText.newUserToast = "Hello new player";
        // A newUserToast from the server replaces the default text.
        fragment.showLoginToast(true, "1h", true, serverText);
        assertEquals("Hello new player", notice(activity));
        // Five seconds of looper time hides the notice again.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(notice(activity));
    }

    @Test
    public void formatDurationAndIsToday() {
        // 90061 = 86400 + 3600 + 60 + 1 gives 1d 1h 1min, with the second dropped. 2 days + 359
        // seconds gives 2d 5min, skipping the zero hour and cutting the 59 seconds.
        assertEquals("1d 1h 1min", TimeUtils.instance.formatDuration(90061, R$array.time_count_format_array));
        assertEquals("2d 5min", TimeUtils.instance.formatDuration(2 * 86400 + 300 + 59, R$array.time_count_format_array));
        // isToday takes milliseconds; a time 24 hours back is not today.
        assertTrue(TimeUtils.instance.isToday(System.currentTimeMillis()));
        assertFalse(TimeUtils.instance.isToday(System.currentTimeMillis() - 86400000L));
    }
}
