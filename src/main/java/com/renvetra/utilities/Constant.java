/*
 * Holds process-wide values in static fields: a few final ad unit ids, then many mutable fields
 * for the signed-in user and for each feature's switches, rates, counts, messages and timers. The
 * class has no methods, so any code in the process reads and reassigns these fields directly.
 * Nearly every mutable field starts at false, 0, an empty string or null; the exceptions are
 * isLoginRepeat at true and the non-zero recharge and referral defaults. Being static and kept
 * only in memory, the values last until the process ends and start again at these defaults in a
 * new process.
 */
package com.renvetra.utilities;

import com.renvetra.core.getcoin.entity.AppCoin;

/**
 * Declare and initialize constants used in the application
 */
public class Constant {
    // config ad ids for admob and facebook
    public static final String ADS_ADMOB_ID = "YOUR_ADMOB_APP_ID";
    /**
     * The ad ids are static final Strings set from literals, which makes them compile-time
     * constants: the compiler copies each value into every class that reads it, so changing one
     * means rebuilding those classes too.
     */
    public static final String ADS_ADMOB_ON_CLICK_BACK_BUTTON = "YOUR_ADMOB_BACK_BUTTON_UNIT_ID";
    public static final String ADS_ADMOB_BANNER = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static final String ADS_ADMOB_WELCOME = "YOUR_ADMOB_WELCOME_UNIT_ID";

    public static final String ADS_FB_WELCOME = "YOUR_FB_WELCOME_PLACEMENT_ID";
    public static final String ADS_FB_BANNER = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static final String ADS_FB_REWARD_FS = "YOUR_FB_REWARD_FS_PLACEMENT_ID";

    // current user login
    public static String name = "";
    /**
     * userId and name start as empty strings rather than null, so calling String methods on them
     * before sign-in does not throw, while appCoin starts null and dereferencing it before it is
     * assigned throws NullPointerException.
     */
    public static String userId = "";
    public static AppCoin appCoin=null;

    // start app definition
    public static boolean isEnableStartApp = false;
    public static int startAppFillRate = 0;
    public static String startAppId = "";
    public static int startAppCoin = 0;
    public static int resetAppHours = 0;
    public static int nClickStartApp = 0;
    public static String messageDialogStartApp = "";

    // AppNext
    public static boolean isEnableAppNext = false;
    public static int appNextFillRate = 0;
    public static double appNextRate = 0;
    public static String appNextGuide = "";
    public static boolean isEnableWaitAppNext = false;
    public static String appNextGuideWait = "";
    /**
     * timeWaitAppNext and timeWaitInstal are doubles, so a wait can hold a fraction such as 1.5;
     * casting it to int for a whole count drops the fraction and gives 1.
     */
    public static double timeWaitAppNext = 0;
    public static String descriptionWaiting = "";

    public static int countAutoLoadAppNext = 0;
    public static int timeAutoAppNextSleep = 0;

    // Instal Api and postback
    public static boolean isEnableInstal = false;
    public static boolean isInstalApi = false;
    public static boolean isInstalPostback = false;
    public static int instalFillRate = 0;
    public static String instalId = "";
    public static String instalGuide = "";
    public static String instalGuideWait = "";
    public static String instalGuidePostback = "";
    public static boolean isEnableWaitInstal = false;
    public static double timeWaitInstal = 0;
    public static double instalCoinRate = 0;
    public static String instalDescription = "";
    public static int instalCoin = 0;
    public static boolean isInstalInstalled = false;
    public static String instalToken = "";
    public static String instalApiKey = "";

    // TrialPay
    public static boolean isTrialPay = false;
    public static int trialPayFillRate = 0;
    public static String trialPayId = "";
    public static double trialPayRate = 0;
    public static String trialPayDone = "";
    public static String trialPayGuide = "";


    // ADCOLONY
    public static boolean isAdColony = false;
    public static String adColonyId = "";
    public static String adColonyZone = "";
    public static int adcolonyCoin = 0;

    public static int countDailyAdcolony = 0;

    // PayPal
    public static boolean isPaypal=false;
    public static String paypalValue="";

    // Recharge
    public static double rateCoinUsd = 10000;
    public static String rechargeValue = "";
    /**
     * rateCoinRs is an int, so dividing an int coin count by it truncates toward zero: 150 / 100
     * gives 1, not 1.5.
     */
    public static int rateCoinRs = 100;
    public static String rechargeValueFirstTime = "";
    public static boolean isEnableRecharge = false;
    /**
     * minAmountRecharge starts at 5000 rather than 0, so a comparison such as amount >=
     * minAmountRecharge is false for smaller amounts until this is reassigned.
     */
    public static int minAmountRecharge = 5000;

    // Referral
    public static int referralCoin = 0;
    /**
     * dayNumberReferral starts at 1 rather than 0; as an int divisor it therefore cannot raise
     * ArithmeticException before it is reassigned.
     */
    public static int dayNumberReferral = 1;

