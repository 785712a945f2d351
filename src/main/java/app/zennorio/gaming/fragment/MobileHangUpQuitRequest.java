/*
 * Activity counterpart of the fragment hang-up request. It posts operate_type 2 and the game code
 * to the url given by MobileActivity. On success, when the last hang-up is unread, it shows the
 * time rounded up to whole minutes. On error it shows a modal dialog whose confirm button finishes
 * the activity through HangUpCancelActivityListener.
 */
package app.zennorio.gaming.fragment;

import com.netease.android.cloudgame.application.CGApp;
import com.netease.android.cloudgame.gaming.MobileActivity;
import com.netease.android.cloudgame.gaming.R$string;
import com.netease.android.cloudgame.gaming.net.MobileHangUpQuitResp;
import com.netease.android.cloudgame.network.SimpleHttp;

import app.zennorio.client.core.gaming.ui.widget.AlertDialogs;
import app.zennorio.client.core.log.Logger;

import lib.android.support.widget.util.AppUtils;

public class MobileHangUpQuitRequest extends SimpleHttp.Request<MobileHangUpQuitResp> {
    public final MobileActivity activity;
    public final String gameCode;

    /**
     * The dialog opens before the failure is logged. Its confirm button finishes the activity this
     * request keeps.
     */
    public void onQuitFailed(int code, String msg) {
        AlertDialogs.Builder builder = new AlertDialogs.Builder(R$string.gaming_hang_up_cancel_failed);
        builder.setConfirmButton(R$string.gaming_hang_up_cancel_failed_confirm, new HangUpCancelActivityListener(this));
        builder.modal = true;
        builder.show();
        Logger.error("MobileActivity", "quitMobileHangUp failed, code = " + code + ", msg = " + msg);
    }

    public MobileHangUpQuitRequest(MobileActivity activity, String url, String gameCode) {
        super(url);
        this.activity = activity;
        this.gameCode = gameCode;
        // Params are fixed here in the constructor: the same operate_type every time, plus this
        // instance's game code.
        this.params.put("operate_type", 2);
        this.params.put("game_code", this.gameCode);
        this.successCallback = new SimpleHttp.Callback<MobileHangUpQuitResp>() {
            @Override
            public final void onResult(MobileHangUpQuitResp resp) {
                Logger.info("MobileActivity", "quitMobileHangUp success, getLastHangUpTime = " + resp.getLastHangUpTime() + ", resp.isLastRead = " + resp.isLastRead());
                if (!resp.isLastRead()) {
                    // hang-up time is shown in whole minutes
                    int minutes = (int) Math.ceil(resp.getLastHangUpTime() / 60.0f);
                    if (minutes > 0) {
                        AppUtils.showToast(CGApp.getContext().getString(R$string.gaming_hang_up_last_hang_up_time, minutes));
                    }
                }
            }
        };
        // Failures go to onQuitFailed with the server code and message.
        this.errorCallback = this::onQuitFailed;
    }
}
