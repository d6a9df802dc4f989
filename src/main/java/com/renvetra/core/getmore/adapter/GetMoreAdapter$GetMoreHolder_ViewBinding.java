/*
 * Wires the five views of one get-more list row into the holder's fields, and clears them again.
 * The constructor looks up each view by id in the row and casts it. unbind should then be called
 * once to drop the references.
 */
package com.renvetra.core.getmore.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetra.R;
import com.renvetra.widget.TextViewCustom;
import com.facebook.share.widget.LikeView;

public class GetMoreAdapter$GetMoreHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which marks the bindings as cleared.
   */
  private GetMoreAdapter.GetMoreHolder target;

  @UiThread
  public GetMoreAdapter$GetMoreHolder_ViewBinding(GetMoreAdapter.GetMoreHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view has another type, so a
    // layout change fails here at bind time.
    target.iconApp = Utils.findRequiredViewAsType(source, R.id.iconApp, "field 'iconApp'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextViewCustom.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextViewCustom.class);
    target.txtEarnCoins = Utils.findRequiredViewAsType(source, R.id.txtEarnCoins, "field 'txtEarnCoins'", TextViewCustom.class);
    target.btnLikeFacebook = Utils.findRequiredViewAsType(source, R.id.btnLikeFacebook, "field 'btnLikeFacebook'", LikeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMoreAdapter.GetMoreHolder target = this.target;
    // A second call to unbind lands here and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconApp = null;
    target.description = null;
    target.txtTitle = null;
    target.txtEarnCoins = null;
    target.btnLikeFacebook = null;
  }
}
