/*
 * Request to the game-hang-up endpoint for the game in a MobileFragment, sent with operate_type 2
 * and the game code as params. On success, if the response says the last hang-up was not read, it
 * shows the last hang-up time as a minutes toast. On error it shows a modal dialog whose confirm
 * button finishes the fragment's host activity through HangUpCancelFragmentListener.
 */
package app.zennorio.gaming.fragment;

import com.netease.android.cloudgame.application.CGApp;
import com.netease.android.cloudgame.gaming.R$string;
import com.netease.android.cloudgame.gaming.net.MobileHangUpQuitResp;
import com.netease.android.cloudgame.network.SimpleHttp;

import app.zennorio.client.core.gaming.ui.widget.AlertDialogs;
import app.zennorio.client.core.log.Logger;

import lib.android.support.widget.util.AppUtils;

public class MobileFragmentHangUpQuitRequest extends SimpleHttp.Request<MobileHangUpQuitResp> {
    public final MobileFragment fragment;
    public final String gameCode;

    /**
     * The dialog opens before the failure is logged. Its confirm button leaves the game screen
     * through the listener, which keeps a reference to this request.
     */
    public void onQuitFailed(int code, String msg) {
        AlertDialogs.Builder builder = new AlertDialogs.Builder(R$string.gaming_hang_up_cancel_failed);
        builder.setConfirmButton(R$string.gaming_hang_up_cancel_failed_confirm, new HangUpCancelFragmentListener(this));
        builder.modal = true;
        builder.show();
        Logger.error("MobileFragment", "quitMobileHangUp failed, code = " + code + ", msg = " + msg);
    }

    public MobileFragmentHangUpQuitRequest(MobileFragment fragment, String url, String gameCode) {
        super(url);
        this.fragment = fragment;
        this.gameCode = gameCode;
        // Params are set in the constructor, so every instance sends the same operate_type with
        // its own game_code.
        this.params.put("operate_type", 2);
        this.params.put("game_code", this.gameCode);
        this.successCallback = new SimpleHttp.Callback<MobileHangUpQuitResp>() {
            @Override
            public final void onResult(MobileHangUpQuitResp resp) {
                Logger.info("MobileFragment", "quitMobileHangUp success, getLastHangUpTime = " + resp.getLastHangUpTime() + ", resp.isLastRead = " + resp.isLastRead());
                if (!resp.isLastRead()) {
                    // hang-up time is shown in whole minutes
                    int minutes = (int) Math.ceil(resp.getLastHangUpTime() / 60.0f);
                    if (minutes > 0) {
                        AppUtils.showToast(CGApp.getContext().getString(R$string.gaming_hang_up_last_hang_up_time, minutes));
                    }
                }
            }
        };
        // Failures reach onQuitFailed with the server code and message.
        this.errorCallback = this::onQuitFailed;
    }
}
