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

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  private View txtInviteFacebookView;

  private View txtInviteMailView;

  private View txtInviteMessengerView;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    target.toolBarInvite = Utils.findRequiredViewAsType(source, R.id.tool_bar_invite, "field 'toolBarInvite'", Toolbar.class);
    target.txtIntro = Utils.findRequiredViewAsType(source, R.id.txt_intro, "field 'txtIntro'", TextView.class);
    target.txtInviteCoin = Utils.findRequiredViewAsType(source, R.id.txt_invite_coin, "field 'txtInviteCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_invite_facebook, "method 'clickInvite'");
    txtInviteFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickInvite(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_invite_mail, "method 'clickInvite'");
    txtInviteMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickInvite(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_invite_messenger, "method 'clickInvite'");
    txtInviteMessengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickInvite(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarInvite = null;
    target.txtIntro = null;
    target.txtInviteCoin = null;

    txtInviteFacebookView.setOnClickListener(null);
    txtInviteFacebookView = null;
    txtInviteMailView.setOnClickListener(null);
    txtInviteMailView = null;
    txtInviteMessengerView.setOnClickListener(null);
    txtInviteMessengerView = null;
  }
}
