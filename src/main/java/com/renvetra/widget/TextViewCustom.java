/*
 * Subclasses TextView, with each of the three standard view constructors passing its arguments
 * straight to the parent, so it inflates from layout XML and behaves like a plain TextView.
 */
package com.renvetra.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewCustom extends TextView {
    public TextViewCustom(Context context) {
        super(context);
    }

    public TextViewCustom(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewCustom(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void applyCustomFont(Context context) {
        setIncludeFontPadding(false);
        Typeface customFont = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
        if (customFont != null) {
            setTypeface(customFont);
        }
    }
}
