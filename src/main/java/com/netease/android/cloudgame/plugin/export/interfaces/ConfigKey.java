/*
 * res is fixed per constant; for example, GAME_ID.res equals R$string.config_game_id.
 */
package com.netease.android.cloudgame.plugin.export.interfaces;

import com.netease.android.cloudgame.gaming.R$string;

/**
 * A setting, with the string resource that holds it.
 */
public enum ConfigKey {
    GAME_ID(R$string.config_game_id),
    APP_CHANNEL(R$string.config_app_channel);

    public final int res;

    ConfigKey(int res) {
        this.res = res;
    }
}
