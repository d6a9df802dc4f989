package com.renvetra.core.getcoin.entity;

/**
 * The user, and the country and city the server filters the system apps by.
 */
public class GetCoinParameter {
    private String user_id;

    private String country;

    private String city;

    public GetCoinParameter(String user_id, String country, String city) {
        this.user_id = user_id;
        this.country = country;
        this.city = city;
    }
}
