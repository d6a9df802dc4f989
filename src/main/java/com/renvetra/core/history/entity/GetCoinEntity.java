/*
 * Holds one coin-history row as plain strings.
 */
package com.renvetra.core.history.entity;

/**
 * One row of coin history, as HistoryPresenter reads it from "getCoin_history".
 */
public class GetCoinEntity {
    /**
     * Every value is a String, including the coin count, so a caller must parse added_coin before
     * doing arithmetic with it.
     */
    private String added_coin;
    private String data;
    private String app_icon_url;
    private String app_name;
    /**
     * date and data are separate fields, each with its own getter and setter.
     */
    private String date;
    private String type;

    public String getAdded_coin() {
        return added_coin;
    }

    public void setAdded_coin(String added_coin) {
        this.added_coin = added_coin;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getApp_icon_url() {
        return app_icon_url;
    }

    public void setApp_icon_url(String app_icon_url) {
        this.app_icon_url = app_icon_url;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * type can be set but has no getter, so nothing outside the class can read it back.
     */
    public void setType(String type) {
        this.type = type;
    }
}
