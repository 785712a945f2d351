/*
 * Singleton that reports the v2 API setting. The value is read from Prefs on every call, so a
 * change takes effect on the next check.
 */
package app.zennorio.client.core.plugin.export;

import app.zennorio.client.core.common.Prefs;

public final class ApiSwitch {
    private static final ApiSwitch instance = new ApiSwitch();

    public static ApiSwitch getInstance() {
        return instance;
    }

    /**
     * A setting: the v2 game API, off by default.
     */
    public boolean useApiV2() {
        return Prefs.getBoolean("use_api_v2", false);
    }
}
