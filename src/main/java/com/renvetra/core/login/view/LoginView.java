/*
 * Callbacks a presenter uses to report a created account or fetched device information to the
 * login screen.
 */
package com.renvetra.core.login.view;

import com.renvetra.base.BaseView;
import com.renvetra.core.login.entity.ResCreateAccount;
import com.renvetra.core.login.entity.ResInfoDevice;

public interface LoginView extends BaseView {
    void createAccountSuccess(ResCreateAccount data);

    void onGetMoreInfoSuccess(ResInfoDevice data);
}
