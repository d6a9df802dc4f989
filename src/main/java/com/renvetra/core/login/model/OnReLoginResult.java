package com.renvetra.core.login.model;

import com.renvetra.base.BaseResult;

/**
 * Receives ReLoginModel's raw success body; error callbacks come from BaseResult.
 */
public interface OnReLoginResult extends BaseResult {
    void reLoginResult(String result);
}
