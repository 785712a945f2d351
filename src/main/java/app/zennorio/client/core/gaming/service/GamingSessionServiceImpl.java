/*
 * Implements GamingSessionService, which declares no methods, so there is nothing to provide.
 */
package app.zennorio.client.core.gaming.service;

import app.zennorio.client.core.plugin.export.service.GamingSessionService;

public final class GamingSessionServiceImpl implements GamingSessionService {
}
