/*
 * Plain data with no setters. Under SimpleHttp's underscore naming policy, these fields read the
 * JSON keys last_hang_up_time and last_read.
 */
package com.netease.android.cloudgame.gaming.net;

/**
 * Answer to the hang-up quit: how long the last hang-up ran, and whether the player was told.
 */
public class MobileHangUpQuitResp {
    private int lastHangUpTime;
    private boolean lastRead;

    /**
     * In seconds.
     */
    public int getLastHangUpTime() {
        return lastHangUpTime;
    }

    public boolean isLastRead() {
        return lastRead;
    }
}
