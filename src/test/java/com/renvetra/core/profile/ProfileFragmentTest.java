/*
 * Tests the profile tab of MainActivity for a user signed in through AppRobolectric. openProfile
 * builds the activity and taps the profile button. The tests then check the name and referral code
 * shown, the copy to the clipboard, which rows hide, and where each row leads. Every tap goes
 * through click, which idles the main looper so that posted work ends before any assertion.
 * assertOpens and assertViews read the next started intent from the shadow activity.
 */
package com.renvetra.core.profile;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renvetra.AppRobolectric;
import com.renvetra.R;
import com.renvetra.core.about.AboutUsActivity;
import com.renvetra.core.about.InviteFriendsActivity;
import com.renvetra.core.about.SettingsActivity;
import com.renvetra.core.about.ShareLinkActivity;
import com.renvetra.core.history.GetCoinHistoryActivity;
import com.renvetra.core.history.PaymentHistoryActivity;
import com.renvetra.core.home.MainActivity;
import com.renvetra.utilities.Constant;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile tab inside the home screen, for a user signed in on the stand-in server.
 */
public class ProfileFragmentTest extends AppRobolectric {
    /**
     * Set by openProfile, which every test calls before reading views.
     */
    private MainActivity activity;

    @Test
    public void profileShowsTheSavedUser() throws Exception {
        signIn("Profile Owner", "profile-show@example.com");
        openProfile();
        assertEquals("Profile Owner", text(R.id.txt_name_user));
        assertEquals(shared.getReferralCode(), text(R.id.txt_referral_code));
        // With no referral code entered yet and support left on, both rows are visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_input_referral_code).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_chat).getVisibility());
    }

    @Test
    public void copyPutsTheCodeOnTheClipboard() throws Exception {
        signIn("Copier", "profile-copy@example.com");
        openProfile();
        click(R.id.img_copy_referral_code);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shared.getReferralCode(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(context.getString(R.string.copy_referral_code_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void enteredCodeAndDisabledSupportHideTheirRows() throws Exception {
        signIn("Referred", "profile-hidden@example.com");
        // Both the flag and the support setting are changed before openProfile so the tab reads
        // them when it is built.
        shared.saveIsReferralCode(true);
        Constant.isSupport = false;
        openProfile();
        assertEquals(View.GONE, activity.findViewById(R.id.rl_input_referral_code).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_chat).getVisibility());
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        signIn("Row Tapper", "profile-rows@example.com");
        openProfile();
        // Each check takes one intent off the queue of started activities, so the checks must
        // follow the order of the clicks.
        assertOpens(R.id.rl_share, ShareLinkActivity.class);
        assertOpens(R.id.rl_invite_friend, InviteFriendsActivity.class);
        assertOpens(R.id.rl_payment_history, PaymentHistoryActivity.class);
        assertOpens(R.id.rl_coin_history, GetCoinHistoryActivity.class);
        assertOpens(R.id.rl_setting, SettingsActivity.class);
        assertOpens(R.id.rl_about, AboutUsActivity.class);
        assertOpens(R.id.rl_chat, ZopimChatActivity.class);
        // The chat row also passes the signed-in name and email to the chat SDK's visitor info.
        assertEquals("Row Tapper", ZopimChat.getVisitorInfo().getName());
        assertEquals("profile-rows@example.com", ZopimChat.getVisitorInfo().getEmail());
        // Rating opens the store page of this app's own package through a market URI.
        assertViews(R.id.rl_rate_app, "market://details?id=" + context.getPackageName());
        assertViews(R.id.rl_faq, context.getString(R.string.link_faq));
        assertViews(R.id.rl_privacy, context.getString(R.string.link_policy));
        // This row opens a dialog rather than a screen.
        click(R.id.rl_input_referral_code);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.enter_referral_code), shadowOf(dialog).getTitle().toString());
    }

    private void openProfile() {
        // setup() runs the activity through creation, start and resume, so its views exist before
        // the tap.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(R.id.btn_profile);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertOpens(int row, Class<?> screen) {
        click(row);
        // Only the class name of the intent's component is compared.
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private void assertViews(int row, String uri) {
        click(row);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }
}
