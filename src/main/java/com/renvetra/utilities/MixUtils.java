/*
 * Sends one analytics event with a single key-value property through the Mixpanel library. The
 * JSON is built on the caller's thread, then each call starts its own thread to track it, so the
 * caller does not wait; errors there go to L, which prints only when its log switch is on.
 */
package com.renvetra.utilities;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class MixUtils {
    private static final String TAG = "MixUtils";

    /**
     * send event
     *
     * @param context:   context
     * @param eventName: event name
     * @param key:       key
     * @param value:     value
     */

    public static void sendAnalytic(final Context context, final String eventName, final String key, final String value) {
        try {
            final JSONObject json = new JSONObject();
            // A null key makes put throw JSONException, caught below, so no event is sent.
            json.put(key, value);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN").track(eventName, json);
                    } catch (Exception e) {
                        L.e(TAG, e.toString());
                    }
                }
            }).start();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
