// Stand-in for the AVLoadingIndicatorView library (com.wang.avi.AVLoadingIndicatorView): a plain,
// blank view inflated from XML in place of the animated loading indicator.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
