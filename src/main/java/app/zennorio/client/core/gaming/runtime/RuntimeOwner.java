/*
 * Gives access to the GamingRuntime that the owner holds.
 */
package app.zennorio.client.core.gaming.runtime;

public interface RuntimeOwner {
    GamingRuntime get();
}
