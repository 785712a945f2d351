/*
 * Builds AlertDialogs and shows them on the activity that AppLifecycle last saw resumed.
 */
package app.zennorio.client.core.gaming.ui.widget;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import app.zennorio.client.core.lifecycle.AppLifecycle;

public final class AlertDialogs {
    /**
     * An AlertDialog on the current activity. A modal one can't be cancelled; confirm runs the
     * listener, then dismisses.
     */
    public static final class Builder {
        /**
         * Must be set before show. When true, neither back nor an outside touch can cancel the
         * dialog.
         */
        public boolean modal;
        final int messageRes;
        int confirmRes;
        View.OnClickListener confirmListener;

        public Builder(int messageRes) {
            this.messageRes = messageRes;
        }

        public void setConfirmButton(int textRes, View.OnClickListener listener) {
            this.confirmRes = textRes;
            this.confirmListener = listener;
        }

        public void show() {
            // AppLifecycle.current is null when no activity has been resumed, or when the last
            // resumed one was destroyed; the builder needs a real activity here.
            AlertDialog.Builder builder = new AlertDialog.Builder(AppLifecycle.current).setMessage(messageRes).setCancelable(!modal);
            if (confirmListener != null) {
                // The button is added with a null listener and its click handler is replaced after
                // show, because getButton returns the button only once the dialog is shown.
                builder.setPositiveButton(confirmRes, null);
            }
            AlertDialog dialog = builder.show();
            if (confirmListener != null) {
                // A listener set directly on the button bypasses the dialog's own auto-dismiss.
                // That is why the listener runs first and dismiss is called explicitly afterwards.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> {
                    confirmListener.onClick(view);
                    dialog.dismiss();
                });
            }
        }
    }
}
