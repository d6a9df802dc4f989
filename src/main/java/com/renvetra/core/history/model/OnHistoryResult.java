/*
 * Callbacks the model uses to return raw history responses and report outcomes.
 */
package com.renvetra.core.history.model;

import com.renvetra.base.BaseResult;

public interface OnHistoryResult extends BaseResult {
    void onGetPaymentHistoryResult(String response);
    void onGetCoinHistoryResult(String response);
    void reportErrorResult();
}
