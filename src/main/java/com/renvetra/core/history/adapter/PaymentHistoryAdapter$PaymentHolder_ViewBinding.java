/*
 * Connects a PaymentHolder's six view fields to the views with matching ids under the row's root
 * view, and nulls them on unbind. Butter Knife's bind call creates it for the holder. A missing
 * id, or a view of another type, makes the lookup throw, so the payment item layout must contain
 * all six views.
 */
package com.renvetra.core.history.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetra.R;

public class PaymentHistoryAdapter$PaymentHolder_ViewBinding implements Unbinder {
  private PaymentHistoryAdapter.PaymentHolder target;

  @UiThread
  public PaymentHistoryAdapter$PaymentHolder_ViewBinding(PaymentHistoryAdapter.PaymentHolder target,
      View source) {
    this.target = target;

    target.imgAppHistory = Utils.findRequiredViewAsType(source, R.id.img_app_history, "field 'imgAppHistory'", ImageView.class);
    target.txtTitleHistory = Utils.findRequiredViewAsType(source, R.id.txt_title_history, "field 'txtTitleHistory'", TextView.class);
    target.txtCoinHistory = Utils.findRequiredViewAsType(source, R.id.txt_coin_history, "field 'txtCoinHistory'", TextView.class);
    target.txtDateHistory = Utils.findRequiredViewAsType(source, R.id.txt_date_history, "field 'txtDateHistory'", TextView.class);
    target.txtAccountReceive = Utils.findRequiredViewAsType(source, R.id.txt_account_receive, "field 'txtAccountReceive'", TextView.class);
    // txtReportError is the view that PaymentHistoryAdapter gives a click listener for reporting
    // the row's payment.
    target.txtReportError = Utils.findRequiredViewAsType(source, R.id.txt_report_error, "field 'txtReportError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentHistoryAdapter.PaymentHolder target = this.target;
    // Unbinding twice throws, because the first call clears target; clearing the fields afterwards
    // lets the holder let go of its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAppHistory = null;
    target.txtTitleHistory = null;
    target.txtCoinHistory = null;
    target.txtDateHistory = null;
    target.txtAccountReceive = null;
    target.txtReportError = null;
  }
}
