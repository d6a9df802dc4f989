/*
 * View callback for the raw result of a successful install-finished report.
 */
package com.renvetra.core.finish.view;

import com.renvetra.base.BaseView;

public interface AddCoinView extends BaseView {
    void addCoinInstallAppSuccess(String result);
}
