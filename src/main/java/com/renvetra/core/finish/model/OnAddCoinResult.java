/*
 * Callback for AddCoinModel's coin call; errors arrive through the methods it inherits from
 * BaseResult.
 */
package com.renvetra.core.finish.model;

import com.renvetra.base.BaseResult;

public interface OnAddCoinResult extends BaseResult {
    void onAddCoinInstallAppResult(String result);
}
