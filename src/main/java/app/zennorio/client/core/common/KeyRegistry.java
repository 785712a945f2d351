/*
 * Collects the keys that plugins declare into one set, reached through the shared instance. The
 * concurrent set lets several threads register at once, and a repeated key is kept only once.
 */
package app.zennorio.client.core.common;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The keys that plugins declare.
 */
public final class KeyRegistry {
    public static final KeyRegistry instance = new KeyRegistry();
    public final Set<String> keys = ConcurrentHashMap.newKeySet();

    public void register(String key) {
        keys.add(key);
    }
}
