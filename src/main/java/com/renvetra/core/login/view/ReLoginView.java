/*
 * Callback reporting a successful re-login, with the result passed as a string.
 */
package com.renvetra.core.login.view;

import com.renvetra.base.BaseView;

public interface ReLoginView extends BaseView {
    void reLoginSuccess(String data);
}
