/*
 * A write-only holder: it has setters and no getters, so its values leave only through
 * serialization by field name.
 */
package com.renvetra.core.login.entity;

/**
 * The account data sent to create or find a user; Gson sends the fields by name.
 */
public class InputData {
    /**
     * Field names are sent as the JSON keys, so renaming any field changes what the server
     * receives. That includes keeping the spelling install_refferer as it is.
     */
    private String install_refferer;
    /**
     * Every value is a String, including the version, timezone and ids, so callers convert numbers
     * before setting them.
     */
    private String app_version;
    private String user_id;
    private String username;
    private String fullname;
    private String timezone;
    private String language;
    private String country;
    private String city;
    private String avatar_url;
    private String email;
    private String os;
    private String devices_type_using;
    /**
     * device_id and third_party_id are separate keys from user_id.
     */
    private String device_id;
    private String sex;
    /**
     * A setter that is never called leaves its field null. Gson's default settings leave null
     * fields out of the JSON.
     */
    private String third_party_id;

    public void setInstall_refferer(String install_refferer) {
        this.install_refferer = install_refferer;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setDevices_type_using(String devices_type_using) {
        this.devices_type_using = devices_type_using;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setThird_party_id(String third_party_id) {
        this.third_party_id = third_party_id;
    }
}
