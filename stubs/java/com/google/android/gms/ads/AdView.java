// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdView): a blank banner view
// inflated from XML, one strip 50dp tall as a banner. No ad network is reached, so a loaded
// request shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int banner = Math.round(50 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(banner, heightMeasureSpec));
    }

    /**
     * Does nothing here; the SDK's loadAd fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
