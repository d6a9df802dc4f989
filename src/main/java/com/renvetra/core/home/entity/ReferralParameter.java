/*
 * Groups the entered code and the acting user's id into the request's parameters object, under
 * inputData and userExecute.
 */
package com.renvetra.core.home.entity;

public class ReferralParameter {
    private ReferralInputData inputData;
    private ReferralUserExecute userExecute;

    public ReferralParameter(ReferralInputData inputData, ReferralUserExecute userExecute) {
        this.inputData = inputData;
        this.userExecute = userExecute;
    }
}
