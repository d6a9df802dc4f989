/*
 * Connects RechargeFragment's views to its fields by id and makes btnRecharge call the fragment's
 * click method. The caller passes the fragment's root view as source. unbind clears the five
 * fields and the listener, and can run only once.
 */
package com.renvetra.core.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvetra.R;

public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  private View viewBtnRecharge;

  @UiThread
  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the layout lacks that id.
    target.tvRateCoinUsd = Utils.findRequiredViewAsType(source, R.id.rateCoinUsd, "field 'tvRateCoinUsd'", TextView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    target.editPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editPhoneNumber, "field 'editPhoneNumber'", EditText.class);
    target.flagCountry = Utils.findRequiredViewAsType(source, R.id.flagCountry, "field 'flagCountry'", LinearLayout.class);
    target.ivFlagCountry = Utils.findRequiredViewAsType(source, R.id.ivFlagCountry, "field 'ivFlagCountry'", ImageView.class);
    // btnRecharge has no field. It is kept here only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btnRecharge, "method 'click'");
    viewBtnRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // click takes no argument, so the clicked view is not passed on.
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRateCoinUsd = null;
    target.activityMain = null;
    target.editPhoneNumber = null;
    target.flagCountry = null;
    target.ivFlagCountry = null;

    // Removing the listener stops the button from keeping the fragment reachable.
    viewBtnRecharge.setOnClickListener(null);
    viewBtnRecharge = null;
  }
}
