/*
 * Attaches the icon, description, title and install views of an AppInstallAdapter app row to its
 * holder's fields, and clears them on unbind. Each lookup throws if the id is missing or the view
 * has another type, and the quoted text names the field in that error.
 */
package com.renvetra.core.getcoin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetra.R;

public class AppInstallAdapter$ItemAppInstallHolder_ViewBinding implements Unbinder {
  private AppInstallAdapter.ItemAppInstallHolder target;

  @UiThread
  public AppInstallAdapter$ItemAppInstallHolder_ViewBinding(AppInstallAdapter.ItemAppInstallHolder target,
      View source) {
    this.target = target;

    target.iconApp = Utils.findRequiredViewAsType(source, R.id.iconApp, "field 'iconApp'", ImageView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnInstall = Utils.findRequiredViewAsType(source, R.id.btn_install, "field 'btnInstall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppInstallAdapter.ItemAppInstallHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the holder no longer refers to the row's views.
    target.iconApp = null;
    target.txtDescription = null;
    target.txtTitle = null;
    target.btnInstall = null;
  }
}
