/*
 * Carries the referral code the user entered; Gson serializes it under the key referral_code.
 */
package com.renvetra.core.home.entity;

public class ReferralInputData {
    private String referral_code;

    public ReferralInputData(String referral_code) {
        this.referral_code = referral_code;
    }
}
