/*
 * Fills the profile screen from shared preferences and Constant values, and routes taps on its
 * menu rows to other screens, the clipboard, the app store or a support chat. getLayoutView names
 * the layout, and the sharedP and context fields used throughout are inherited rather than
 * declared here. initLayout sets the texts, hides rows that do not apply and starts the avatar
 * load. Butter Knife fills the annotated view fields, and each row listed on clickProfile reaches
 * that method, where the clicked view's id picks the action.
 */
package com.renvetra.core.profile;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvetra.R;
import com.renvetra.base.BaseActivity;
import com.renvetra.base.BaseFragment;
import com.renvetra.base.EMManager;
import com.renvetra.core.about.AboutUsActivity;
import com.renvetra.core.about.InviteFriendsActivity;
import com.renvetra.core.about.SettingsActivity;
import com.renvetra.core.about.ShareLinkActivity;
import com.renvetra.core.history.GetCoinHistoryActivity;
import com.renvetra.core.history.PaymentHistoryActivity;
import com.renvetra.core.home.MainActivity;
import com.renvetra.utilities.Constant;
import com.renvetra.widget.image.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

public class ProfileFragment extends BaseFragment {

    /**
     * These fields are package-private so ProfileFragment_ViewBinding can assign them directly;
     * they are null until binding and again after unbind.
     */
    @BindView(R.id.img_avatar_user)
    RoundedImageView imgAvatarUser;
    @BindView(R.id.txt_name_user)
    TextView txtNameUser;
    @BindView(R.id.txt_referral_code)
    TextView txtReferralCode;
    @BindView(R.id.txt_share)
    TextView txtShare;
    @BindView(R.id.txt_invite_friend)
    TextView txtInviteFriend;
    @BindView(R.id.txt_input_referral)
    TextView txtInputReferral;
    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;
    @BindView(R.id.rl_input_referral_code)
    RelativeLayout rlInputReferralCode;

    @Override
    public int getLayoutView() {
        return R.layout.fragment_profile;
    }

    @Override
    public void initLayout() {
        // The coin amount is substituted into the string resource first, and Html.fromHtml then
        // turns the resource's markup into styled text.
        txtInputReferral.setText(Html.fromHtml(String.format(getString(R.string.input_referral_code),
                Constant.referralCoin)));
        txtInviteFriend.setText(Html.fromHtml(String.format(getString(R.string.invite_friends),
                Constant.inviteCoin)));

        txtShare.setText(Html.fromHtml(getString(R.string.share_link)));
        txtNameUser.setText(sharedP.getUserName());
        txtReferralCode.setText(sharedP.getReferralCode());
        // With support disabled in Constant, the chat row is removed from the layout entirely, so
        // it cannot be tapped.
        if (!Constant.isSupport) {
            rlChat.setVisibility(View.GONE);
        }
        // The referral-code row stays only while the saved flag is false and the install is
        // younger than dayNumberReferral days; with 3 days the limit is 3 × 86,400,000 =
        // 259,200,000 ms. Once that time has passed the flag is saved as true, so later visits
        // hide the row on the flag alone.
        if (sharedP.getIsReferralCode() || System.currentTimeMillis() - sharedP.getInstallFirstTime()
                > Constant.dayNumberReferral * 24 * 60 * 60 * 1000) {
            sharedP.saveIsReferralCode(true);
            rlInputReferralCode.setVisibility(View.GONE);
        }
        // Glide loads the avatar asynchronously at 100 × 100 and sets the bitmap only once it is
        // ready; if the load fails, the image view keeps whatever it showed before.
        Glide.with(context).load(sharedP.getAvatarUrl()).asBitmap().into(new SimpleTarget<Bitmap>(100, 100) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                imgAvatarUser.setImageBitmap(resource);
            }
        });
    }

    @OnClick({R.id.rl_share, R.id.img_copy_referral_code, R.id.rl_input_referral_code,
            R.id.rl_invite_friend, R.id.rl_payment_history, R.id.rl_coin_history, R.id.rl_chat,
            R.id.rl_rate_app, R.id.rl_setting, R.id.rl_faq, R.id.rl_privacy, R.id.rl_about})
    public void clickProfile(View view) {
        switch (view.getId()) {
            case R.id.rl_share:
                startActivity(new Intent(getActivity(), ShareLinkActivity.class));
                break;
            case R.id.img_copy_referral_code:
                copyReferralCode();
                break;
            // The cast requires the hosting activity to be MainActivity; any other host throws
            // ClassCastException here.
            case R.id.rl_input_referral_code:
                ((MainActivity) getActivity()).openDialogReferralCode();
                break;
            case R.id.rl_invite_friend:
                startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
                break;
            case R.id.rl_payment_history:
                EMManager.getInstance().nextActivity((BaseActivity) getActivity(),
                        PaymentHistoryActivity.class, false);
                break;
            // Coin history casts the fragment's context rather than getActivity(), so that context
            // must also be a BaseActivity.
            case R.id.rl_coin_history:
                EMManager.getInstance().nextActivity((BaseActivity) context, GetCoinHistoryActivity.class,
                        false);
                break;
            case R.id.rl_rate_app:
                rateApp();
                break;
            case R.id.rl_setting:
                EMManager.getInstance().nextActivity((BaseActivity) getActivity(), SettingsActivity.class,
                        false);
                break;

            case R.id.rl_chat:
                chatWithSupporter();
                break;
            case R.id.rl_faq:
                // The FAQ and privacy addresses come from string resources and open in whichever
                // app handles ACTION_VIEW for them.
                Intent faq = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.link_faq)));
                startActivity(faq);
                break;
            case R.id.rl_privacy:
                Intent privacy = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.link_policy)));
                startActivity(privacy);
                break;
            case R.id.rl_about:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;

        }
    }

    private void copyReferralCode() {
        // The copied text is the referral code stored in shared preferences, not the TextView's
        // contents; "label" is only the clip's description.
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label",
                sharedP.getReferralCode());
        clipboard.setPrimaryClip(clip);
        EMManager.getInstance().showToastSuccess(context, getString(R.string.copy_referral_code_success));
    }

    private void chatWithSupporter() {
        // Visitor name and email are set before the chat activity starts, so they are already in
        // place when the chat opens.
        ZopimChat.setVisitorInfo(new VisitorInfo.Builder()
                .name(sharedP.getUserName())
                .email(sharedP.getEmail()).build());
        startActivity(new Intent(getActivity(), ZopimChatActivity.class));
    }

    private void rateApp() {
        String packageName = context.getPackageName();
        // The store's market: scheme is tried first; if no installed app handles it, startActivity
        // throws ActivityNotFoundException and the same package id is opened as a store web page
        // instead.
        try {
            Intent intentMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            startActivity(intentMarket);
        } catch (ActivityNotFoundException anfe) {
            Intent intentMarket = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            startActivity(intentMarket);
        }
    }
}
