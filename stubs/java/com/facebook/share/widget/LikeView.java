// Stand-in for the Facebook SDK (com.facebook.share.widget.LikeView): a small plain "Like" button
// inflated from XML in place of the page "Like" button; it sizes to its word.
package com.facebook.share.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LikeView extends Button {

    /**
     * Clicks do nothing here, unlike the SDK's LikeView, which likes its object.
     */
    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Like");
    }
}
