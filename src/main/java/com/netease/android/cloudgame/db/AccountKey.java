package com.netease.android.cloudgame.db;

/**
 * Keys of account values.
 */
public final class AccountKey {
    /**
     * Free mobile play time left, in seconds.
     */
    public static final String MOBILE_FREE_TIME_LEFT = "mobile_free_time_left";
}