    // Invite
    public static String inviteTitle = "";
    public static String inviteContent = "";
    public static String inviteFbLink = "";
    public static String inviteGmailLink = "";
    public static String inviteMessenger = "";
    public static String textIntro = "";
    public static int inviteCoin = 0;

    // Check login repeat account
    public static boolean isLoginRepeat = true;

    // Check Debug
    public static boolean isDebug = false;

    // check send device satus
    public static String jsonSendServer = "";

    // check this version will update
    public static boolean isUpdate = false;
    public static String packageUpdate = "";
    /**
     * versionCode starts at 0, below any positive version number, so a check of the form
     * currentVersion < versionCode is false until this is assigned.
     */
    public static int versionCode = 0;
    public static String updateTitle = "";
    public static String updateMessage = "";
    public static String updateOptionOk = "";
    public static String updateOptionCancel = "";

    //Adxmi
    public static String appIdAdxmi = "";
    public static int adxmiFillRate = 0;
    public static String appSecretAdxmi = "";
    public static String messageAdxmi = "";
    public static boolean isAdxmi = false;

    // NativeX
    public static boolean isNativeX = false;
    public static int nativeXFillRate = 0;
    public static String nativeXId = "";
    public static String nativeXAdPlacement = "";
    public static String messageNativeX = "";

    // SuperSonic
    public static boolean isSuperSonic = false;
    public static int superSonicFillRate = 0;
    public static String superSonicId = "";
    public static String messageSuperSonic = "";

    // SuperReward
    public static boolean isSuperReward = false;
    public static int superRewardFillRate = 0;
    public static String superRewardId = "";
    public static String superRewardHash = "";
    public static String messageSuperReward = "";

    // CPALEAD
    public static boolean isCpalead = false;
    public static int cpaleadFillRate = 0;
    public static String cpaleadPub = "";
    public static String cpaleadGateId = "";
    public static String cpaleadPass = "";
    public static String messageCpalead = "";

    // Daily Login
    public static boolean isDailyLogin = false;
    public static int coinDailyLogin = 0;

    //Current Time
    public static long appClickTime=0;

    // About
    public static String aboutEmail = "";
    public static String aboutHotline = "";
    public static String aboutWebsite = "";
    public static String aboutFanpage = "";

    // Notify
    public static boolean isNotify= false;
    public static int timeReload =0;

    // guide System app
    public static String systemAppGuide = "";

    // Enable Applovin
    public static boolean isApplovin= false;
    public static boolean isApplovinCpi =false;
    public static int appLovinFillRate=0;
    public static int appLovinCoin=0;
    public static int resetApplovinHours=0;
    public static String appLovinGuide="";
    public static boolean appLovinWelcome = false;

    // Enable LeadBolt
    public static boolean isLeadBolt = false;
    public static boolean isLeadBoltWelcome = false;
    public static int leadboltFillRate = 0;
    public static String leadBoltKey = "";
    public static int leadBoltCoin = 0;
    public static int resetLeadBoltHours = 0;

    //Support
    public static boolean isSupport = false;

    //Website
    public static boolean isWebsite = false;
    public static String websiteLinks = "";
    public static int coinVisitWebsite = 0;
    public static int timeVisitWebsiteAgain = 0;
    public static String messageGuideWebsite ="";

    //Website visit auto
    public static boolean isWebsiteAuto = false;
    public static String websiteAutoLinks = "";
    public static int timeVisitWebsiteAutoAgain = 0;

    // facebook like define
    public static boolean isFacebookLike = false;
    public static String linkFacebookLike = "";
    public static int coinFacebookLike = 0;
    public static String messageGuideFacebookLike ="";

    // id fanpage
    public static String idFanpage = "";

    // open application
    public static int numDayOpenAppNext = 0;
    /**
     * Each open-app source pairs an int day count with a double coin rate; an int times one of
     * these rates is a double, e.g. 100 * 1.5 gives 150.0, and needs a cast to be stored as an
     * int.
     */
    public static double rateCoinOpenAppNext = 0;
    public static int numDayOpenInstal = 0;
    public static double rateCoinOpenInstal = 0;
    public static int numDayOpenSystem = 0;
    public static double rateCoinOpenSystem = 0;
    // message open Application
    public static String messageOpenApp ="";
    // message notify open
    public static String notifyMessageOpen = "";


    // BTC definition rate coin
    public static double btcPerCoin = 0.0;
    /**
     * btcPerCoin above starts at 0.0, so any coin amount multiplied by it gives 0.0 until it is
     * reassigned, e.g. 500 * 0.0.
     */
    public static int coinShareAppLink = 0;

    //AppNext
    public static boolean appnextClickUsingWebview = false;
    //Ads on back button
    public static boolean adsOnClickBackButton = false;
    //Enable VPN and PROXY
    public static boolean enableCheckVpnProxy = false;

}
