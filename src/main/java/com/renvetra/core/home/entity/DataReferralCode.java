/*
 * Read-only wrapper that holds one AccountReferral under the field name account.
 */
package com.renvetra.core.home.entity;

public class DataReferralCode {
    private AccountReferral account;

    public AccountReferral getAccount() {
        return account;
    }
}
