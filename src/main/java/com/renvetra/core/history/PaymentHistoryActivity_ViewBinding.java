/*
 * Fills the four view fields of PaymentHistoryActivity from its layout by id and clears them again
 * on unbind.
 */
package com.renvetra.core.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetra.R;
import com.renvetra.widget.TextViewCustom;

public class PaymentHistoryActivity_ViewBinding implements Unbinder {
  private PaymentHistoryActivity target;

  /**
   * Searches from the window's decor view as the root.
   */
  @UiThread
  public PaymentHistoryActivity_ViewBinding(PaymentHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentHistoryActivity_ViewBinding(PaymentHistoryActivity target, View source) {
    this.target = target;

    // Each lookup is required and cast to the field's type, so an absent or mistyped view fails at
    // bind time.
    target.rcHistory = Utils.findRequiredViewAsType(source, R.id.rc_history, "field 'rcHistory'", RecyclerView.class);
    target.txtNotifyHistory = Utils.findRequiredViewAsType(source, R.id.txt_notify_history, "field 'txtNotifyHistory'", TextViewCustom.class);
    target.swHistory = Utils.findRequiredViewAsType(source, R.id.sw_history, "field 'swHistory'", SwipeRefreshLayout.class);
    target.toolBarHistory = Utils.findRequiredViewAsType(source, R.id.tool_bar_history, "field 'toolBarHistory'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentHistoryActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.rcHistory = null;
    target.txtNotifyHistory = null;
    target.swHistory = null;
    target.toolBarHistory = null;
  }
}
