/*
 * Read-only account record holding an id, a user id and a balance, all as strings. It has no
 * setters, so reflective JSON mapping fills it.
 */
package com.renvetra.core.login.entity;

public class Account {

    private String account_id;
    private String user_id;
    private String balance;

    public String getAccount_id() {
        return account_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getBalance() {
        return balance;
    }

}
