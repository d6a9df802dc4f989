/*
 * Binds the lucky wheel layout's views into the activity's annotated fields and routes rotate
 * button clicks through a debouncing listener to clickRotate; unbind reverses this once.
 */
package com.renvetra.core.lucky;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvetra.R;
import com.google.android.gms.ads.AdView;

public class LuckyWheelActivity_ViewBinding implements Unbinder {
  private LuckyWheelActivity target;

  private View btnRotateView;

  @UiThread
  public LuckyWheelActivity_ViewBinding(LuckyWheelActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyWheelActivity_ViewBinding(final LuckyWheelActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing from the layout, naming the field in the
    // message, so binding fails early instead of leaving a null field.
    target.toolBarLucky = Utils.findRequiredViewAsType(source, R.id.tool_bar_lucky, "field 'toolBarLucky'", Toolbar.class);
    // One lookup serves both the btnRotate field and the clickRotate listener.
    view = Utils.findRequiredView(source, R.id.btn_rotate, "field 'btnRotate' and method 'clickRotate'");
    target.btnRotate = Utils.castView(view, R.id.btn_rotate, "field 'btnRotate'", ImageView.class);
    // Kept so unbind can detach the click listener.
    btnRotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRotate(p0);
      }
    });
    target.imgWheel = Utils.findRequiredViewAsType(source, R.id.img_wheel, "field 'imgWheel'", ImageView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyWheelActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarLucky = null;
    target.btnRotate = null;
    target.imgWheel = null;
    target.adView = null;

    btnRotateView.setOnClickListener(null);
    btnRotateView = null;
  }
}
