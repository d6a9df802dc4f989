/*
 * Connects ProfileFragment's view fields and its clickProfile handler to an inflated layout, and
 * undoes that on unbind. The constructor looks up ids in source, assigns the eight view fields on
 * the target, and attaches a debouncing click listener to each of the twelve clickable ids, every
 * one calling clickProfile with the clicked view. It keeps the target and each clickable view in
 * its own fields so unbind can find them again, clear the target's fields and detach the
 * listeners. unbind works once; a second call throws.
 */
package com.renvetra.core.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvetra.R;
import com.renvetra.widget.image.RoundedImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * Held only so unbind can remove this view's listener; there is one such field for each
   * clickable id.
   */
  private View rlChatView;

  private View rlInputReferralCodeView;

  private View rlInviteFriendView;

  private View rlShareView;

  private View rlPaymentHistoryView;

  private View rlCoinHistoryView;

  private View rlRateAppView;

  private View rlSettingView;

  private View rlFaqView;

  private View rlPrivacyView;

  private View rlAboutView;

  private View imgCopyReferralCodeView;

  /**
   * Must run on the UI thread once the layout holding every listed id exists; the findRequired
   * lookups throw if an id is absent or of the wrong type.
   */
  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // One local reused for each clickable lookup before its view is stored in the matching field.
    View view;
    // Non-clickable views are found and cast in one call; the quoted description names the field
    // in the error message if the lookup fails.
    target.imgAvatarUser = Utils.findRequiredViewAsType(source, R.id.img_avatar_user, "field 'imgAvatarUser'", RoundedImageView.class);
    target.txtNameUser = Utils.findRequiredViewAsType(source, R.id.txt_name_user, "field 'txtNameUser'", TextView.class);
    target.txtReferralCode = Utils.findRequiredViewAsType(source, R.id.txt_referral_code, "field 'txtReferralCode'", TextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
    target.txtInviteFriend = Utils.findRequiredViewAsType(source, R.id.txt_invite_friend, "field 'txtInviteFriend'", TextView.class);
    target.txtInputReferral = Utils.findRequiredViewAsType(source, R.id.txt_input_referral, "field 'txtInputReferral'", TextView.class);
    // rlChat is both a bound field and a click source, so the view is found once, cast into the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.rl_chat, "field 'rlChat' and method 'clickProfile'");
    target.rlChat = Utils.castView(view, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
    rlChatView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable runs, so a
    // quick double tap reaches clickProfile only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickProfile(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_input_referral_code, "field 'rlInputReferralCode' and method 'clickProfile'");
    target.rlInputReferralCode = Utils.castView(view, R.id.rl_input_referral_code, "field 'rlInputReferralCode'", RelativeLayout.class);
    rlInputReferralCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickProfile(clicked);
      }
    });
    // From here on the ids only route clicks; they have no field on the target, so no cast is
    // needed.
    view = Utils.findRequiredView(source, R.id.rl_invite_friend, "method 'clickProfile'");
    rlInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickProfile(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'clickProfile'");
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickProfile(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payment_history, "method 'clickProfile'");
    rlPaymentHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickProfile(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coin_history, "method 'clickProfile'");
    rlCoinHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickProfile(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rate_app, "method 'clickProfile'");
    rlRateAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickProfile(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'clickProfile'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickProfile(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_faq, "method 'clickProfile'");
    rlFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickProfile(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'clickProfile'");
    rlPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickProfile(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'clickProfile'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickProfile(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_copy_referral_code, "method 'clickProfile'");
    imgCopyReferralCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickProfile(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // The target reference doubles as the bound state: null means unbind already ran, so a second
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, the binding is already marked
    // as cleared.
    this.target = null;

    // Nulling the target's view fields releases its references to the bound views.
    target.imgAvatarUser = null;
    target.txtNameUser = null;
    target.txtReferralCode = null;
    target.txtShare = null;
    target.txtInviteFriend = null;
    target.txtInputReferral = null;
    target.rlChat = null;
    target.rlInputReferralCode = null;

    // Each listener is detached before its field is cleared, since that field is the only handle
    // on the view kept here.
    rlChatView.setOnClickListener(null);
    rlChatView = null;
    rlInputReferralCodeView.setOnClickListener(null);
    rlInputReferralCodeView = null;
    rlInviteFriendView.setOnClickListener(null);
    rlInviteFriendView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    rlPaymentHistoryView.setOnClickListener(null);
    rlPaymentHistoryView = null;
    rlCoinHistoryView.setOnClickListener(null);
    rlCoinHistoryView = null;
    rlRateAppView.setOnClickListener(null);
    rlRateAppView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlFaqView.setOnClickListener(null);
    rlFaqView = null;
    rlPrivacyView.setOnClickListener(null);
    rlPrivacyView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    imgCopyReferralCodeView.setOnClickListener(null);
    imgCopyReferralCodeView = null;
  }
}
