package app.zennorio.stubs;

import android.content.Context;

import com.netease.android.cloudgame.db.AccountKey;

/**
 * Stand-in for the sign-in service, which is not rebuilt: stores the signed-in account in the
 * "account" preferences, the way a sign-in would, for AccountServiceImpl to read.
 */
public final class SignIn {
    public static void signIn(Context context, String userId, boolean vip, long registerTimeSeconds, int freeTimeLeftSeconds) {
        context.getSharedPreferences("account", Context.MODE_PRIVATE).edit()
                .putString("user_id", userId)
                .putBoolean("vip", vip)
                .putLong("register_time", registerTimeSeconds)
                .putInt(AccountKey.MOBILE_FREE_TIME_LEFT, freeTimeLeftSeconds)
                .commit();
    }
}
