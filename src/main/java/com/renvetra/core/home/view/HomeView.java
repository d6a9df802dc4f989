/*
 * Home-screen callbacks for a successful referral, with its account, and for a detected proxy; the
 * error callbacks come from BaseView.
 */
package com.renvetra.core.home.view;

import com.renvetra.base.BaseView;
import com.renvetra.core.home.entity.AccountReferral;

public interface HomeView extends BaseView {
    void referralCodeSuccess(AccountReferral referral);
    void useProxyResult();
}
