// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics): a Fabric kit that reports no
// crashes anywhere; it only lets Fabric record that it was set up.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
