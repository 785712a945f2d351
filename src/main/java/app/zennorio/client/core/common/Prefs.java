/*
 * Static wrapper over the private "prefs" SharedPreferences. Each getter reads the current stored
 * value, or the given default when the key is absent. Each putter writes a single key.
 */
package app.zennorio.client.core.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.android.cloudgame.application.CGApp;

/**
 * The app's own SharedPreferences.
 */
public final class Prefs {
    static SharedPreferences prefs() {
        return CGApp.getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk in the background but updates the in-memory value at once, so a get
        // right after the put already sees the new value.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
