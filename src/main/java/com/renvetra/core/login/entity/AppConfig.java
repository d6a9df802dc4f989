/*
 * Holds the remote settings that arrive inside FacebookAccountData, mapped from JSON by Gson
 * through field reflection. The class has no constructor or setters, so the parser sets every
 * value and callers only read them through getters. A key missing from the JSON leaves its field
 * at the Java default: a flag reads false, a count or rate reads 0, and text reads null. The
 * fields fall into groups that share a name prefix, and each group usually has an enable flag, a
 * fill rate, ids or keys, coin amounts and message texts.
 */
package com.renvetra.core.login.entity;

import com.google.gson.annotations.SerializedName;

public class AppConfig {

    /**
     * Int fields reject fractional JSON numbers. A value such as 2.5 for coin_for_share_app_link
     * makes Gson throw rather than round, and that fails the parse of the whole response.
     */
    private int coin_for_share_app_link;
    /**
     * Message fields like this one hold whatever text the JSON carries. A JSON number is read as
     * its text, so 5 arrives as "5", and JSON null leaves the field null.
     */
    private String message_open_app_daily_dialog;
    private String message_notification_remind_open_installed_app;
    /**
     * The update prompt settings arrive as separate keys: the package name, an int version code, a
     * title, a message and the labels for both buttons.
     */
    private String update_app_package_name;
    private int update_app_version_code;
    private String update_app_title;
    private String update_app_message;
    private String update_app_option_ok;
    private String update_app_option_cancel;
    /**
     * Boolean fields take JSON true or false and also quoted strings. The string "true" gives
     * true, but "1" gives false, and a bare number 1 makes the parse throw. JSON null leaves
     * false, because Gson skips null for primitive fields.
     */
    private boolean update_app_enable;
    /**
     * Option lists are kept as one raw string, not as a JSON array, so splitting them into amounts
     * is left to the code that reads them. An array value here makes the parse throw.
     */
    private String recharge_option_values;
    private boolean recharge_enable;
    private String recharge_option_values_first_time;
    private String about_app_email;
    private String about_app_hotline_number;
    private String about_app_website;
    private String about_app_facebook;
    /**
     * Quoted numbers such as "10" still fill int fields like recharge_min_amount, because Gson's
     * reader parses numeric strings. A non-numeric string makes the parse throw.
     */
    private int recharge_min_amount;
    private int enter_referral_coin_received;
    private int referral_menu_visible_days;
    private String invite_title;
    private String invite_content;
    private String invite_facebook_link;
    private String invite_mail_link;
    private String invite_facebookmessage_link;
    private String invite_screen_text_introduce;
    private int invite_screen_coin_received;
    /**
     * Double fields accept both whole and fractional JSON numbers, so exchange rates of 100 and of
     * 0.01 both parse, which the int fields do not allow.
     */
    private double exchange_rate_usd_coin;
    private boolean paypal_payment_enable;
    private String paypal_payment_opion_values;
    /**
     * The provider groups from here on repeat one pattern: an enable flag, an int fill rate,
     * string ids or secrets, and a done-job or guide message. When a group's keys are absent, its
     * flag reads false.
     */
    private boolean trialpay_enable;
    private int trialpay_fill_rate;
    private String trialpay_id;
    private double trialpay_coin_rate;
    private String trialpay_message_done_job;
    private String trialpay_guide_text_screen;
    private boolean adcolony_enable;
    private int adcolony_received_video_coin;
    private int adcolony_limited_video_daily;
    private String adcolony_app_id;
    private String adcolony_zone_id;
    private boolean startapp_enable;
    private int startapp_fill_rate;
    private int startapp_coin_click;
    /**
     * The JSON key contains a unit in parentheses, which no Java identifier can hold, so this
     * annotation maps that key onto the field. Without it the field would stay 0, because the
     * plain field name matches no key.
     */
    @SerializedName("startapp_reset_clicked_apps_after(hours)")
    private int startapp_reset_clicked_apps_after;
    private String startapp_id;
    private String startapp_limited_click_message;
    private int startapp_limit_click_per_day;
    private int time_interval_show_reload_guide;
    /**
     * Fields ending in _html hold markup as a plain string, and nothing in this class escapes or
     * renders it.
     */
    private String systemads_guide_message_html;
    private boolean like_facebook_enable;
    /**
     * Link lists such as like_facebook_links and visit_websites_links are single strings, not
     * arrays, so the separator between links is set by the code that reads them.
     */
    private String like_facebook_links;
    private int like_facebook_get_coins;
    private String like_facebook_message;
    private boolean visit_websites_enable;
    private String visit_websites_links;
    private int visit_websites_get_coins;
    private String visit_websites_message;
    /**
     * Units differ across the fields. The two again_after fields count minutes, the annotated
     * waiting fields below count hours, and referral_menu_visible_days counts days, so values must
     * be converted before they are compared.
     */
    private int visit_websites_again_after_minutes;
    private boolean visit_websites_auto_enable;
    private String visit_websites_auto_links;
    private int visit_websites_auto_again_after_minutes;
    private boolean adxmi_enable;
    private String adxmi_AppID;
    private int adxmi_fill_rate;
    private String adxmi_AppSecret;
    private String adxmi_message_done_job;
    private boolean nativex_enable;
    private String nativex_AppID;
    private int nativex_fill_rate;
    private String nativex_message_done_job;
    private String nativex_ad_placement;
    private boolean supersonic_enable;
    private String supersonic_AppKey;
    private int supersonic_fill_rate;
    private String supersonic_message_done_job;
    private boolean superrewards_enable;
    private int superrewards_fill_rate;
    private String superrewards_AppSecret;
    private String superrewards_AppHash;
    private String superrewards_message_done_job;
    private boolean cpalead_enable;
    private String cpalead_pub;
    private String cpalead_gateid;
    private String cpalead_password;
    private String cpalead_message_done_job;
    private int cpalead_fill_rate;
    private boolean daily_checkin_enable;
    private int daily_checkin_reward_coin;
    private boolean appnext_enable;
    private int appnext_fill_rate;
    private String appnext_id;
    private double appnext_coin_install_rate;
    private String appnext_guide_message_html;
    /**
     * The waiting requirement is split across several keys: this enable flag, the hour count
     * below, and the guide and waiting message texts. Each key is parsed on its own.
     */
    private boolean appnext_enable_require_waiting_after_install;
    private String appnext_guide_message_require_waiting_html;
    /**
     * Hours kept as a double, so 0.5 in the JSON means half an hour. Like the startapp key, this
     * parenthesized JSON name needs the annotation to bind.
     */
    @SerializedName("appnext_time_require_waiting_after_install(hours)")
    private double appnext_time_require_waiting_after_install;
    private String appnext_show_text_message_app_waiting;
    private boolean instal_enable;
    private int instal_fill_rate;
    private int instal_coin_install;
    private double instal_coin_install_rate;
    private String instal_guide_message_html;
    private String instal_token;
    /**
     * The instal group has two separate flags, instal_using_api and instal_using_server_postback.
     * Nothing here ties them together, so both may be true at once.
     */
    private boolean instal_using_api;
    private boolean instal_using_server_postback;
    private String instal_message_if_using_server_postback;
    private String instal_api_key;
    private String instal_id;
    /**
     * This is the same hour-based waiting setting as the appnext one, bound through its own
     * parenthesized key.
     */
    @SerializedName("instal_time_require_waiting_after_install(hours)")
    private double instal_time_require_waiting_after_install;
    private String instal_guide_message_require_waiting_html;
    private boolean instal_enable_require_waiting_after_install;
    private String instal_show_text_message_app_waiting;
    /**
     * With an upper-case field name, the JSON key must also be upper-case under default naming. A
     * lower-case key leaves the rate at 0.
     */
    private double RECHANGE_BITCOIN_COIN_RATE;
    private boolean enable_show_support_chat;
    private String facebook_fanpage_id;
    /**
     * appnext_auto_load_app_image_times and its _sleep partner are plain ints with no unit in
     * their names or keys, so their scale is set by the code that reads them.
     */
    private int appnext_auto_load_app_image_times;
    private boolean show_admob_on_backPressed;
    private int appnext_auto_load_app_image_sleep;
    /**
     * The days and percent pairs repeat for each source: appnext, instal and system_ads each have
     * an int day count and a double percent. Their JSON keys must match these names exactly.
     */
    private int appnext_allow_open_app_get_coins_days_time;
    private double appnext_open_app_get_percent_coins;
    private int instal_allow_open_app_get_coins_days_time;
    private double instal_open_app_get_percent_coins;
    private int system_ads_allow_open_app_get_coins_days_time;
    private double system_ads_open_app_get_percent_coins;
    private boolean enable_check_vpn_proxy;
    private boolean appnext_click_using_webview;

