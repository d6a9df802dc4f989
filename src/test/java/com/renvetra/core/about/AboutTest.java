/*
 * Robolectric tests for four mostly static screens. Each test fills the static Constant fields
 * that a screen reads and builds the activity through setup. It then clicks views and checks
 * either the intent recorded by the shadow activity or the Constant value the click changed. The
 * helpers all work on the shared activity field, so a test must assign it before calling text,
 * click, assertOpens or back.
 */
package com.renvetra.core.about;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renvetra.AppRobolectric;
import com.renvetra.R;
import com.renvetra.utilities.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The about, invite, share and settings screens opened from the profile tab.
 */
public class AboutTest extends AppRobolectric {
    /**
     * Assigned by each test before any helper runs; the helpers dereference it directly.
     */
    private Activity activity;

    @Test
    public void aboutUsOpensEachContact() {
        // These values are set before the activity is built because the screen reads them during
        // setup, as the email text check shows.
        Constant.aboutEmail = "help@example.com";
        Constant.aboutHotline = "+1 555 0100";
        Constant.aboutWebsite = "http://127.0.0.1:8765/about";
        Constant.aboutFanpage = "http://127.0.0.1:8765/fanpage";
        activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("help@example.com", text(R.id.txt_about_email));
        assertOpens(R.id.txt_about_email, Intent.ACTION_SENDTO, "mailto:help@example.com");
        assertOpens(R.id.txt_about_hotline, Intent.ACTION_DIAL, "tel:+1 555 0100");
        assertOpens(R.id.txt_about_website, Intent.ACTION_VIEW, Constant.aboutWebsite);
        assertOpens(R.id.txt_about_fanpage, Intent.ACTION_VIEW, Constant.aboutFanpage);
        // Leaves through the toolbar's navigation button rather than the system back key.
        back(R.id.tool_bar_about);
    }

    @Test
    public void inviteFriendsByLinkMailAndMessenger() {
        Constant.textIntro = "Invite and earn";
        Constant.inviteCoin = 100;
        Constant.inviteTitle = "Join me";
        Constant.inviteContent = "Install the app";
        Constant.inviteFbLink = "http://127.0.0.1:8765/invite/facebook";
        Constant.inviteMessenger = "http://127.0.0.1:8765/invite/messenger";
        activity = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        assertEquals("Invite and earn", text(R.id.txt_intro));
        assertTrue(text(R.id.txt_invite_coin).contains("100"));
        assertOpens(R.id.txt_invite_facebook, Intent.ACTION_VIEW, Constant.inviteFbLink);
        Intent mail = click(R.id.txt_invite_mail);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Join me", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Install the app", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertOpens(R.id.txt_invite_messenger, Intent.ACTION_VIEW, Constant.inviteMessenger);
    }

    @Test
    public void shareLinkCarriesTheReferralCode() {
        shared.saveReferralCode("ABC123");
        Constant.coinShareAppLink = 50;
        activity = Robolectric.buildActivity(ShareLinkActivity.class).setup().get();
        assertTrue(text(R.id.txt_share_coin).contains("50"));
        // The started intent is a chooser, and the real send intent travels inside its
        // EXTRA_INTENT extra.
        Intent share = click(R.id.txt_share_app).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the tail of the shared text is checked: the saved referral code must directly
        // follow referrer=.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("referrer=ABC123"));
    }

    @Test
    public void settingsToggleTheNotificationSetting() {
        // Starting from true means the first click must turn the flag off and the second must turn
        // it on again.
        Constant.isNotify = true;
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View notify = activity.findViewById(R.id.cb_notify);
        notify.performClick();
        assertFalse(Constant.isNotify);
        notify.performClick();
        assertTrue(Constant.isNotify);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper so work posted by the click has run, then returns the next started
     * intent, or null when the click started none.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Compares the whole data string, so a hotline of +1 555 0100 must arrive as tel:+1 555 0100
     * with its spaces kept.
     */
    private void assertOpens(int id, String action, String data) {
        Intent intent = click(id);
        assertEquals(action, intent.getAction());
        assertEquals(data, intent.getDataString());
    }

    /**
     * Clicks every ImageButton child of the toolbar, which is how the navigation icon is reached,
     * then requires the activity to be finishing.
     */
    private void back(int toolbar) {
        Toolbar bar = (Toolbar) activity.findViewById(toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
