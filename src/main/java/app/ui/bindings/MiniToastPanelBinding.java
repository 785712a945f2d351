/*
 * Holds forty-one final view references for a large panel, among them two MiniTopToastView
 * instances, eight linear layouts, nine image views, eighteen text views, a frame layout and a
 * ConstraintLayout. The constructor stores every argument it receives into the field of the same
 * name, and getRoot returns rootLayout, which is typed as plain View rather than as a layout
 * class. Callers build one instance with all views resolved and then read whichever fields they
 * need.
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

import com.netease.android.cloudgame.mini.MiniTopToastView;

public final class MiniToastPanelBinding implements ViewBinding {
    /**
     * Declared as View rather than a layout class, so callers wanting layout-specific methods on
     * the root must cast it; this is the field getRoot returns.
     */
    @NonNull
    public final View rootLayout;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final LinearLayout list1;
    @NonNull
    public final TextView text4;
    @NonNull
    public final TextView text5;
    @NonNull
    public final LinearLayout list2;
    @NonNull
    public final TextView text6;
    @NonNull
    public final TextView text7;
    @NonNull
    public final ImageView icon3;
    @NonNull
    public final LinearLayout list3;
    @NonNull
    public final TextView text8;
    @NonNull
    public final TextView text9;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final TextView text10;
    @NonNull
    public final ImageView icon4;
    @NonNull
    public final ImageView icon5;
    @NonNull
    public final LinearLayout list4;
    @NonNull
    public final TextView text11;
    @NonNull
    public final ImageView icon6;
    @NonNull
    public final TextView text12;
    @NonNull
    public final ImageView icon7;
    @NonNull
    public final LinearLayout list5;
    @NonNull
    public final TextView text13;
    /**
     * topToast and bottomToast share the MiniTopToastView type, so only their names tell them
     * apart and a mix-up at construction would not be caught by the compiler.
     */
    @NonNull
    public final MiniTopToastView topToast;
    @NonNull
    public final TextView text14;
    @NonNull
    public final MiniTopToastView bottomToast;
    /**
     * constraintRoot is a separate field from rootLayout and getRoot never returns it, so code
     * that needs the ConstraintLayout must read this field directly.
     */
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final LinearLayout list6;
    @NonNull
    public final LinearLayout list7;
    @NonNull
    public final ImageView icon8;
    @NonNull
    public final TextView text15;
    @NonNull
    public final ImageView icon9;
    @NonNull
    public final LinearLayout list8;
    @NonNull
    public final TextView text16;
    @NonNull
    public final TextView text17;
    @NonNull
    public final TextView text18;

    /**
     * Forty-one parameters made up mostly of runs of TextView, ImageView and LinearLayout; two
     * same-typed arguments swapped at the call site compile unnoticed, so callers must follow this
     * exact order.
     */
    public MiniToastPanelBinding(@NonNull View rootLayout, @NonNull TextView text1, @NonNull TextView text2,
            @NonNull ImageView icon1, @NonNull View divider, @NonNull ImageView icon2, @NonNull TextView text3,
            @NonNull LinearLayout list1, @NonNull TextView text4, @NonNull TextView text5,
            @NonNull LinearLayout list2, @NonNull TextView text6, @NonNull TextView text7,
            @NonNull ImageView icon3, @NonNull LinearLayout list3, @NonNull TextView text8,
            @NonNull TextView text9, @NonNull FrameLayout frame, @NonNull TextView text10,
            @NonNull ImageView icon4, @NonNull ImageView icon5, @NonNull LinearLayout list4,
            @NonNull TextView text11, @NonNull ImageView icon6, @NonNull TextView text12,
            @NonNull ImageView icon7, @NonNull LinearLayout list5, @NonNull TextView text13,
            @NonNull MiniTopToastView topToast, @NonNull TextView text14, @NonNull MiniTopToastView bottomToast,
            @NonNull ConstraintLayout constraintRoot, @NonNull LinearLayout list6, @NonNull LinearLayout list7,
            @NonNull ImageView icon8, @NonNull TextView text15, @NonNull ImageView icon9,
            @NonNull LinearLayout list8, @NonNull TextView text16, @NonNull TextView text17,
            @NonNull TextView text18) {
        // Each argument lands in the field of the same name, one to one, with none dropped;
        // because every field is final, this mapping is fixed for the life of the binding.
        this.rootLayout = rootLayout;
        this.text1 = text1;
        this.text2 = text2;
        this.icon1 = icon1;
        this.divider = divider;
        this.icon2 = icon2;
        this.text3 = text3;
        this.list1 = list1;
        this.text4 = text4;
        this.text5 = text5;
        this.list2 = list2;
        this.text6 = text6;
        this.text7 = text7;
        this.icon3 = icon3;
        this.list3 = list3;
        this.text8 = text8;
        this.text9 = text9;
        this.frame = frame;
        this.text10 = text10;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.list4 = list4;
        this.text11 = text11;
        this.icon6 = icon6;
        this.text12 = text12;
        this.icon7 = icon7;
        this.list5 = list5;
        this.text13 = text13;
        this.topToast = topToast;
        this.text14 = text14;
        this.bottomToast = bottomToast;
        this.constraintRoot = constraintRoot;
        this.list6 = list6;
        this.list7 = list7;
        this.icon8 = icon8;
        this.text15 = text15;
        this.icon9 = icon9;
        this.list8 = list8;
        this.text16 = text16;
        this.text17 = text17;
        this.text18 = text18;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the plain View root, the one view a host attaches.
        return rootLayout;
    }
}
