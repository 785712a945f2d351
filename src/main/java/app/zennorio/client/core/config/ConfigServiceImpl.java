/*
 * Resolves every ConfigKey to its string resource and caches the results in a concurrent map.
 * getConfig fills the cache on first use if prefetch was not called beforehand.
 */
package app.zennorio.client.core.config;

import com.netease.android.cloudgame.application.CGApp;
import com.netease.android.cloudgame.plugin.export.interfaces.ConfigKey;

import app.zennorio.client.core.plugin.export.service.ConfigService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads the app's settings from res/values/config.xml.
 */
public final class ConfigServiceImpl implements ConfigService {
    final Map<ConfigKey, String> configs = new ConcurrentHashMap<>();

    @Override
    public String getConfig(ConfigKey key) {
        // An empty map means nothing has been loaded yet. Once the map is filled it is not
        // reloaded here; only another prefetch call overwrites the entries.
        if (configs.isEmpty()) {
            prefetch();
        }
        return configs.get(key);
    }

    @Override
    public void prefetch() {
        for (ConfigKey key : ConfigKey.values()) {
            configs.put(key, CGApp.getContext().getString(key.res));
        }
    }
}
