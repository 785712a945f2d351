/*
 * Plays the host app's role end to end against the local server. It seeds one game, a hang-up
 * record and a micro config, signs a player in, and asks GameService to start "g1" from a bare
 * activity. The intent that call starts is then launched as the MobileActivity. Once a toast and
 * the top notice have both appeared, the test prints the screen's visible views and the server's
 * request log instead of asserting on them.
 */
package app.zennorio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.android.cloudgame.application.CGApp;
import com.netease.android.cloudgame.gaming.MobileActivity;
import com.netease.android.cloudgame.gaming.R$id;

import app.zennorio.client.core.plugin.PluginManager;
import app.zennorio.client.core.plugin.export.service.GameService;
import app.zennorio.stubs.SignIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Does the host's part: a signed-in player starts game "g1" from a plain screen, and the game
 * screen that this opens is printed. Run with the README's start command.
 */
public class StartExample extends AppTest {
    @Test
    public void startAGame() {
        server.games.put("g1", "Star Racer");
        server.hangUps.put("g1", 150);
        server.microConfigs.put("mini/official", "{\"new_user_flag\":1}");
        // The register time is now, in epoch seconds; free time left is 3 * 3600 = 10800 seconds.
        SignIn.signIn(CGApp.getContext(), "player1", false, System.currentTimeMillis() / 1000, 3 * 3600);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PluginManager.get(GameService.class).startGame(home, "g1", null, "example");
        // The intent may not be started yet when startGame returns, so the test waits for it. peek
        // leaves the intent queued for getNextStartedActivity below.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Robolectric records started activities without creating them, so the game screen is
        // built from the captured intent.
        MobileActivity game = Robolectric.buildActivity(MobileActivity.class, intent).setup().get();
        TextView notice = game.findViewById(R$id.notify_view);
        // Waits for both the toast and the notice, so the printout includes them.
        await(() -> ShadowToast.getTextOfLatestToast() != null && notice.getVisibility() == View.VISIBLE);

        System.out.println("== game screen for " + intent.getComponent().getShortClassName() + ", finishing: " + game.isFinishing());
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("top notice: " + notice.getText());
        print(game.findViewById(android.R.id.content), "");
        System.out.println("server saw: " + server.requests);
    }

    static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with all its children, so the dump holds
        // only the visible tree.
        if (view.getVisibility() == View.VISIBLE) {
            // Views without an id have NO_ID, which is -1, so only positive resource ids are
            // looked up by name.
            String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
            System.out.println(indent + view.getClass().getSimpleName() + id + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
            // The instanceof test in the loop condition makes a leaf view run no iterations.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
