/*
 * Results that HomeModel reports: a successful referral with its account and a positive proxy
 * check. The error callbacks come from BaseResult.
 */
package com.renvetra.core.home.model;

import com.renvetra.base.BaseResult;
import com.renvetra.core.home.entity.AccountReferral;

public interface OnHomeResult extends BaseResult {
    void referralCodeResult(AccountReferral referral);
    void useProxyResult();
}
