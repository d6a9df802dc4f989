// Stand-in for the AdColony SDK (com.adcolony.sdk.AdColonyZone): the zone of a request that was
// not filled.
package com.adcolony.sdk;

public class AdColonyZone {

    private final String zoneId;

    AdColonyZone(String zoneId) {
        this.zoneId = zoneId;
    }
}
