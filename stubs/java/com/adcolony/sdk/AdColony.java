// Stand-in for the AdColony SDK (com.adcolony.sdk.AdColony): a request for a configured zone is
// filled at once (posted to the main thread), as a video ad would be; any other zone is not.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AdColony {

    private static List<String> zones = Collections.emptyList();

    /**
     * Always succeeds here. The real SDK returns false when configuration fails.
     */
    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
        zones = Arrays.asList(zoneIds);
        return true;
    }

    public static boolean requestInterstitial(final String zoneId, final AdColonyInterstitialListener listener,
                                              AdColonyAdOptions options) {
        final boolean filled = zones.contains(zoneId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    listener.onRequestFilled(new AdColonyInterstitial(listener));
                } else {
                    listener.onRequestNotFilled(new AdColonyZone(zoneId));
                }
            }
        });
        return filled;
    }
}
