package com.renvetra.core.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvetra.R;

public class ShareLinkActivity_ViewBinding implements Unbinder {
  private ShareLinkActivity target;

  private View txtShareAppView;

  @UiThread
  public ShareLinkActivity_ViewBinding(ShareLinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareLinkActivity_ViewBinding(final ShareLinkActivity target, View source) {
    this.target = target;

    View view;
    target.toolBarShare = Utils.findRequiredViewAsType(source, R.id.tool_bar_share, "field 'toolBarShare'", Toolbar.class);
    target.txtShareCoin = Utils.findRequiredViewAsType(source, R.id.txt_share_coin, "field 'txtShareCoin'", TextView.class);
    target.txtShareLink = Utils.findRequiredViewAsType(source, R.id.txt_share_link, "field 'txtShareLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_share_app, "method 'shareLink'");
    txtShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareLink();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareLinkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarShare = null;
    target.txtShareCoin = null;
    target.txtShareLink = null;

    txtShareAppView.setOnClickListener(null);
    txtShareAppView = null;
  }
}
