// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds): only records that it was
// set up and with which app id.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private static String appId;

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
        appId = applicationCode;
    }
}
