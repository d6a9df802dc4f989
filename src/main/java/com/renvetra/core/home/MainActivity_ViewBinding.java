/*
 * Connects MainActivity's views to its fields by id and sends clicks on five views to clickHome,
 * following the BindView and OnClick annotations there. The constructor finds each view, fills the
 * field and sets the listener. unbind clears the same fields and listeners, and can run only once.
 */
package com.renvetra.core.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvetra.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;
  private View viewTxtTotalCoin;
  private View viewBtnGetCoin;
  private View viewBtnGetMore;
  private View viewBtnRedeem;
  private View viewBtnProfile;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception whose text names the field or method, so a layout
    // missing one of these ids stops binding here.
    target.toolBarHome = Utils.findRequiredViewAsType(source, R.id.tool_bar_home, "field 'toolBarHome'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.txt_total_coin, "field 'txtTotalCoin' and method 'clickHome'");
    target.txtTotalCoin = Utils.castView(view, R.id.txt_total_coin, "field 'txtTotalCoin'", TextView.class);
    // The view is kept even when it has no field, so unbind can remove its listener later.
    viewTxtTotalCoin = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one is
    // handled, so a double tap does not run clickHome twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHome(p0);
      }
    });
    target.spClickCoin = Utils.findRequiredViewAsType(source, R.id.sp_click_coin, "field 'spClickCoin'", Spinner.class);
    // btn_get_coin, btn_get_more and btn_profile have no field; they are found only to attach the
    // click.
    view = Utils.findRequiredView(source, R.id.btn_get_coin, "method 'clickHome'");
    viewBtnGetCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_more, "method 'clickHome'");
    viewBtnGetMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_redeem, "field 'btnRedeem' and method 'clickHome'");
    target.btnRedeem = Utils.castView(view, R.id.btn_redeem, "field 'btnRedeem'", Button.class);
    viewBtnRedeem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_profile, "method 'clickHome'");
    viewBtnProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHome(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarHome = null;
    target.txtTotalCoin = null;
    target.spClickCoin = null;
    target.btnRedeem = null;

    // Each listener is removed so the views no longer hold the activity through their anonymous
    // listener.
    viewTxtTotalCoin.setOnClickListener(null);
    viewTxtTotalCoin = null;
    viewBtnGetCoin.setOnClickListener(null);
    viewBtnGetCoin = null;
    viewBtnGetMore.setOnClickListener(null);
    viewBtnGetMore = null;
    viewBtnRedeem.setOnClickListener(null);
    viewBtnRedeem = null;
    viewBtnProfile.setOnClickListener(null);
    viewBtnProfile = null;
  }
}
