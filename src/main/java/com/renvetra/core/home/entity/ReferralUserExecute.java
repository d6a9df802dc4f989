/*
 * Holds the user id that is sent as userExecute.user_id in a referral request.
 */
package com.renvetra.core.home.entity;

public class ReferralUserExecute {
    public ReferralUserExecute(String user_id) {
        this.user_id = user_id;
    }

    private String user_id;
}
