/*
 * Its single ID is the format array that TimeUtils.formatDuration takes to render durations.
 */
package com.netease.android.cloudgame.gaming;

/**
 * Holds Android array resource IDs, each equal to the ID that res/values/public.xml pins.
 */
public final class R$array {
    public static final int time_count_format_array = 0x7f030000;
}
