/*
 * Fills OpenAppFragment's three view fields from its layout and clears them again. The constructor
 * looks up each view by id under source and casts it to the field's type; unbind sets the fields
 * back to null.
 */
package com.renvetra.core.getcoin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetra.R;

public class OpenAppFragment_ViewBinding implements Unbinder {
  private OpenAppFragment target;

  @UiThread
  public OpenAppFragment_ViewBinding(OpenAppFragment target, View source) {
    this.target = target;

    target.txtMessageNotify = Utils.findRequiredViewAsType(source, R.id.txt_message_notify, "field 'txtMessageNotify'", TextView.class);
    target.rcOpenApp = Utils.findRequiredViewAsType(source, R.id.rc_open_app, "field 'rcOpenApp'", RecyclerView.class);
    target.spOpenApp = Utils.findRequiredViewAsType(source, R.id.sp_open_app, "field 'spOpenApp'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenAppFragment target = this.target;
    // A second unbind call finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMessageNotify = null;
    target.rcOpenApp = null;
    target.spOpenApp = null;
  }
}
