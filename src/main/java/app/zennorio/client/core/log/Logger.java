/*
 * Static pass-throughs to android.util.Log at debug, info, warn and error levels. The two
 * exception variants also log the stack trace.
 */
package app.zennorio.client.core.log;

import android.util.Log;

import java.util.Arrays;

/**
 * The app's log, over android.util.Log.
 */
public final class Logger {
    public static void debug(String tag, String msg) {
        // String.valueOf turns a null message into the text null before it reaches Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void infoAll(String tag, Object... parts) {
        // Example: infoAll("T", "a", 1) logs [a, 1].
        Log.i(tag, Arrays.toString(parts));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logThrowable(Throwable throwable) {
        // Always uses the tag "Logger"; logException lets the caller choose the tag.
        Log.e("Logger", String.valueOf(throwable), throwable);
    }

    public static void logException(String tag, Exception exception) {
        Log.e(tag, String.valueOf(exception), exception);
    }
}
