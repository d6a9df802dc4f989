/*
 * Assigns the image, description, title and reward views of an OpenAppAdapter row to its holder
 * and clears them on unbind. The reward view is looked up as a TextViewCustom, so btn_install in
 * the layout must be that type; otherwise the lookup throws, as it does for a missing id.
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
import com.renvetra.widget.TextViewCustom;

public class OpenAppAdapter$OpenAppHolder_ViewBinding implements Unbinder {
  private OpenAppAdapter.OpenAppHolder target;

  @UiThread
  public OpenAppAdapter$OpenAppHolder_ViewBinding(OpenAppAdapter.OpenAppHolder target, View source) {
    this.target = target;

    target.imgAppOpen = Utils.findRequiredViewAsType(source, R.id.img_app_open, "field 'imgAppOpen'", ImageView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnInstall = Utils.findRequiredViewAsType(source, R.id.btn_install, "field 'btnInstall'", TextViewCustom.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenAppAdapter.OpenAppHolder target = this.target;
    // A second unbind throws, since the first one set target to null; the fields below are then
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAppOpen = null;
    target.txtDescription = null;
    target.txtTitle = null;
    target.btnInstall = null;
  }
}
