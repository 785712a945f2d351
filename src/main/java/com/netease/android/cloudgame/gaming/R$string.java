/*
 * The IDs rise in steps of one from app_name through config_app_channel. config_game_id and
 * config_app_channel are the resources that ConfigKey's GAME_ID and APP_CHANNEL point at.
 */
package com.netease.android.cloudgame.gaming;

/**
 * Holds Android string resource IDs, each equal to the ID that res/values/public.xml pins.
 */
public final class R$string {
    /**
     * Entries start at 0x0027, clear of the mpay string IDs 0x7f0e0000-0x7f0e0026.
     */
    public static final int app_name = 0x7f0e0027;
    public static final int general_new_user_login_top_toast_txt = 0x7f0e0028;
    public static final int general_today_login_top_toast_txt = 0x7f0e0029;
    public static final int gaming_hang_up_last_hang_up_time = 0x7f0e002a;
    public static final int gaming_hang_up_cancel_failed = 0x7f0e002b;
    public static final int gaming_hang_up_cancel_failed_confirm = 0x7f0e002c;
    public static final int client_upgrade_tip = 0x7f0e002d;
    public static final int gaming_exit = 0x7f0e002e;
    public static final int gaming_continue = 0x7f0e002f;
    public static final int config_game_id = 0x7f0e0030;
    public static final int config_app_channel = 0x7f0e0031;
}
