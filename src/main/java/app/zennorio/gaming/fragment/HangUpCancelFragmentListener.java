/*
 * Confirm-button handler for MobileFragmentHangUpQuitRequest's failure dialog. Any click finishes
 * the host activity of the fragment reached through that request.
 */
package app.zennorio.gaming.fragment;

import android.view.View;

public final class HangUpCancelFragmentListener implements View.OnClickListener {
    public final MobileFragmentHangUpQuitRequest request;

    public HangUpCancelFragmentListener(MobileFragmentHangUpQuitRequest request) {
        this.request = request;
    }

    @Override
    public final void onClick(View view) {
        this.request.fragment.hostActivity.finish();
    }
}
