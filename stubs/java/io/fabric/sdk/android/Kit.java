// Stand-in for Fabric (io.fabric.sdk.android.Kit): a kit such as Crashlytics that Fabric starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
