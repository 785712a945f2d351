/*
 * Base for plugins: PluginManager.install calls onInstall, where a plugin registers its own
 * services.
 */
package app.zennorio.client.core.plugin;

public abstract class BasePlugin {
    public abstract void onInstall();

    public <T> void registerService(Class<T> type, T service) {
        PluginManager.register(type, service);
    }
}
