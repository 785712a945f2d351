/*
 * Adds nothing to FrameLayout; its attribute-taking constructor is the one that layout XML
 * inflation calls.
 */
package com.netease.android.cloudgame.mini;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A toast shown at the top of the mini screens. */
public class MiniTopToastView extends FrameLayout {
    public MiniTopToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
