/*
 * Checks what a game start does with its hang-up quit request. The server keeps hang-up seconds
 * and read marks per game code, and each test waits for the toast, log line or dialog that the
 * answer leads to.
 */
package app.zennorio;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.netease.android.cloudgame.gaming.MobileActivity;
import com.netease.android.cloudgame.network.SimpleHttp;

import app.zennorio.gaming.fragment.MobileHangUpQuitRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class HangUpQuitTest extends AppTest {
    @Test
    public void startingAGameToastsItsUnreadHangUpTimeInWholeMinutes() {
        server.hangUps.put("g1", 90);
        startGame("g1");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // 90 seconds shows as 2 minutes, and 61 below does too, so partial minutes round up.
        assertEquals("Your last hang-up ran for 2 minutes", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.contains("POST /api/v2/game-hang-up"));
    }

    @Test
    public void aReadOrZeroHangUpShowsNothing() {
        server.hangUps.put("g1", 90);
        // g1's hang-up is marked read and g2 has none, so neither quit toasts. Waiting for two
        // success logs keeps a late toast from slipping past the count.
        server.readHangUps.add("g1");
        startGame("g1");
        startGame("g2");
        await(() -> ShadowLog.getLogsForTag("MobileFragment").stream().filter(log -> log.msg.startsWith("quitMobileHangUp success")).count() == 2);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aFailedQuitShowsAModalDialogThatFinishesTheGame() {
        // With the server stopped the quit fails, and a dialog appears that back can't cancel. Its
        // positive button finishes the activity and closes the dialog.
        server.stop();
        MobileActivity activity = startGame("g1").get();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The hang-up could not be ended. Please try again later.", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        assertFalse(org.robolectric.Shadows.shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theActivityFormDoesTheSameForItsActivity() {
        MobileActivity activity = startGame("g1").get();
        await(() -> ShadowLog.getLogsForTag("MobileFragment").stream().anyMatch(log -> log.msg.startsWith("quitMobileHangUp success")));
        server.hangUps.put("g2", 61);
        // A request built directly with the activity must lead to the same toast and failure
        // dialog as the one a start sends.
        SimpleHttp.Request.enqueue(new MobileHangUpQuitRequest(activity, server.url() + "/api/v2/game-hang-up", "g2"));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Your last hang-up ran for 2 minutes", ShadowToast.getTextOfLatestToast());

        server.stop();
        SimpleHttp.Request.enqueue(new MobileHangUpQuitRequest(activity, server.url() + "/api/v2/game-hang-up", "g2"));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }
}
