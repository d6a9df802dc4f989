package com.renvetra.widget.count;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A counter display: shows the value it is given.
 */
public class Flipmeter extends TextView {
    public Flipmeter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * withAnimation and fullRotation ask for a flip of the digits; the value is shown at once.
     */
    public void setValue(int newValue, boolean withAnimation, boolean fullRotation) {
        // Replaces the whole text; nothing of the old value is kept.
        setText(String.valueOf(newValue));
    }
}
