/*
 * Static registry that maps a service type to one instance. Registering a type again replaces the
 * earlier instance. get returns null for a type that was never registered.
 */
package app.zennorio.client.core.plugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds one service per type.
 */
public final class PluginManager {
    static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static <T> T get(Class<T> type) {
        return type.cast(services.get(type));
    }

    public static <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    /**
     * Registers the plugin as the type's service, then lets it register its own.
     */
    public static <T> void install(Class<T> type, BasePlugin plugin) {
        // type.cast throws ClassCastException when the plugin does not implement the type, and it
        // does so before onInstall runs.
        register(type, type.cast(plugin));
        plugin.onInstall();
    }
}
