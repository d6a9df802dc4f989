/*
 * Binds the fragment's RecyclerView field to the view with id rc_get_more in the given layout, and
 * clears the field on unbind.
 */
package com.renvetra.core.getmore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetra.R;

public class GetMoreFragment_ViewBinding implements Unbinder {
  private GetMoreFragment target;

  @UiThread
  public GetMoreFragment_ViewBinding(GetMoreFragment target, View source) {
    this.target = target;

    target.rcGetMore = Utils.findRequiredViewAsType(source, R.id.rc_get_more, "field 'rcGetMore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMoreFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcGetMore = null;
  }
}