    /**
     * This is the only boolean getter with a get prefix; every other flag uses is.
     */
    public boolean getEnable_check_vpn_proxy() {
        return enable_check_vpn_proxy;
    }

    public boolean isStartapp_enable() {
        return startapp_enable;
    }

    public int getStartapp_fill_rate() {
        return startapp_fill_rate;
    }

    public int getStartapp_coin_click() {
        return startapp_coin_click;
    }

    /**
     * Returns hours, matching the annotated key, or 0 when the key was absent.
     */
    public int getStartapp_reset_clicked_apps_after() {
        return startapp_reset_clicked_apps_after;
    }

    public String getStartapp_id() {
        return startapp_id;
    }

    public String getStartapp_limited_click_message() {
        return startapp_limited_click_message;
    }

    public int getStartapp_limit_click_per_day() {
        return startapp_limit_click_per_day;
    }

    public boolean isAppnext_enable() {
        return appnext_enable;
    }

    public int getAppnext_fill_rate() {
        return appnext_fill_rate;
    }

    public String getAppnext_id() {
        return appnext_id;
    }

    /**
     * A double rate, not an int coin amount like getInstal_coin_install. The instal group has both
     * forms, but appnext has only this rate.
     */
    public double getAppnext_coin_install_rate() {
        return appnext_coin_install_rate;
    }

