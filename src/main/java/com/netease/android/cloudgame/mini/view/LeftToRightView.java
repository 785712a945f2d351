/*
 * Adds no behaviour to LinearLayout; the two-argument constructor is what inflating it from layout
 * XML calls.
 */
package com.netease.android.cloudgame.mini.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A row laid out from left to right. */
public class LeftToRightView extends LinearLayout {
    public LeftToRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
