/*
 * Holds one constant, the layout ID gaming_mobile_activity.
 */
package com.netease.android.cloudgame.gaming;

/**
 * Holds Android layout resource IDs, each equal to the ID that res/values/public.xml pins.
 */
public final class R$layout {
    public static final int gaming_mobile_activity = 0x7f0c0000;
}