    public String getAppnext_guide_message_html() {
        return appnext_guide_message_html;
    }

    public boolean isAppnext_enable_require_waiting_after_install() {
        return appnext_enable_require_waiting_after_install;
    }

    public String getAppnext_guide_message_require_waiting_html() {
        return appnext_guide_message_require_waiting_html;
    }

    /**
     * Fractional hours: 1.5 means an hour and a half, and a caller converting to milliseconds
     * multiplies by 3,600,000 to get 5,400,000.
     */
    public double getAppnext_time_require_waiting_after_install() {
        return appnext_time_require_waiting_after_install;
    }

    public String getAppnext_show_text_message_app_waiting() {
        return appnext_show_text_message_app_waiting;
    }

    public int getAppnext_auto_load_app_image_times() {
        return appnext_auto_load_app_image_times;
    }

    public int getAppnext_auto_load_app_image_sleep() {
        return appnext_auto_load_app_image_sleep;
    }


    /**
     * This enable flag is separate from the api and postback flags below; each one is read on its
     * own.
     */
    public boolean isInstal_enable() {
        return instal_enable;
    }

    public boolean isInstal_using_api() {
        return instal_using_api;
    }

    public int getInstal_fill_rate() {
        return instal_fill_rate;
    }

    public boolean isInstal_using_server_postback() {
        return instal_using_server_postback;
    }

    public boolean isInstal_enable_require_waiting_after_install() {
        return instal_enable_require_waiting_after_install;
    }

    public double getInstal_time_require_waiting_after_install() {
        return instal_time_require_waiting_after_install;
    }

    public String getInstal_id() {
        return instal_id;
    }

    public double getInstal_coin_install_rate() {
        return instal_coin_install_rate;
    }

    public String getInstal_guide_message_html() {
        return instal_guide_message_html;
    }

    public String getInstal_guide_message_require_waiting_html() {
        return instal_guide_message_require_waiting_html;
    }


    public String getInstal_show_text_message_app_waiting() {
        return instal_show_text_message_app_waiting;
    }

    public int getInstal_coin_install() {
        return instal_coin_install;
    }

    public String getInstal_message_if_using_server_postback() {
        return instal_message_if_using_server_postback;
    }

    public String getInstal_token() {
        return instal_token;
    }

    public String getInstal_api_key() {
        return instal_api_key;
    }


    public boolean isTrialpay_enable() {
        return trialpay_enable;
    }

