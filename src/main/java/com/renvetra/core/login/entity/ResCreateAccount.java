/*
 * Top-level login reply holding status and message strings, a session id and the user data. data
 * stays null if the key is absent.
 */
package com.renvetra.core.login.entity;

public class ResCreateAccount {

    private FacebookAccountData data;
    private String status;
    private String session_id;
    private String message;

    public FacebookAccountData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getMessage() {
        return message;
    }

}
