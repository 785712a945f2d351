/*
 * Keeps one shared instance; getName loads the installed app's label from its ApplicationInfo
 * through the package manager on every call, using CGApp's context.
 */
package com.netease.android.cloudgame.config;

import com.netease.android.cloudgame.application.CGApp;

public final class MiniConfig {
    public static final MiniConfig instance = new MiniConfig();

    /**
     * The app's label.
     */
    public String getName() {
        return CGApp.getContext().getApplicationInfo().loadLabel(CGApp.getContext().getPackageManager()).toString();
    }
}
