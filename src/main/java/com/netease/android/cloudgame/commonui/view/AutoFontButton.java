/*
 * Adds no behavior to Button; its two-argument constructor is the one that layout inflation calls.
 */
package com.netease.android.cloudgame.commonui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** A button of the app's UI kit. */
public class AutoFontButton extends Button {
    public AutoFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
