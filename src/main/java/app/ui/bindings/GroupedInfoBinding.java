/*
 * Gives typed, final access to the views of a constraint-based info layout: a Group, two image
 * views and five text views, with getRoot returning the ConstraintLayout. Callers build one
 * instance with every view already resolved and then read the fields directly.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class GroupedInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * In ConstraintLayout a Group applies visibility and elevation changes to all the views it
     * references at once, so toggling this one field can show or hide several children together.
     */
    @NonNull
    public final Group infoGroup;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView footerText;

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout, the single top view the host attaches.
        return rootLayout;
    }

    /**
     * Several neighbouring parameters share the TextView or ImageView type, so a swapped argument
     * still compiles and only shows up as content in the wrong view.
     */
    public GroupedInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull Group infoGroup,
            @NonNull View otherView, @NonNull ImageView iconImage, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull TextView extraText,
            @NonNull ImageView badgeImage, @NonNull TextView footerText, @NonNull FrameLayout container) {
        // Each field is written once here and never again because all are final, so the order of
        // these assignments has no effect.
        this.rootLayout = rootLayout;
        this.infoGroup = infoGroup;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.extraText = extraText;
        this.badgeImage = badgeImage;
        this.footerText = footerText;
    }
}
