/*
 * Callbacks through which the reward model returns each payment request's raw JSON response.
 */
package com.renvetra.core.payment.model;

import com.renvetra.base.BaseResult;

public interface OnRewardResult extends BaseResult {
    void checkNumberResult(String json);

    void checkNumberChosePackageResult(String json);

    void payRechargeResult(String json);

    void payPaypalResult(String json);
}
