package com.renvetra.core.getcoin.entity;

/**
 * One AppNext offer sent to the server to be filtered. The field names become the JSON keys the
 * filter reply reads back.
 */
public class FilterInputData {
    private String app_code;

    private String app_title;

    private String app_description;

    private String app_url;

    private String app_urlImg;

    private String campaignId;

    private String revenue_rate;

    public FilterInputData(String app_code, String app_title, String app_description, String app_url,
                           String app_urlImg, String campaignId, String revenue_rate) {
        this.app_code = app_code;
        this.app_title = app_title;
        this.app_description = app_description;
        this.app_url = app_url;
        this.app_urlImg = app_urlImg;
        this.campaignId = campaignId;
        this.revenue_rate = revenue_rate;
    }
}
