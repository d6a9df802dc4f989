// Stand-in for Google Play services (com.google.android.gms.common.api.Status): the outcome of a
// call such as sign-out; the stand-in calls always succeed.
package com.google.android.gms.common.api;

public final class Status {
}
