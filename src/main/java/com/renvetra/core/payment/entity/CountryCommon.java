package com.renvetra.core.payment.entity;

/**
 * One country of assets/country.txt: its name, dial code ("+84") and two-letter code ("VN").
 */
public class CountryCommon {
    /**
     * There are no setters, so only reflection fills these fields and their names must match the
     * keys, such as dial_code.
     */
    String name;
    String dial_code;
    String code;

    public String getName() {
        return name;
    }

    public String getDial_code() {
        return dial_code;
    }

    public String getCode() {
        return code;
    }
}
