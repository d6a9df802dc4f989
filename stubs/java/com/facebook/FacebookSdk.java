// Stand-in for the Facebook SDK (com.facebook.FacebookSdk): only records that it was set up; the
// stand-in never calls Facebook's servers.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
