/*
 * Tests look up notify_view by this ID and read its text only while the view is visible.
 */
package com.netease.android.cloudgame.gaming;

/**
 * Holds Android id resource IDs, each equal to the ID that res/values/public.xml pins.
 */
public final class R$id {
    public static final int video_view = 0x7f090000;
    public static final int notify_view = 0x7f090001;
    public static final int exit_button = 0x7f090002;
    public static final int continue_button = 0x7f090003;
}
