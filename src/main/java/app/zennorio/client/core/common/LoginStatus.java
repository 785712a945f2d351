/*
 * Decides guest or not by asking the AccountService registered with PluginManager. That service
 * must be registered before isGuest is called.
 */
package app.zennorio.client.core.common;

import app.zennorio.client.core.plugin.PluginManager;
import app.zennorio.client.core.plugin.export.service.AccountService;

public final class LoginStatus {
    public static final LoginStatus instance = new LoginStatus();

    /**
     * A guest has no signed-in user id.
     */
    public boolean isGuest() {
        return PluginManager.get(AccountService.class).getUserId() == null;
    }
}
