/*
 * Callback that receives the payment row whose report-error text was tapped.
 */
package com.renvetra.core.history.adapter;

import com.renvetra.core.history.entity.PaymentEntity;

public interface OnClickReportError {
    void clickPaymentError(PaymentEntity entity);
}
