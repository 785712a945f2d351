/*
 * Activity lifecycle callbacks, registered once by CGApp. They keep two app-wide statics up to
 * date for code with no activity at hand, such as AlertDialogs.
 */
package app.zennorio.client.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks whether any activity is started (foreground) and which one was resumed last (current).
 */
public final class AppLifecycle implements Application.ActivityLifecycleCallbacks {
    public static boolean foreground;
    public static Activity current;
    /**
     * Counts activities that are started and not yet stopped. When moving between activities, the
     * new one starts before the old one stops, so foreground stays true.
     */
    private int started;

    @Override
    public void onActivityStarted(Activity activity) {
        foreground = ++started > 0;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        foreground = --started > 0;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Pausing does not clear current, so it can point at a paused or stopped activity until
        // that activity is destroyed.
        current = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears current only when the destroyed activity is the one stored, so destroying an
        // older activity behind it keeps the newer reference.
        if (current == activity) {
            current = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
