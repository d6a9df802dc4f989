package com.renvetra.core.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetra.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.tool_bar_setting, "field 'toolBarSetting'", Toolbar.class);
    target.cbNotify = Utils.findRequiredViewAsType(source, R.id.cb_notify, "field 'cbNotify'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarSetting = null;
    target.cbNotify = null;
  }
}
