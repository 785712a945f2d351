/*
 * Static holder for the "launch" SharedPreferences; it is null until CGApp.onCreate assigns it.
 */
package app.zennorio.client.core.gaming.runtime.launch;

import android.content.SharedPreferences;

/**
 * What game launching stores; set by CGApp at start.
 */
public final class LaunchPrefs {
    public static SharedPreferences prefs;
}
