/*
 * Profile and login data for one user as returned with a login response. It nests the account
 * balance record and the full AppConfig, so one parse yields the profile, the balance and the
 * remote settings. It is read-only and filled by JSON mapping.
 */
package com.renvetra.core.login.entity;

public class FacebookAccountData {

    /**
     * notification_setting is an int, not a boolean, so a JSON true here makes the parse throw.
     */
    private int notification_setting;
    private String username;
    private String avatar_url;
    private String email;
    private String sex;
    private String user_id;
    private String referral_code;
    private String device_id;
    private Account account;
    private AppConfig app_config;

    public int getNotification_setting() {
        return notification_setting;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getEmail() {
        return email;
    }

    public String getSex() {
        return sex;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getReferral_code() {
        return referral_code;
    }

    public String getDevice_id() {
        return device_id;
    }

    public Account getAccount() {
        return account;
    }

    public AppConfig getApp_config() {
        return app_config;
    }

}
