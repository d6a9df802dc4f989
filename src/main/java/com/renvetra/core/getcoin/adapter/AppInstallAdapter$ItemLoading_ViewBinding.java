/*
 * Binds the loading row's single indicator view to AppInstallAdapter.ItemLoading and clears it on
 * unbind. The lookup throws if avi_loading is missing or is not an AVLoadingIndicatorView.
 */
package com.renvetra.core.getcoin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetra.R;
import com.wang.avi.AVLoadingIndicatorView;

public class AppInstallAdapter$ItemLoading_ViewBinding implements Unbinder {
  private AppInstallAdapter.ItemLoading target;

  @UiThread
  public AppInstallAdapter$ItemLoading_ViewBinding(AppInstallAdapter.ItemLoading target, View source) {
    this.target = target;

    target.aviLoading = Utils.findRequiredViewAsType(source, R.id.avi_loading, "field 'aviLoading'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppInstallAdapter.ItemLoading target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aviLoading = null;
  }
}
