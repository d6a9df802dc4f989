/*
 * Gson target for the "account" object of a referral reply. It is filled by reflection and
 * read-only, and it keeps balance as a string.
 */
package com.renvetra.core.home.entity;

public class AccountReferral {
    private String account_id;

    public String getAccount_id() {
        return account_id;
    }

    public String getUser_id() {
        return user_id;
    }

    private String user_id;

    public String getBalance() {
        return balance;
    }

    private String balance;
}