    public int getTrialpay_fill_rate() {
        return trialpay_fill_rate;
    }

    public String getTrialpay_id() {
        return trialpay_id;
    }

    public double getTrialpay_coin_rate() {
        return trialpay_coin_rate;
    }

    public String getTrialpay_message_done_job() {
        return trialpay_message_done_job;
    }

    public String getTrialpay_guide_text_screen() {
        return trialpay_guide_text_screen;
    }

    public boolean isAdcolony_enable() {
        return adcolony_enable;
    }

    public String getAdcolony_app_id() {
        return adcolony_app_id;
    }

    public String getAdcolony_zone_id() {
        return adcolony_zone_id;
    }

    public int getAdcolony_received_video_coin() {
        return adcolony_received_video_coin;
    }

    public int getAdcolony_limited_video_daily() {
        return adcolony_limited_video_daily;
    }


    public boolean isPaypal_payment_enable() {
        return paypal_payment_enable;
    }

    public String getPaypal_payment_opion_values() {
        return paypal_payment_opion_values;
    }

    /**
     * A double rate. A caller multiplying 2.5 USD by a rate of 100 gets 250 coins, while a missing
     * key gives 0 and so 0 coins.
     */
    public double getExchange_rate_usd_coin() {
        return exchange_rate_usd_coin;
    }

    public String getRecharge_option_values() {
        return recharge_option_values;
    }

    public String getRecharge_option_values_first_time() {
        return recharge_option_values_first_time;
    }

    public boolean isRecharge_enable() {
        return recharge_enable;
    }

    public int getRecharge_min_amount() {
        return recharge_min_amount;
    }

    public int getEnter_referral_coin_received() {
        return enter_referral_coin_received;
    }

    public int getReferral_menu_visible_days() {
        return referral_menu_visible_days;
    }


    public String getAbout_app_email() {
        return about_app_email;
    }

    public String getAbout_app_hotline_number() {
        return about_app_hotline_number;
    }

    public String getAbout_app_website() {
        return about_app_website;
    }

    public String getAbout_app_facebook() {
        return about_app_facebook;
    }


    public boolean isUpdate_app_enable() {
        return update_app_enable;
    }

    public String getUpdate_app_package_name() {
        return update_app_package_name;
    }

    /**
     * An int like Android's versionCode. A JSON value above 2,147,483,647 fails the parse instead
     * of wrapping around.
     */
    public int getUpdate_app_version_code() {
        return update_app_version_code;
    }

    public String getUpdate_app_title() {
        return update_app_title;
    }

    public String getUpdate_app_message() {
        return update_app_message;
    }

    public String getUpdate_app_option_ok() {
        return update_app_option_ok;
    }

    public String getUpdate_app_option_cancel() {
        return update_app_option_cancel;
    }


    public String getInvite_title() {
        return invite_title;
    }

    public String getInvite_content() {
        return invite_content;
    }

    public String getInvite_facebook_link() {
        return invite_facebook_link;
    }

    public String getInvite_mail_link() {
        return invite_mail_link;
    }

    public String getInvite_facebookmessage_link() {
        return invite_facebookmessage_link;
    }

    public String getInvite_screen_text_introduce() {
        return invite_screen_text_introduce;
    }

    public int getInvite_screen_coin_received() {
        return invite_screen_coin_received;
    }


    public String getAdxmi_AppID() {
        return adxmi_AppID;
    }

    public int getAdxmi_fill_rate() {
        return adxmi_fill_rate;
    }

    public String getAdxmi_AppSecret() {
        return adxmi_AppSecret;
    }

    public String getAdxmi_message_done_job() {
        return adxmi_message_done_job;
    }

    public boolean isAdxmi_enable() {
        return adxmi_enable;
    }


    public boolean isNativex_enable() {
        return nativex_enable;
    }

    public int getNativex_fill_rate() {
        return nativex_fill_rate;
    }

    public String getNativex_AppID() {
        return nativex_AppID;
    }

    public String getNativex_message_done_job() {
        return nativex_message_done_job;
    }

    public String getNativex_ad_placement() {
        return nativex_ad_placement;
    }


    public boolean isSupersonic_enable() {
        return supersonic_enable;
    }

    public int getSupersonic_fill_rate() {
        return supersonic_fill_rate;
    }

