/*
 * Adds no behavior to FrameLayout; its two-argument constructor is the one that layout inflation
 * calls.
 */
package com.netease.android.cloudgame.commonui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds a list while it loads. */
public class LoaderLayout extends FrameLayout {
    public LoaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
