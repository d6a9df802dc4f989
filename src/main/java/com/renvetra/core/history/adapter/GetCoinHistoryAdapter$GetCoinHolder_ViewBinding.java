/*
 * Connects a GetCoinHolder's four view fields to the views found by id under the row's root view,
 * and clears them again on unbind. Butter Knife's bind call builds this class for the holder, so
 * each id must exist in the item layout with the declared type, or the lookup throws.
 */
package com.renvetra.core.history.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetra.R;

public class GetCoinHistoryAdapter$GetCoinHolder_ViewBinding implements Unbinder {
  private GetCoinHistoryAdapter.GetCoinHolder target;

  @UiThread
  public GetCoinHistoryAdapter$GetCoinHolder_ViewBinding(GetCoinHistoryAdapter.GetCoinHolder target,
      View source) {
    this.target = target;

    target.imgAppHistory = Utils.findRequiredViewAsType(source, R.id.img_app_history, "field 'imgAppHistory'", ImageView.class);
    target.txtTitleHistory = Utils.findRequiredViewAsType(source, R.id.txt_title_history, "field 'txtTitleHistory'", TextView.class);
    target.txtDateHistory = Utils.findRequiredViewAsType(source, R.id.txt_date_history, "field 'txtDateHistory'", TextView.class);
    target.txtCoinHistory = Utils.findRequiredViewAsType(source, R.id.txt_coin_history, "field 'txtCoinHistory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCoinHistoryAdapter.GetCoinHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call has already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAppHistory = null;
    target.txtTitleHistory = null;
    target.txtDateHistory = null;
    target.txtCoinHistory = null;
  }
}
