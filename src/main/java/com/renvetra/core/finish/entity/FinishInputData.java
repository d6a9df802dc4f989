/*
 * Write-only bag of app, location, campaign and device details, sent as the inputData part of
 * FinishParameter. It has setters but no getters, so its values are read back only through Gson
 * serialization in AddCoinModel.
 */
package com.renvetra.core.finish.entity;

public class FinishInputData {
    private String app_id;
    private String app_code;
    private String app_name;
    private String os;
    private String country;
    private String city;
    private String from_ads_network;
    private String campaign_id;
    private String language;
    private String device_id;
    /**
     * coin and revenue_rate are primitive ints, so Gson writes them as 0 when no setter has run.
     * Unset strings stay null, and Gson leaves null fields out by default.
     */
    private int coin;
    private int revenue_rate;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_code(String app_code) {
        this.app_code = app_code;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFrom_ads_network(String from_ads_network) {
        this.from_ads_network = from_ads_network;
    }

    public void setCampaign_id(String campaign_id) {
        this.campaign_id = campaign_id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setRevenue_rate(int revenue_rate) {
        this.revenue_rate = revenue_rate;
    }
}
