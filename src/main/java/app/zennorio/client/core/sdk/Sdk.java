/*
 * Static home for a dispatcher of activity results keyed by request code, and for the app's
 * Reporter.
 */
package app.zennorio.client.core.sdk;

import android.content.Intent;

import app.zennorio.client.core.gaming.result.ActivityResultHandler;
import app.zennorio.client.core.sdk.report.Reporter;
import app.zennorio.client.core.sdk.report.ReporterImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Sdk {
    /**
     * Hands an activity result to the handler registered for its request code.
     */
    public static final class ResultDispatcher {
        /**
         * One handler per request code: registering the same code again replaces the earlier
         * handler.
         */
        final Map<Integer, ActivityResultHandler> handlers = new ConcurrentHashMap<>();

        public void register(int requestCode, ActivityResultHandler handler) {
            handlers.put(requestCode, handler);
        }

        public void dispatch(int requestCode, int resultCode, Intent intent) {
            ActivityResultHandler handler = handlers.get(requestCode);
            // A result whose request code has no handler is dropped silently.
            if (handler != null) {
                handler.handleResult(requestCode, resultCode, intent);
            }
        }
    }

    public static final ResultDispatcher resultDispatcher = new ResultDispatcher();
    /**
     * The reporter is a ReporterImpl, which writes each report to the log.
     */
    static final Reporter reporter = new ReporterImpl();

    public static Reporter getReporter() {
        return reporter;
    }
}
