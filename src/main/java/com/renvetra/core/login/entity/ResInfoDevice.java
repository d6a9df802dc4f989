/*
 * Country code and city from a device lookup, filled from the JSON keys countryCode and city.
 */
package com.renvetra.core.login.entity;

public class ResInfoDevice {

    private String countryCode;
    private String city;

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

}
