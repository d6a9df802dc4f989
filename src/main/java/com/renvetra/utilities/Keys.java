/*
 * Names the string keys and tags shared across the app for user details, ad ids, fragment tags and
 * click and timing records. Each value spells its own field name, so a key's text matches the
 * field that holds it. Most are final compile-time constants, copied into each class that reads
 * them.
 */
package com.renvetra.utilities;

public class Keys {
    // sign in or sign up
    public static final String KEY_REFERRAL_CODE = "KEY_REFERRAL_CODE";
    public static final String KEY_INSTALL_FIRST_TIME = "KEY_INSTALL_FIRST_TIME";
    public static final String KEY_REFERRAL = "KEY_REFERRAL";
    public static final String KEY_DEVICE_MODEL = "KEY_DEVICE_MODEL";

    public static final String KEY_FACEBOOK_ID = "KEY_FACEBOOK_ID";
    public static final String KEY_EMAIL = "KEY_EMAIL";
    public static final String KEY_USER_NAME = "KEY_USER_NAME";
    public static final String KEY_AVATAR_URL = "KEY_AVATAR_URL";
    public static final String KEY_SEX = "KEY_SEX";
    public static final String KEY_GOOGLE_ID = "KEY_GOOGLE_ID";

    // info user
    public static final String KEY_DEVICE_ID = "KEY_DEVICE_ID";
    public static final String KEY_USER_ID = "KEY_USER_ID";
    public static final String KEY_COUNTRY = "KEY_COUNTRY";
    public static final String KEY_CITY = "KEY_CITY";
    public static final String KEY_SESSION_ID = "KEY_SESSION_ID";
    public static final String KEY_BALANCE = "KEY_BALANCE";

    //id advertise
    public static final String KEY_APPNEXT_ID = "KEY_APPNEXT_ID";
    public static final String KEY_GAID = "KEY_GAID";

    public static final String FRAGMENT_GET_MORE = "FRAGMENT_GET_MORE";
    public static final String FRAGMENT_GET_COIN = "FRAGMENT_GET_COIN";

    public static final String CLICK_COIN = "CLICK_COIN";
    public static final String DAY_CLICK = "DAY_CLICK";
    public static final String ADCOLONY_TIME = "ADCOLONY_TIME";
    public static final String COUNT_ADCOLONY_SHOW = "COUNT_ADCOLONY_SHOW";

    public static final String TIME_DAILY_LOGIN = "TIME_DAILY_LOGIN";

    // send log
    public static String KEY_SEND_1 = "KEY_SEND_1";
    /**
     * KEY_SEND_2 and the keys beside it lack final, so they are not compile-time constants:
     * callers read them at run time and any code can reassign them.
     */
    public static String KEY_SEND_2 = "KEY_SEND_2";
    public static String KEY_SEND_3 = "KEY_SEND_3";
}
