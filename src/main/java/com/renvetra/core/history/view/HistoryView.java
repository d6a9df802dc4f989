/*
 * Callbacks for the history screens, added to BaseView's: the parsed payment list, the parsed coin
 * list, and a signal that an error report went through.
 */
package com.renvetra.core.history.view;

import com.renvetra.base.BaseView;
import com.renvetra.core.history.entity.GetCoinEntity;
import com.renvetra.core.history.entity.PaymentEntity;

import java.util.ArrayList;

public interface HistoryView extends BaseView {
    void onGetPaymentHistorySuccess(ArrayList<PaymentEntity> list);

    void getCoinHistorySuccess(ArrayList<GetCoinEntity> list);

    void reportErrorSuccess();
}
