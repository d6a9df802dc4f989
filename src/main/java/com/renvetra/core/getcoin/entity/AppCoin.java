/*
 * Holds one offer in the coin list: an app to install, its store and campaign details, the coins
 * it pays and the ad network that supplied it. GetCoinModel fills it from server JSON through the
 * setters, and getTypeShow lets it be handled as a GetCoinCommon. Most string getters turn null or
 * empty into "", so callers need no null checks there. The coin count is a plain int that defaults
 * to 0.
 */
package com.renvetra.core.getcoin.entity;

import android.text.TextUtils;

public class AppCoin implements GetCoinCommon {

    /**
     * app_url through app_code follow the JSON keys of the system feed, and their getters all map
     * a null or empty value to an empty string.
     */
    private String app_url;

    private String os;

    private String app_title;

    private String partner_name;

    private String app_icon_url;

    private String available_city;

    private String app_name;

    private String available_country;

    private String app_id;

    private String app_description;

    private String campaign_id;

    private String app_code;

    /**
     * Coins awarded for the offer. It stays 0 until setCoin is called, and on the AppNext path it
     * is a truncated product of the revenue rate.
     */
    private int coin;

    /**
     * GetCoinModel sets this to the literal "coin" for every item it builds.
     */
    private String coinWaiting;

    private String message_on_dialog_guide;

    private String market_app_name;

    private String market_developer_name;

    /**
     * Returns the stored value unchanged, so it is null when the server left the key out. The same
     * holds for the three getters below.
     */
    public String getRequire_search_app() {
        return require_search_app;
    }

    public void setRequire_search_app(String require_search_app) {
        this.require_search_app = require_search_app;
    }

    private String require_search_app;

    /**
     * Source network tag: "system" for items from getSystemApp and "AppNext" for filterAppInstall
     * items. It reads as "" when neither path set it.
     */
    private String adsNetwork;

    public String getMessage_on_dialog_guide() {
        return message_on_dialog_guide;
    }

    public void setMessage_on_dialog_guide(String message_on_dialog_guide) {
        this.message_on_dialog_guide = message_on_dialog_guide;
    }

    public String getMarket_app_name() {
        return market_app_name;
    }

    public void setMarket_app_name(String market_app_name) {
        this.market_app_name = market_app_name;
    }

    public String getMarket_developer_name() {
        return market_developer_name;
    }

    public void setMarket_developer_name(String market_developer_name) {
        this.market_developer_name = market_developer_name;
    }

    /**
     * TextUtils.isEmpty is true for both null and zero length, so an unset field and "" both come
     * back as "".
     */
    public String getCoinWaiting() {
        return TextUtils.isEmpty(coinWaiting) ? "" : coinWaiting;
    }

    public void setCoinWaiting(String coinWaiting) {
        this.coinWaiting = coinWaiting;
    }

    public String getAdsNetwork() {
        return TextUtils.isEmpty(adsNetwork) ? "" : adsNetwork;
    }

    public void setAdsNetwork(String adsNetwork) {
        this.adsNetwork = adsNetwork;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setApp_title(String app_title) {
        this.app_title = app_title;
    }

    public void setPartner_name(String partner_name) {
        this.partner_name = partner_name;
    }

    public void setApp_icon_url(String app_icon_url) {
        this.app_icon_url = app_icon_url;
    }

    public void setAvailable_city(String available_city) {
        this.available_city = available_city;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setAvailable_country(String available_country) {
        this.available_country = available_country;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_description(String app_description) {
        this.app_description = app_description;
    }

    public void setCampaign_id(String campaign_id) {
        this.campaign_id = campaign_id;
    }

    public void setApp_code(String app_code) {
        this.app_code = app_code;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getApp_url() {
        return TextUtils.isEmpty(app_url) ? "" : app_url;
    }

    public String getOs() {
        return TextUtils.isEmpty(os) ? "" : os;
    }

    public String getApp_title() {
        return TextUtils.isEmpty(app_title) ? "" : app_title;
    }

    public String getPartner_name() {
        return TextUtils.isEmpty(partner_name) ? "" : partner_name;
    }

    public String getApp_icon_url() {
        return TextUtils.isEmpty(app_icon_url) ? "" : app_icon_url;
    }

    public String getAvailable_city() {
        return TextUtils.isEmpty(available_city) ? "" : available_city;
    }

    public String getApp_name() {
        return TextUtils.isEmpty(app_name) ? "" : app_name;
    }

    public String getAvailable_country() {
        return TextUtils.isEmpty(available_country) ? "" : available_country;
    }

    public String getApp_id() {
        return TextUtils.isEmpty(app_id) ? "" : app_id;
    }

    public String getApp_description() {
        return TextUtils.isEmpty(app_description) ? "" : app_description;
    }

    public String getCampaign_id() {
        return TextUtils.isEmpty(campaign_id) ? "" : campaign_id;
    }

    public String getApp_code() {
        return TextUtils.isEmpty(app_code) ? "" : app_code;
    }

    public int getCoin() {
        return coin;
    }

    /**
     * Every AppCoin reports type 1, whether it came from the system feed or from AppNext.
     */
    @Override
    public int getTypeShow() {
        return 1;
    }
}
