// Stand-in for the Facebook SDK (com.facebook.share.widget.LikeView): a plain, blank view inflated
// from XML in place of the page "Like" button.
package com.facebook.share.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LikeView extends View {

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
