/*
 * Holds one payment-history row as plain strings.
 */
package com.renvetra.core.history.entity;

/**
 * One row of payment history, as HistoryPresenter reads it from "payment_history".
 */
public class PaymentEntity {
    private String date;
    /**
     * amount and currency have setters only, so code outside the class cannot read them back.
     */
    private String amount;
    private String currency;
    /**
     * The coins taken for this payment are kept as text; parse them before doing arithmetic.
     */
    private String minus_coin;
    private String received_acc;
    private String payment_type;
    /**
     * Each value can be set and read back except amount and currency. A field that is never set
     * stays null.
     */
    private String trans_id;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMinus_coin() {
        return minus_coin;
    }

    public void setMinus_coin(String minus_coin) {
        this.minus_coin = minus_coin;
    }

    public String getReceived_acc() {
        return received_acc;
    }

    public void setReceived_acc(String received_acc) {
        this.received_acc = received_acc;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getTrans_id() {
        return trans_id;
    }

    public void setTrans_id(String trans_id) {
        this.trans_id = trans_id;
    }
}
