/*
 * Adds no behavior to EditText; its two-argument constructor is the one that layout inflation
 * calls.
 */
package com.netease.android.cloudgame.commonui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** A text field of the app's UI kit. */
public class CountPromptEditText extends EditText {
    public CountPromptEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
