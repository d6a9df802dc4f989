/*
 * Connects the package fragment's nine annotated view fields to views found under a given root,
 * and sends clicks on the change operator and purchase buttons to clickChosePackage, which tells
 * them apart by view id. The two button views are kept so unbind can remove their listeners after
 * clearing the fields. Only the constructor that takes an explicit root view exists here, so the
 * caller must pass the fragment's inflated layout.
 */
package com.renvetra.core.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvetra.R;
import com.renvetra.widget.TextViewCustom;

public class ChosePackageFragment_ViewBinding implements Unbinder {
  private ChosePackageFragment target;

  private View btnChangeOperatorView;

  private View btnPurchaseView;

  @UiThread
  public ChosePackageFragment_ViewBinding(final ChosePackageFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing under source, naming the field or method
    // in the message.
    target.spinnerOperator = Utils.findRequiredViewAsType(source, R.id.spinnerOperator, "field 'spinnerOperator'", Spinner.class);
    target.layoutChooseOperator = Utils.findRequiredViewAsType(source, R.id.layout_choose_operator, "field 'layoutChooseOperator'", LinearLayout.class);
    target.imgFlagOperator = Utils.findRequiredViewAsType(source, R.id.img_flag_operator, "field 'imgFlagOperator'", ImageView.class);
    target.txtRefillOperator = Utils.findRequiredViewAsType(source, R.id.txt_refill_operator, "field 'txtRefillOperator'", TextViewCustom.class);
    target.txtRefillForNumber = Utils.findRequiredViewAsType(source, R.id.txt_refill_for_number, "field 'txtRefillForNumber'", TextView.class);
    target.layoutOperator = Utils.findRequiredViewAsType(source, R.id.layout_operator, "field 'layoutOperator'", RelativeLayout.class);
    target.confirmPurchase = Utils.findRequiredViewAsType(source, R.id.confirmPurchase, "field 'confirmPurchase'", CheckBox.class);
    target.listViewPackage = Utils.findRequiredViewAsType(source, R.id.listViewPackage, "field 'listViewPackage'", RecyclerView.class);
    target.layoutListPackage = Utils.findRequiredViewAsType(source, R.id.layout_listPackage, "field 'layoutListPackage'", RelativeLayout.class);
    // The buttons have no fields, so only their views are looked up and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnChangeOperator, "method 'clickChosePackage'");
    btnChangeOperatorView = view;
    // Both buttons use a debouncing listener, so rapid repeat taps are filtered before
    // clickChosePackage runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChosePackage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPurchase, "method 'clickChosePackage'");
    btnPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChosePackage(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChosePackageFragment target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerOperator = null;
    target.layoutChooseOperator = null;
    target.imgFlagOperator = null;
    target.txtRefillOperator = null;
    target.txtRefillForNumber = null;
    target.layoutOperator = null;
    target.confirmPurchase = null;
    target.listViewPackage = null;
    target.layoutListPackage = null;

    // Removing the listeners stops the button views from reaching the fragment after unbind.
    btnChangeOperatorView.setOnClickListener(null);
    btnChangeOperatorView = null;
    btnPurchaseView.setOnClickListener(null);
    btnPurchaseView = null;
  }
}
