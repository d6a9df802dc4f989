/*
 * Butter Knife binding that fills ClickGetCoinActivity's @BindView fields from the layout and
 * clears them on unbind. The one-argument constructor binds against the window's decor view.
 * findRequiredViewAsType throws if an id is absent or the view has a different type.
 */
package com.renvetra.core.getmore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetra.R;
import com.renvetra.widget.count.Flipmeter;
import com.google.android.gms.ads.AdView;

public class ClickGetCoinActivity_ViewBinding implements Unbinder {
  private ClickGetCoinActivity target;

  @UiThread
  public ClickGetCoinActivity_ViewBinding(ClickGetCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClickGetCoinActivity_ViewBinding(ClickGetCoinActivity target, View source) {
    this.target = target;

    target.toolBarClick = Utils.findRequiredViewAsType(source, R.id.tool_bar_click, "field 'toolBarClick'", Toolbar.class);
    target.imgCharacterClick = Utils.findRequiredViewAsType(source, R.id.img_character_click, "field 'imgCharacterClick'", ImageView.class);
    target.rlClickMore = Utils.findRequiredViewAsType(source, R.id.rl_click_more, "field 'rlClickMore'", RelativeLayout.class);
    target.flipMeter = Utils.findRequiredViewAsType(source, R.id.flip_meter, "field 'flipMeter'", Flipmeter.class);
    target.adClickGetCoin = Utils.findRequiredViewAsType(source, R.id.adClickGetCoin, "field 'adClickGetCoin'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClickGetCoinActivity target = this.target;
    // Target is nulled after the first unbind, so a second call fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.toolBarClick = null;
    target.imgCharacterClick = null;
    target.rlClickMore = null;
    target.flipMeter = null;
    target.adClickGetCoin = null;
  }
}
