/*
 * Looks up the MainGetCoinFragment's TabLayout and ViewPager by id and assigns them to its fields
 * when its view is created. The required-view lookup throws if either view is missing or has the
 * wrong type. unbind nulls both fields and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.renvetra.core.getcoin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetra.R;

public class MainGetCoinFragment_ViewBinding implements Unbinder {
  private MainGetCoinFragment target;

  @UiThread
  public MainGetCoinFragment_ViewBinding(MainGetCoinFragment target, View source) {
    this.target = target;

    target.tabMainGetCoin = Utils.findRequiredViewAsType(source, R.id.tab_main_get_coin, "field 'tabMainGetCoin'", TabLayout.class);
    target.vpMainGetCoin = Utils.findRequiredViewAsType(source, R.id.vp_main_get_coin, "field 'vpMainGetCoin'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGetCoinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMainGetCoin = null;
    target.vpMainGetCoin = null;
  }
}
