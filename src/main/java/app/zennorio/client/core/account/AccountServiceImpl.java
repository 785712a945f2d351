/*
 * Backs AccountService with values read from the private "account" SharedPreferences on every
 * call. Nothing is cached here, so callers always see whatever was last written to that file.
 */
package app.zennorio.client.core.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.android.cloudgame.application.CGApp;

import app.zennorio.client.core.plugin.export.service.AccountService;

/**
 * Reads the signed-in account that sign-in stores in the "account" preferences.
 */
public final class AccountServiceImpl implements AccountService {
    static SharedPreferences account() {
        return CGApp.getContext().getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    @Override
    public String getUserId() {
        return account().getString("user_id", null);
    }

    @Override
    public boolean isVip() {
        return account().getBoolean("vip", false);
    }

    @Override
    public Long getRegisterTime() {
        // The contains check lets a missing key come back as null instead of 0. A register time
        // that was stored as 0 still comes back as 0.
        return account().contains("register_time") ? account().getLong("register_time", 0) : null;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return account().getInt(key, defaultValue);
    }
}
