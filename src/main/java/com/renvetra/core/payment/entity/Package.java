/*
 * Plain data holder for one purchasable package: a value string, its price in euros, satoshis and
 * US dollars, and a selection flag.
 */
package com.renvetra.core.payment.entity;

public class Package {
    String value;
    float eurPrice;
    /**
     * Price in satoshis; RewardPresenter.payment divides it by 1E08 to get the bitcoin price.
     */
    long satoshiPrice;
    float usdPrice;
    /**
     * Defaults to false and is set by neither constructor; only setChoose changes it.
     */
    boolean isChoose;

    /**
     * Leaves every field at its default: a null value and zero prices.
     */
    public Package() {
    }

    public Package(String value, float eurPrice, long satoshiPrice, float usdPrice) {
        this.value = value;
        this.eurPrice = eurPrice;
        this.satoshiPrice = satoshiPrice;
        this.usdPrice = usdPrice;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public float getEurPrice() {
        return eurPrice;
    }

    public void setEurPrice(float eurPrice) {
        this.eurPrice = eurPrice;
    }

    public long getSatoshiPrice() {
        return satoshiPrice;
    }

    public void setSatoshiPrice(long satoshiPrice) {
        this.satoshiPrice = satoshiPrice;
    }

    public float getUsdPrice() {
        return usdPrice;
    }

    public void setUsdPrice(float usdPrice) {
        this.usdPrice = usdPrice;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
