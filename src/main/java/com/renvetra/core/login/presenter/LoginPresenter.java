/*
 * Drives the login screen by assembling sign-up data for a Facebook or Google account, asking
 * LoginModel to create the account or fetch device information, and forwarding each model callback
 * unchanged to the attached LoginView. The constructor registers this presenter as the model's
 * listener, so responses arrive here on the main thread and go straight on to the view.
 * getDeviceId prefers a stored identifier and otherwise looks up the advertising ID and stores it.
 * saveAppConfig copies a server-supplied AppConfig into static Constant fields, plus one
 * shared-preferences entry, where other screens read them.
 */
package com.renvetra.core.login.presenter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.renvetra.base.BasePresenter;
import com.renvetra.base.EMSharedPreferences;
import com.renvetra.core.login.entity.AppConfig;
import com.renvetra.core.login.entity.InputData;
import com.renvetra.core.login.entity.LoginParameter;
import com.renvetra.core.login.entity.PostAccount;
import com.renvetra.core.login.entity.ResCreateAccount;
import com.renvetra.core.login.entity.ResInfoDevice;
import com.renvetra.core.login.entity.UserExecute;
import com.renvetra.core.login.model.LoginModel;
import com.renvetra.core.login.model.OnLoginResult;
import com.renvetra.core.login.view.LoginView;
import com.renvetra.utilities.Constant;
import com.renvetra.utilities.L;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class LoginPresenter extends BasePresenter<LoginView> implements OnLoginResult {
    private LoginModel model;
    /**
     * Last identifier resolved by getDeviceId; starts empty and keeps its previous value when a
     * lookup fails.
     */
    private String gaid="";

    public LoginPresenter(LoginModel model) {
        this.model = model;
        // Registering here is what routes the model's callbacks to this presenter; without it the
        // model's listener stays unset.
        model.setResult(this);
    }

    /**
     * Builds the request on the calling thread and returns at once; the outcome comes back through
     * the OnLoginResult callbacks below. Any exception while building, such as a failed package
     * lookup, is only logged, so no request is sent and the view hears nothing.
     */
    public void createAccount(Context context, boolean isFacebook, String id, String username, String email,
                                      String avatar, String sex, String deviceId,String country,String city) {
        InputData inputData = new InputData();
        try {
            // The referrer is sent empty and the user id as null, while the username fills both
            // the username and full-name fields.
            inputData.setInstall_refferer("");
            // versionCode of the installed package, sent as text.
            inputData.setApp_version(String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode));
            inputData.setUser_id(null);
            inputData.setUsername(username);
            inputData.setFullname(username);
            GregorianCalendar gc = new GregorianCalendar();
            // Offset of the default time zone at the current instant, so daylight saving time in
            // effect now is included.
            int intOffsetInMillis = gc.getTimeZone().getOffset(gc.getTimeInMillis());
            String symbol =(intOffsetInMillis >=0)?"+":"-";
            // Math.abs drops the sign, which is already captured in symbol, so the hour and minute
            // parts below are never negative.
            long minutes = Math.abs(TimeUnit.MINUTES.convert(intOffsetInMillis, TimeUnit.MILLISECONDS));
            // Hours are always shown and minutes only when nonzero: 19800000 ms gives 330 minutes
            // and "GMT+5:30", -18000000 ms gives 300 minutes and "GMT-5", and zero gives "GMT+0".
            String offset = "GMT" + symbol + minutes / 60 + (minutes % 60 == 0 ? "" : ":" + minutes % 60);
            inputData.setTimezone(offset);
            Locale locale = Locale.getDefault();
            // Language and country codes of the default locale joined by an underscore, for
            // example en_US.
            String languageCountry = locale.getLanguage() + "_" + locale.getCountry();
            inputData.setLanguage(languageCountry);
            inputData.setCountry(country);
            inputData.setCity(city);
            inputData.setAvatar_url(avatar);
            inputData.setEmail(email);
            inputData.setOs("android");
            // Device model name as reported by the platform, sent alongside the caller-supplied
            // device id.
            inputData.setDevices_type_using(android.os.Build.MODEL);
            inputData.setDevice_id(deviceId);
            inputData.setSex(sex);
            inputData.setThird_party_id(id);

            UserExecute userExecute = new UserExecute();
            // The parameters pair a new UserExecute with the filled InputData; isFacebook alone
            // decides which server function is named.
            LoginParameter parameter = new LoginParameter(userExecute, inputData);
            PostAccount postAccount;
            if (isFacebook) {
                postAccount = new PostAccount("api", "User.createAccountUsingFacebook", parameter);
            } else {
                postAccount = new PostAccount("api", "User.createAccountUsingGoogle", parameter);
            }

            // Hands off to the model, which serializes and encodes the whole PostAccount; results
            // return asynchronously.
            model.createAccount(postAccount);

        } catch (Exception e) {
            e.printStackTrace();
            L.e("error create", e.getMessage());
        }

    }


    /**
     * The outcome comes back through onGetMoreInfoResult or resultError.
     */
    public void getMoreInfoDevice() {
        model.getMoreInfoDevice();
    }

    /**
     * Blocks the calling thread until any lookup finishes, so the returned value is final when
     * this returns. A stored identifier is reused as is; an empty or missing one triggers an
     * advertising ID lookup.
     */
    public String getDeviceId(final Context context, final EMSharedPreferences preferences) {
        if (TextUtils.isEmpty(preferences.getEMDeviceId())) {
            // The lookup runs on its own thread because the Play services advertising ID call
            // rejects the main thread.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    AdvertisingIdClient.Info adInfo = null;
                    try {
                        adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
                        gaid = adInfo.getId();
                        // Storing the result makes later calls take the stored branch and skip the
                        // lookup.
                        preferences.saveEMDeviceId(gaid);
                        L.e("GAID: " + gaid);

                    } catch (Exception e) {
                        // On failure nothing is saved, so the next call retries, and gaid keeps
                        // its earlier value, which is empty on first use.
                        L.e(e.toString());
                    }
                }
            });

            thread.start();
            try {
                // join makes this method wait for the lookup; if the wait is interrupted, the
                // current gaid, possibly still empty, is returned.
                thread.join();
            } catch (InterruptedException e) {
                L.e(e.toString());
            }
        } else {
            // A non-empty stored identifier also refreshes the gaid field, so it matches what is
            // returned.
            gaid = preferences.getEMDeviceId();
            L.e("ccc2", gaid+"");
        }

        return gaid;
    }

    /**
     * Each of the four callbacks forwards its argument unchanged to the attached view, already on
     * the main thread.
     */
    @Override
    public void resultError(String message) {
        view().errorLoading(message);
    }

    @Override
    public void resultErrorByUser(String result) {
        view().errorByUser(result);
    }

    @Override
    public void onCreateAccountResult(ResCreateAccount res_create) {
        view().createAccountSuccess(res_create);
    }

    @Override
    public void onGetMoreInfoResult(ResInfoDevice res_deviceInfo) {
        view().onGetMoreInfoSuccess(res_deviceInfo);
    }

    /**
     * Copies each AppConfig setting into a static Constant field, overwriting earlier values, and
     * persists only the AppNext id through shared preferences. No value is checked or converted,
     * so Constant holds exactly what the config carried, and the static fields last only as long
     * as the process unless this runs again.
     */
    public void saveAppConfig(AppConfig appConfig, EMSharedPreferences sharedP) {
        // StartApp group: enable flag, fill rate, id, coin per click, reset hours, daily click
        // limit and the limit message.
        Constant.isEnableStartApp = appConfig.isStartapp_enable();
        Constant.startAppFillRate = appConfig.getStartapp_fill_rate();
        Constant.startAppId = appConfig.getStartapp_id();
        Constant.startAppCoin = appConfig.getStartapp_coin_click();
        Constant.resetAppHours = appConfig.getStartapp_reset_clicked_apps_after();
        Constant.nClickStartApp = appConfig.getStartapp_limit_click_per_day();
        Constant.messageDialogStartApp = appConfig.getStartapp_limited_click_message();

        // AppNext group: enable flag, fill rate, coin rate and guide text; its id goes to shared
        // preferences instead of Constant.
        Constant.isEnableAppNext = appConfig.isAppnext_enable();
        Constant.appNextFillRate = appConfig.getAppnext_fill_rate();
        // The one value stored outside Constant, so it is still available after the process
        // restarts.
        sharedP.saveAppNextId(appConfig.getAppnext_id());
        Constant.appNextRate = appConfig.getAppnext_coin_install_rate();
        Constant.appNextGuide = appConfig.getAppnext_guide_message_html();

        // Waiting-after-install options and auto-load settings for AppNext follow, including
        // whether clicks open in a WebView.
        Constant.isEnableWaitAppNext = appConfig.isAppnext_enable_require_waiting_after_install();
        Constant.appNextGuideWait = appConfig.getAppnext_guide_message_require_waiting_html();

        // Logs the received waiting time before it is stored.
        L.e("app config", appConfig.getAppnext_time_require_waiting_after_install() + "");
        Constant.timeWaitAppNext = appConfig.getAppnext_time_require_waiting_after_install();
        Constant.descriptionWaiting = appConfig.getAppnext_show_text_message_app_waiting();
        Constant.countAutoLoadAppNext = appConfig.getAppnext_auto_load_app_image_times();
        Constant.timeAutoAppNextSleep = appConfig.getAppnext_auto_load_app_image_sleep();
        Constant.appnextClickUsingWebview = appConfig.isAppnext_click_using_webview();

        // Instal group: enable and API flags, fill rate, postback mode, waiting rules, id, coin
        // values, guide texts and credentials.
        Constant.isEnableInstal = appConfig.isInstal_enable();
        Constant.isInstalApi = appConfig.isInstal_using_api();
        Constant.instalFillRate = appConfig.getInstal_fill_rate();
        Constant.isInstalPostback = appConfig.isInstal_using_server_postback();
        Constant.isEnableWaitInstal = appConfig.isInstal_enable_require_waiting_after_install();
        Constant.timeWaitInstal = appConfig.getInstal_time_require_waiting_after_install();
        Constant.instalId = appConfig.getInstal_id();
        Constant.instalCoinRate = appConfig.getInstal_coin_install_rate();
        Constant.instalGuide = appConfig.getInstal_guide_message_html();
        Constant.instalGuideWait = appConfig.getInstal_guide_message_require_waiting_html();
        Constant.instalDescription = appConfig.getInstal_show_text_message_app_waiting();
        Constant.instalCoin = appConfig.getInstal_coin_install();
        Constant.instalGuidePostback = appConfig.getInstal_message_if_using_server_postback();
        Constant.instalToken = appConfig.getInstal_token();
        Constant.instalApiKey = appConfig.getInstal_api_key();

        Constant.adsOnClickBackButton = appConfig.isShow_admob_on_backPressed();

        // TrialPay group: enable flag, fill rate, id, coin rate, completion message and guide
        // text.
        Constant.isTrialPay = appConfig.isTrialpay_enable();
        Constant.trialPayFillRate = appConfig.getTrialpay_fill_rate();
        Constant.trialPayId = appConfig.getTrialpay_id();
        Constant.trialPayRate = appConfig.getTrialpay_coin_rate();
        Constant.trialPayDone = appConfig.getTrialpay_message_done_job();
        Constant.trialPayGuide = appConfig.getTrialpay_guide_text_screen();

        // AdColony group: ids, coins per watched video and the daily video limit.
        Constant.isAdColony = appConfig.isAdcolony_enable();
        Constant.adColonyId = appConfig.getAdcolony_app_id();
        Constant.adColonyZone = appConfig.getAdcolony_zone_id();
        Constant.adcolonyCoin = appConfig.getAdcolony_received_video_coin();
        Constant.countDailyAdcolony = appConfig.getAdcolony_limited_video_daily();

        // Payment settings, including PayPal options, recharge options and minimum, and the coin
        // to USD exchange rate.
        Constant.isPaypal = appConfig.isPaypal_payment_enable();
        Constant.paypalValue = appConfig.getPaypal_payment_opion_values();
        Constant.rateCoinUsd = appConfig.getExchange_rate_usd_coin();
        Constant.rechargeValue = appConfig.getRecharge_option_values();
        Constant.rechargeValueFirstTime = appConfig.getRecharge_option_values_first_time();
        Constant.isEnableRecharge = appConfig.isRecharge_enable();
        Constant.minAmountRecharge = appConfig.getRecharge_min_amount();

        // Referral reward and how many days the referral menu stays visible.
        Constant.referralCoin = appConfig.getEnter_referral_coin_received();
        Constant.dayNumberReferral = appConfig.getReferral_menu_visible_days();

        // Contact details and update prompt texts, followed by invite texts, links and reward.
        Constant.aboutEmail = appConfig.getAbout_app_email();
        Constant.aboutHotline = appConfig.getAbout_app_hotline_number();
        Constant.aboutWebsite = appConfig.getAbout_app_website();
        Constant.aboutFanpage = appConfig.getAbout_app_facebook();

        Constant.isUpdate = appConfig.isUpdate_app_enable();
        Constant.packageUpdate = appConfig.getUpdate_app_package_name();
        Constant.versionCode = appConfig.getUpdate_app_version_code();
        Constant.updateTitle = appConfig.getUpdate_app_title();
        Constant.updateMessage = appConfig.getUpdate_app_message();
        Constant.updateOptionOk = appConfig.getUpdate_app_option_ok();
        Constant.updateOptionCancel = appConfig.getUpdate_app_option_cancel();

        Constant.inviteTitle = appConfig.getInvite_title();
        Constant.inviteContent = appConfig.getInvite_content();
        Constant.inviteFbLink = appConfig.getInvite_facebook_link();
        Constant.inviteGmailLink = appConfig.getInvite_mail_link();
        Constant.inviteMessenger = appConfig.getInvite_facebookmessage_link();
        Constant.textIntro = appConfig.getInvite_screen_text_introduce();
        Constant.inviteCoin = appConfig.getInvite_screen_coin_received();

        // Offer-network groups follow in the same pattern: enable flag, fill rate, ids or secrets
        // and a completion message each.
        Constant.appIdAdxmi = appConfig.getAdxmi_AppID();
        Constant.adxmiFillRate = appConfig.getAdxmi_fill_rate();
        Constant.appSecretAdxmi = appConfig.getAdxmi_AppSecret();
        Constant.messageAdxmi = appConfig.getAdxmi_message_done_job();
        Constant.isAdxmi = appConfig.isAdxmi_enable();

        Constant.isNativeX = appConfig.isNativex_enable();
        Constant.nativeXFillRate = appConfig.getNativex_fill_rate();
        Constant.nativeXId = appConfig.getNativex_AppID();
        Constant.messageNativeX = appConfig.getNativex_message_done_job();
        Constant.nativeXAdPlacement = appConfig.getNativex_ad_placement();

        // The SuperSonic fill rate and completion message are read from the superrewards getters,
        // so they take the same values as the SuperRewards group below.
        Constant.isSuperSonic = appConfig.isSupersonic_enable();
        Constant.superSonicFillRate = appConfig.getSuperrewards_fill_rate();
        Constant.superSonicId = appConfig.getSupersonic_AppKey();
        Constant.messageSuperSonic = appConfig.getSuperrewards_message_done_job();

        Constant.isSuperReward = appConfig.isSuperrewards_enable();
        Constant.superRewardFillRate = appConfig.getSuperrewards_fill_rate();
        Constant.superRewardId = appConfig.getSuperrewards_AppSecret();
        Constant.superRewardHash = appConfig.getSuperrewards_AppHash();
        Constant.messageSuperReward = appConfig.getSuperrewards_message_done_job();

        Constant.isCpalead = appConfig.isCpalead_enable();
        Constant.cpaleadFillRate = appConfig.getCpalead_fill_rate();
        Constant.cpaleadPub = appConfig.getCpalead_pub();
        Constant.cpaleadGateId = appConfig.getCpalead_gateid();
        Constant.cpaleadPass = appConfig.getCpalead_password();
        Constant.messageCpalead = appConfig.getCpalead_message_done_job();

        // Daily check-in reward, reload guide interval and the system ads guide text.
        Constant.isDailyLogin = appConfig.isDaily_checkin_enable();
        Constant.coinDailyLogin = appConfig.getDaily_checkin_reward_coin();
        Constant.timeReload = appConfig.getTime_interval_show_reload_guide();
        Constant.systemAppGuide = appConfig.getSystemads_guide_message_html();

        // Website-visit and Facebook-like tasks: enable flags, links, coin rewards, revisit
        // minutes and guide messages.
        Constant.isWebsite = appConfig.isVisit_websites_enable();
        Constant.websiteLinks = appConfig.getVisit_websites_links();
        Constant.coinVisitWebsite = appConfig.getVisit_websites_get_coins();
        Constant.timeVisitWebsiteAgain = appConfig.getVisit_websites_auto_again_after_minutes();
        Constant.messageGuideWebsite = appConfig.getVisit_websites_message();
        Constant.isWebsiteAuto = appConfig.isVisit_websites_auto_enable();
        Constant.websiteAutoLinks = appConfig.getVisit_websites_auto_links();
        Constant.timeVisitWebsiteAutoAgain = appConfig.getVisit_websites_auto_again_after_minutes();

        Constant.isFacebookLike = appConfig.isLike_facebook_enable();
        Constant.linkFacebookLike = appConfig.getLike_facebook_links();
        Constant.coinFacebookLike = appConfig.getLike_facebook_get_coins();
        Constant.messageGuideFacebookLike = appConfig.getLike_facebook_message();
        Constant.idFanpage = appConfig.getFacebook_fanpage_id();

        // Open-app rewards per source: the allowed number of days and the percentage of coins
        // granted.
        Constant.numDayOpenAppNext = appConfig.getAppnext_allow_open_app_get_coins_days_time();
        Constant.rateCoinOpenAppNext = appConfig.getAppnext_open_app_get_percent_coins();
        Constant.numDayOpenInstal = appConfig.getInstal_allow_open_app_get_coins_days_time();
        Constant.rateCoinOpenInstal = appConfig.getInstal_open_app_get_percent_coins();
        Constant.numDayOpenSystem = appConfig.getSystem_ads_allow_open_app_get_coins_days_time();
        Constant.rateCoinOpenSystem = appConfig.getSystem_ads_open_app_get_percent_coins();

        Constant.messageOpenApp = appConfig.getMessage_open_app_daily_dialog();
        Constant.notifyMessageOpen = appConfig.getMessage_notification_remind_open_installed_app();

        // Remaining settings: bitcoin rate, support chat, share reward and the VPN or proxy check
        // flag.
        Constant.btcPerCoin = appConfig.getRECHANGE_BITCOIN_COIN_RATE();
        Constant.isSupport = appConfig.isEnable_show_support_chat();
        Constant.coinShareAppLink = appConfig.getCoin_for_share_app_link();
        Constant.enableCheckVpnProxy = appConfig.getEnable_check_vpn_proxy();
    }

}
