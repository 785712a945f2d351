/*
 * Confirm-button handler for the dialog that MobileHangUpQuitRequest shows on failure. Any click
 * finishes the activity held by that request.
 */
package app.zennorio.gaming.fragment;

import android.view.View;

public final class HangUpCancelActivityListener implements View.OnClickListener {
    public final MobileHangUpQuitRequest request;

    public HangUpCancelActivityListener(MobileHangUpQuitRequest request) {
        this.request = request;
    }

    @Override
    public final void onClick(View view) {
        this.request.activity.finish();
    }
}
