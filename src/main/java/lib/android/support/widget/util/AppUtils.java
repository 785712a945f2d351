/*
 * Stateless helpers that reach resources and toasts through CGApp's application context, so they
 * need no Activity. A toast must be shown from a thread with a Looper, such as the main thread.
 */
package lib.android.support.widget.util;

import android.widget.Toast;

import com.netease.android.cloudgame.application.CGApp;

public final class AppUtils {
    public static String formatString(int res, Object... args) {
        return CGApp.getContext().getString(res, args);
    }

    public static void showToast(String text) {
        Toast.makeText(CGApp.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
