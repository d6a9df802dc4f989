/*
 * Top-level referral request body. HomeModel turns it into JSON with Gson, using these field names
 * as keys, and then Base64-encodes that JSON before sending.
 */
package com.renvetra.core.home.entity;

public class ReferralPost {
    private String request;
    private String function;
    private String session_id;
    private ReferralParameter parameters;

    public ReferralPost(String request, String function, String session_id, ReferralParameter parameters) {
        this.request = request;
        this.function = function;
        this.session_id = session_id;
        this.parameters = parameters;
    }
}
