/*
 * Butter Knife binding for DailyLoginFragment that fills its three text fields and routes check-in
 * button clicks to dailyLogin. unbind undoes both.
 */
package com.renvetra.core.getmore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvetra.R;

public class DailyLoginFragment_ViewBinding implements Unbinder {
  private DailyLoginFragment target;

  /**
   * Keeps the button so that unbind can remove its listener.
   */
  private View view2131689788;

  @UiThread
  public DailyLoginFragment_ViewBinding(final DailyLoginFragment target, View source) {
    this.target = target;

    View view;
    target.txtTitleTop = Utils.findRequiredViewAsType(source, R.id.txt_title_top, "field 'txtTitleTop'", TextView.class);
    target.txtCoinDaily = Utils.findRequiredViewAsType(source, R.id.txt_coin_daily, "field 'txtCoinDaily'", TextView.class);
    target.txtTitleBottom = Utils.findRequiredViewAsType(source, R.id.txt_title_bottom, "field 'txtTitleBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_check_in, "method 'dailyLogin'");
    view2131689788 = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled,
    // which limits duplicate check-in requests from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dailyLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyLoginFragment target = this.target;
    // Target is nulled after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitleTop = null;
    target.txtCoinDaily = null;
    target.txtTitleBottom = null;

    // Removing the listener stops the button from calling into a fragment whose bindings were
    // cleared.
    view2131689788.setOnClickListener(null);
    view2131689788 = null;
  }
}
