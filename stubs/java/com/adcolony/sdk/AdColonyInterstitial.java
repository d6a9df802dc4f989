// Stand-in for the AdColony SDK (com.adcolony.sdk.AdColonyInterstitial): a filled video ad.
// show() plays it at once: the listener hears onOpened, then onExpiring, and the ad is used up.
package com.adcolony.sdk;

public class AdColonyInterstitial {

    private final AdColonyInterstitialListener listener;
    private boolean expired;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean show() {
        if (expired) {
            return false;
        }
        expired = true;
        listener.onOpened(this);
        listener.onExpiring(this);
        return true;
    }
}
