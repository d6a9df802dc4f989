package com.renvetra.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvetra.utilities.Keys;

/**
 * The app's saved state: one getter and saver per key of Keys. Ids read as null until saved.
 */
public class EMSharedPreferences {
    private SharedPreferences preferences;

    public EMSharedPreferences(Context context) {
        preferences = context.getSharedPreferences("EMSharedPreferences", Context.MODE_PRIVATE);
    }

    private void save(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    private void save(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public String getUserId() {
        return preferences.getString(Keys.KEY_USER_ID, null);
    }

    public void saveUserId(String value) {
        save(Keys.KEY_USER_ID, value);
    }

    public String getSessionId() {
        return preferences.getString(Keys.KEY_SESSION_ID, null);
    }

    public void saveSessionId(String value) {
        save(Keys.KEY_SESSION_ID, value);
    }

    public String getBalance() {
        return preferences.getString(Keys.KEY_BALANCE, "0");
    }

    public void saveBalance(String value) {
        save(Keys.KEY_BALANCE, value);
    }

    public String getEmail() {
        return preferences.getString(Keys.KEY_EMAIL, null);
    }

    public void saveEmail(String value) {
        save(Keys.KEY_EMAIL, value);
    }

    public String getUserName() {
        return preferences.getString(Keys.KEY_USER_NAME, null);
    }

    public void saveUserName(String value) {
        save(Keys.KEY_USER_NAME, value);
    }

    public String getAvatarUrl() {
        return preferences.getString(Keys.KEY_AVATAR_URL, null);
    }

    public void saveAvatarUrl(String value) {
        save(Keys.KEY_AVATAR_URL, value);
    }

    public String getSex() {
        return preferences.getString(Keys.KEY_SEX, null);
    }

    public void saveSex(String value) {
        save(Keys.KEY_SEX, value);
    }

    public String getFacebookId() {
        return preferences.getString(Keys.KEY_FACEBOOK_ID, null);
    }

    public void saveFacebookId(String value) {
        save(Keys.KEY_FACEBOOK_ID, value);
    }

    public String getGoogleId() {
        return preferences.getString(Keys.KEY_GOOGLE_ID, null);
    }

    public void saveGoogleId(String value) {
        save(Keys.KEY_GOOGLE_ID, value);
    }

    public String getReferralCode() {
        return preferences.getString(Keys.KEY_REFERRAL_CODE, null);
    }

    public void saveReferralCode(String value) {
        save(Keys.KEY_REFERRAL_CODE, value);
    }

    public boolean getIsReferralCode() {
        return preferences.getBoolean(Keys.KEY_REFERRAL, false);
    }

    public void saveIsReferralCode(boolean value) {
        preferences.edit().putBoolean(Keys.KEY_REFERRAL, value).apply();
    }

    /**
     * Nothing else records the install time, so it is taken on the first read.
     */
    public long getInstallFirstTime() {
        if (!preferences.contains(Keys.KEY_INSTALL_FIRST_TIME)) {
            save(Keys.KEY_INSTALL_FIRST_TIME, System.currentTimeMillis());
        }
        return preferences.getLong(Keys.KEY_INSTALL_FIRST_TIME, 0);
    }

    public String getCountry() {
        return preferences.getString(Keys.KEY_COUNTRY, null);
    }

    public void saveCountry(String value) {
        save(Keys.KEY_COUNTRY, value);
    }

    public String getCity() {
        return preferences.getString(Keys.KEY_CITY, null);
    }

    public void saveCity(String value) {
        save(Keys.KEY_CITY, value);
    }

    public void saveDeviceModel(String value) {
        save(Keys.KEY_DEVICE_MODEL, value);
    }

    public String getEMDeviceId() {
        return preferences.getString(Keys.KEY_DEVICE_ID, null);
    }

    public void saveEMDeviceId(String value) {
        save(Keys.KEY_DEVICE_ID, value);
    }

    public String getAppNextId() {
        return preferences.getString(Keys.KEY_APPNEXT_ID, null);
    }

    public void saveAppNextId(String value) {
        save(Keys.KEY_APPNEXT_ID, value);
    }

    public int getCoinClicked() {
        return preferences.getInt(Keys.CLICK_COIN, 0);
    }

    public void saveCoinClicked(int value) {
        preferences.edit().putInt(Keys.CLICK_COIN, value).apply();
    }

    public int getDateClick() {
        return preferences.getInt(Keys.DAY_CLICK, 0);
    }

    public void saveDateClick(int value) {
        preferences.edit().putInt(Keys.DAY_CLICK, value).apply();
    }

    public long getAdcolonyTime() {
        return preferences.getLong(Keys.ADCOLONY_TIME, 0);
    }

    public void saveAdcolonyTime(long value) {
        save(Keys.ADCOLONY_TIME, value);
    }

    public int getCountAdcolonyShow() {
        return preferences.getInt(Keys.COUNT_ADCOLONY_SHOW, 0);
    }

    public void saveCountAdcolonyShow(int value) {
        preferences.edit().putInt(Keys.COUNT_ADCOLONY_SHOW, value).apply();
    }

    public long getTimeDailyLogin() {
        return preferences.getLong(Keys.TIME_DAILY_LOGIN, 0);
    }

    public void saveTimeDailyLogin(long value) {
        save(Keys.TIME_DAILY_LOGIN, value);
    }
}
