/*
 * Collects the views of a constraint-based panel: a title, two linear layouts with their nearby
 * text views, three LeftToRightView rows, a divider and two icons. Each is passed to the
 * constructor once and stored in a final field, and whoever shows the panel reads these fields
 * directly, with getRoot giving back the outer ConstraintLayout.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.android.cloudgame.mini.view.LeftToRightView;

public final class LeftToRightPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout list1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final LinearLayout list2;
    @NonNull
    public final TextView text4;
    /**
     * leftRow, rightRow1 and rightRow2 all share the LeftToRightView type, so nothing but the
     * field name separates them.
     */
    @NonNull
    public final LeftToRightView leftRow;
    /**
     * divider is typed as plain View, so only View-level calls apply to it without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final LeftToRightView rightRow1;
    @NonNull
    public final LeftToRightView rightRow2;
    @NonNull
    public final ImageView icon2;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Sixteen parameters in a fixed order; same-typed neighbours such as text2 and text3 or
     * rightRow1 and rightRow2 can be swapped without a compile error, so any change here must keep
     * every caller in step.
     */
    public LeftToRightPanelBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
            @NonNull LinearLayout list1, @NonNull TextView text2, @NonNull TextView text3,
            @NonNull LinearLayout list2, @NonNull TextView text4, @NonNull LeftToRightView leftRow,
            @NonNull View divider, @NonNull ImageView icon1, @NonNull LeftToRightView rightRow1,
            @NonNull LeftToRightView rightRow2, @NonNull ConstraintLayout innerLayout, @NonNull ImageView icon2,
            @NonNull TextView otherText, @NonNull FrameLayout container) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.list1 = list1;
        this.text2 = text2;
        this.text3 = text3;
        this.list2 = list2;
        this.text4 = text4;
        this.leftRow = leftRow;
        this.divider = divider;
        this.icon1 = icon1;
        this.rightRow1 = rightRow1;
        this.rightRow2 = rightRow2;
        this.icon2 = icon2;
    }
}
