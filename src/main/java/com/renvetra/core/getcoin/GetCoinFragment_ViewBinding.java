/*
 * Looks up the GetCoinFragment's RecyclerView and SwipeRefreshLayout by id and assigns them to its
 * fields when the view is created. The required-view lookup throws if either id is missing or has
 * the wrong type. unbind clears both fields and drops the target, so the fragment must not use
 * them afterwards.
 */
package com.renvetra.core.getcoin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetra.R;

public class GetCoinFragment_ViewBinding implements Unbinder {
  private GetCoinFragment target;

  @UiThread
  public GetCoinFragment_ViewBinding(GetCoinFragment target, View source) {
    this.target = target;

    target.rcAppInstall = Utils.findRequiredViewAsType(source, R.id.rc_app_install, "field 'rcAppInstall'", RecyclerView.class);
    target.spGetCoin = Utils.findRequiredViewAsType(source, R.id.sp_get_coin, "field 'spGetCoin'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCoinFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcAppInstall = null;
    target.spGetCoin = null;
  }
}