    public String getSupersonic_AppKey() {
        return supersonic_AppKey;
    }

    public String getSupersonic_message_done_job() {
        return supersonic_message_done_job;
    }


    public boolean isSuperrewards_enable() {
        return superrewards_enable;
    }

    public int getSuperrewards_fill_rate() {
        return superrewards_fill_rate;
    }

    public String getSuperrewards_AppSecret() {
        return superrewards_AppSecret;
    }

    public String getSuperrewards_AppHash() {
        return superrewards_AppHash;
    }

    public String getSuperrewards_message_done_job() {
        return superrewards_message_done_job;
    }


    public boolean isCpalead_enable() {
        return cpalead_enable;
    }

    public int getCpalead_fill_rate() {
        return cpalead_fill_rate;
    }

    public String getCpalead_pub() {
        return cpalead_pub;
    }

    public String getCpalead_gateid() {
        return cpalead_gateid;
    }

    public String getCpalead_password() {
        return cpalead_password;
    }

    public String getCpalead_message_done_job() {
        return cpalead_message_done_job;
    }


    public boolean isDaily_checkin_enable() {
        return daily_checkin_enable;
    }

    public int getDaily_checkin_reward_coin() {
        return daily_checkin_reward_coin;
    }


    public int getTime_interval_show_reload_guide() {
        return time_interval_show_reload_guide;
    }

    public String getSystemads_guide_message_html() {
        return systemads_guide_message_html;
    }


    public boolean isVisit_websites_enable() {
        return visit_websites_enable;
    }

    public String getVisit_websites_links() {
        return visit_websites_links;
    }

    public int getVisit_websites_get_coins() {
        return visit_websites_get_coins;
    }

    public int getVisit_websites_again_after_minutes() {
        return visit_websites_again_after_minutes;
    }

    public String getVisit_websites_message() {
        return visit_websites_message;
    }


    public boolean isVisit_websites_auto_enable() {
        return visit_websites_auto_enable;
    }

    public String getVisit_websites_auto_links() {
        return visit_websites_auto_links;
    }

    public int getVisit_websites_auto_again_after_minutes() {
        return visit_websites_auto_again_after_minutes;
    }


    public boolean isLike_facebook_enable() {
        return like_facebook_enable;
    }

    public String getLike_facebook_links() {
        return like_facebook_links;
    }

    public int getLike_facebook_get_coins() {
        return like_facebook_get_coins;
    }

    public String getLike_facebook_message() {
        return like_facebook_message;
    }

    public String getFacebook_fanpage_id() {
        return facebook_fanpage_id;
    }


    public int getAppnext_allow_open_app_get_coins_days_time() {
        return appnext_allow_open_app_get_coins_days_time;
    }

    public double getAppnext_open_app_get_percent_coins() {
        return appnext_open_app_get_percent_coins;
    }

    public int getInstal_allow_open_app_get_coins_days_time() {
        return instal_allow_open_app_get_coins_days_time;
    }

    public double getInstal_open_app_get_percent_coins() {
        return instal_open_app_get_percent_coins;
    }

    public int getSystem_ads_allow_open_app_get_coins_days_time() {
        return system_ads_allow_open_app_get_coins_days_time;
    }

    public double getSystem_ads_open_app_get_percent_coins() {
        return system_ads_open_app_get_percent_coins;
    }

    public String getMessage_open_app_daily_dialog() {
        return message_open_app_daily_dialog;
    }

    public String getMessage_notification_remind_open_installed_app() {
        return message_notification_remind_open_installed_app;
    }

    public double getRECHANGE_BITCOIN_COIN_RATE() {
        return RECHANGE_BITCOIN_COIN_RATE;
    }

    public boolean isEnable_show_support_chat() {
        return enable_show_support_chat;
    }

    public int getCoin_for_share_app_link() {
        return coin_for_share_app_link;
    }

    public boolean isAppnext_click_using_webview() {
        return appnext_click_using_webview;
    }

    /**
     * Every field is private and read only through a getter, so adding a config key needs both a
     * field with the exact JSON name and a getter here.
     */
    public boolean isShow_admob_on_backPressed() {
        return show_admob_on_backPressed;
    }
}
