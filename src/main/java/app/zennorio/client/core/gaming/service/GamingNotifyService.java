/*
 * Declares no members, so it holds no state and has no behavior.
 */
package app.zennorio.client.core.gaming.service;

public final class GamingNotifyService {
}
