// Stand-in for the AdColony SDK (com.adcolony.sdk.AdColonyAppOptions): app-wide settings given to
// AdColony.configure.
package com.adcolony.sdk;

public class AdColonyAppOptions {

    private String userId;

    public AdColonyAppOptions setUserID(String userId) {
        this.userId = userId;
        return this;
    }
}
