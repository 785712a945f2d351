/*
 * Contract for looking up settings by ConfigKey, with prefetch to load them ahead of use.
 */
package app.zennorio.client.core.plugin.export.service;

import com.netease.android.cloudgame.plugin.export.interfaces.ConfigKey;

public interface ConfigService {
    String getConfig(ConfigKey key);

    /**
     * Loads the settings ahead of use.
     */
    void prefetch();
}
