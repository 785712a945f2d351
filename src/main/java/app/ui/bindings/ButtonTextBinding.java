/*
 * Holds direct references to a linear root layout, a button and a text view, so callers reach them
 * through final fields instead of repeated view lookups.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ButtonTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView messageText;

    @Override
    @NonNull
    public View getRoot() {
        // Returning the linear layout satisfies the ViewBinding contract, so a host can attach it
        // as the layout's top view.
        return rootLayout;
    }

    /**
     * Fields are final and set only here, so each binding stays tied to the views it was built
     * with; a null argument is stored as given, since the annotations check nothing at run time.
     */
    public ButtonTextBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout innerLayout,
            @NonNull Button actionButton, @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }
}
