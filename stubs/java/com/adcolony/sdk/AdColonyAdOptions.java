// Stand-in for the AdColony SDK (com.adcolony.sdk.AdColonyAdOptions): settings of one ad request.
package com.adcolony.sdk;

public class AdColonyAdOptions {

    private AdColonyUserMetadata metadata;

    public AdColonyAdOptions setUserMetadata(AdColonyUserMetadata metadata) {
        this.metadata = metadata;
        return this;
    }
}
