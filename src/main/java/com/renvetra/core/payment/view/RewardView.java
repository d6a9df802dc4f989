/*
 * Screen callbacks receiving each successful payment request's raw JSON response, forwarded
 * unchanged by RewardPresenter.
 */
package com.renvetra.core.payment.view;

import com.renvetra.base.BaseView;

public interface RewardView extends BaseView {
    void checkNumberSuccess(String json);

    void checkNumberChosePackageSuccess(String json);

    void payRechargeSuccess(String json);

    void payPaypalSuccess(String json);

}
