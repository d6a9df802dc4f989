/*
 * Subclasses EditText only to pass each of the three standard view constructors straight to the
 * parent, so it behaves like a plain EditText, including when inflated from layout XML.
 */
package com.renvetra.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Customized this is EditTextCustom support for easy by custom
 */
public class EditTextCustom extends EditText {

    public EditTextCustom(Context context) {
        super(context);
    }

    public EditTextCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
