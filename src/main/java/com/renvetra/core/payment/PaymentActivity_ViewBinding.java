/*
 * Fills PaymentActivity's toolbar and coin-text fields from the views with matching IDs, and
 * clears both fields again on unbind. If a view is missing or has the wrong type, the lookup fails
 * with a message that names the field.
 */
package com.renvetra.core.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetra.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    target.toolBarPayment = Utils.findRequiredViewAsType(source, R.id.tool_bar_payment, "field 'toolBarPayment'", Toolbar.class);
    target.txtTotalCoin = Utils.findRequiredViewAsType(source, R.id.txt_total_coin, "field 'txtTotalCoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // The target is nulled on the first unbind, so any later call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarPayment = null;
    target.txtTotalCoin = null;
  }
}
