package com.renvetra.core.login.model;

import com.renvetra.base.BaseResult;
import com.renvetra.core.login.entity.ResCreateAccount;
import com.renvetra.core.login.entity.ResInfoDevice;

/**
 * Listener for LoginModel; error callbacks come from BaseResult, and these two carry each
 * request's parsed success data.
 */
public interface OnLoginResult extends BaseResult {
    void onCreateAccountResult(ResCreateAccount account);

    void onGetMoreInfoResult(ResInfoDevice resInfoDevice);
}
