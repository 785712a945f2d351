/*
 * Contract with no methods, implemented by GamingSessionServiceImpl.
 */
package app.zennorio.client.core.plugin.export.service;

public interface GamingSessionService {
}
