/*
 * Adds no behavior to TextView; its two-argument constructor is the one that layout inflation
 * calls.
 */
package com.netease.android.cloudgame.commonui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A text view of the app's UI kit. */
public class AutoFontTextView extends TextView {
    public AutoFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
