/*
 * Robolectric tests for the home screen. They cover the formatted balance, tab switching by
 * fragment tag, the redeem flow and its choice dialog, the history drop-down, referral codes, the
 * installed-app reward, the update dialog and the proxy check. Static flags in Constant steer what
 * the screen does on start. reset clears the flags that would carry over between tests, and each
 * test sets the rest before calling open. open runs the activity through setup and keeps its
 * controller, so tests can pause, stop, restart and resume it afterwards.
 */
package com.renvetra.core.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renvetra.AppRobolectric;
import com.renvetra.R;
import com.renvetra.core.getcoin.entity.AppCoin;
import com.renvetra.core.history.GetCoinHistoryActivity;
import com.renvetra.core.history.PaymentHistoryActivity;
import com.renvetra.core.home.model.HomeModel;
import com.renvetra.core.home.presenter.HomePresenter;
import com.renvetra.core.payment.PaymentActivity;
import com.renvetra.utilities.Constant;
import com.renvetra.utilities.Keys;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen: balance, tabs, redeem, history drop-down, referral code, install reward,
 * update and proxy dialogs.
 */
public class MainActivityTest extends AppRobolectric {

    /**
     * Lets tests drive the lifecycle after open. Each call to open replaces it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity home;

    @Before
    public void reset() {
        Constant.appCoin = null;
        Constant.isUpdate = false;
        Constant.enableCheckVpnProxy = false;
    }

    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = controller.get();
        // Runs the work the activity posted during setup, so its dialogs and fragments exist
        // before the test inspects them.
        shadowOf(getMainLooper()).idle();
    }

    private void click(int id) {
        home.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private String startedActivity() {
        // Consumes the next started intent, so successive calls return the screens in the order
        // they were started.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    private void awaitBalance(final String balance) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The saved balance is polled because the server reply arrives asynchronously.
                // Once it matches, the label must show the same figure, which callers keep below
                // 1000 so no grouping applies.
                return balance.equals(shared.getBalance());
            }
        });
        assertEquals(balance, ((TextView) home.findViewById(R.id.txt_total_coin)).getText().toString());
    }

    private void enterReferralCode(String code) {
        home.openDialogReferralCode();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(code);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void awaitToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void opensWithTheBalanceAndSwitchesTabs() throws Exception {
        signIn("Home", "home-tabs@test.example");
        // Saved before open so the screen reads it on start. 12345 is shown grouped as 12.345.
        shared.saveBalance("12345");
        open();
        FragmentManager fragments = home.getSupportFragmentManager();
        assertEquals("12.345", ((TextView) home.findViewById(R.id.txt_total_coin)).getText().toString());
        // The get-coin tab is the one shown first.
        assertNotNull(fragments.findFragmentByTag(Keys.FRAGMENT_GET_COIN));

        click(R.id.btn_get_more);
        assertNotNull(fragments.findFragmentByTag(Keys.FRAGMENT_GET_MORE));
        // Switching tabs removes the previous tab's fragment, so its tag is no longer found.
        assertNull(fragments.findFragmentByTag(Keys.FRAGMENT_GET_COIN));
        click(R.id.btn_profile);
        assertNotNull(fragments.findFragmentByTag("profileFragment"));
        click(R.id.btn_get_coin);
        assertNotNull(fragments.findFragmentByTag(Keys.FRAGMENT_GET_COIN));
    }

    @Test
    public void redeemAndHistoryDropDownOpenTheirScreens() throws Exception {
        signIn("Home", "home-redeem@test.example");
        // With only one payout way enabled, redeem skips the choice dialog and starts
        // PaymentActivity with that way in KEY_SEND_1.
        Constant.isEnableRecharge = true;
        Constant.isPaypal = false;
        open();
        click(R.id.btn_redeem);
        Intent payment = shadowOf(home).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("recharge", payment.getStringExtra(Keys.KEY_SEND_1));
        Constant.isEnableRecharge = false;
        Constant.isPaypal = true;
        click(R.id.btn_redeem);
        assertEquals("paypal", shadowOf(home).getNextStartedActivity().getStringExtra(Keys.KEY_SEND_1));

        Constant.isEnableRecharge = true;
        // With both ways enabled, a choice dialog lists them in this order, and clicking item i
        // starts PaymentActivity with ways[i].
        String[] ways = {"recharge", "paypal"};
        for (int way = 0; way < ways.length; way++) {
            click(R.id.btn_redeem);
            ShadowAlertDialog choice = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals(Arrays.asList("Mobile recharge", "PayPal"), Arrays.asList(choice.getItems()));
            choice.clickOnItem(way);
            assertEquals(ways[way], shadowOf(home).getNextStartedActivity().getStringExtra(Keys.KEY_SEND_1));
        }

        // Tapping the balance opens the drop-down. Its views are built straight from the adapter:
        // item 0 starts the coin history and item 1 the payment history.
        click(R.id.txt_total_coin);
        Spinner drop = (Spinner) home.findViewById(R.id.sp_click_coin);
        drop.getAdapter().getDropDownView(0, null, drop).findViewById(R.id.tvContent).performClick();
        assertEquals(GetCoinHistoryActivity.class.getName(), startedActivity());
        drop.getAdapter().getDropDownView(1, null, drop).findViewById(R.id.tvContent).performClick();
        assertEquals(PaymentHistoryActivity.class.getName(), startedActivity());
    }

    @Test
    public void balanceSavedOnAnotherScreenShowsWhenHomeResumes() throws Exception {
        signIn("Home", "home-resume@test.example");
        open();
        // The balance is changed while home is stopped, as another screen would change it, and
        // must be read again on resume: 4321 shows as 4.321.
        controller.pause().stop();
        shared.saveBalance("4321");
        controller.restart().resume();
        assertEquals("4.321", ((TextView) home.findViewById(R.id.txt_total_coin)).getText().toString());
    }

    @Test
    public void referralCodeIsAcceptedOnceAndRewardsItsOwner() throws Exception {
        // The first user's code is kept. A second user then signs in and becomes the account that
        // open uses.
        String code = signIn("Friend", "home-friend@test.example").getReferral_code();
        signIn("Newcomer", "home-newcomer@test.example");
        open();
        enterReferralCode(code);
        // The newcomer is credited Constant.referralCoin and marked as having used a code.
        awaitBalance(String.valueOf(Constant.referralCoin));
        assertTrue(shared.getIsReferralCode());

        // A second entry of the code is refused. The code's owner, signed in again only to read
        // the account, holds Constant.inviteCoin.
        enterReferralCode(code);
        awaitToast("You have already entered a referral code");
        assertEquals(String.valueOf(Constant.inviteCoin),
                signIn("Friend", "home-friend@test.example").getAccount().getBalance());
    }

    @Test
    public void referralCodeIsRefused() throws Exception {
        signIn("Newcomer", "home-refused@test.example");
        open();
        // A blank code is rejected on the screen without waiting, while an unknown code is
        // rejected with the server's message. Neither changes the flag or the balance.
        enterReferralCode(" ");
        assertEquals(home.getString(R.string.error_referral_code_empty), ShadowToast.getTextOfLatestToast());
        enterReferralCode("NOCODE");
        awaitToast("Referral code NOCODE does not exist");
        assertFalse(shared.getIsReferralCode());
        assertEquals("0", shared.getBalance());
    }

    @Test
    public void installedSystemAppEarnsItsCoins() throws Exception {
        signIn("Installer", "home-install@test.example");
        AppCoin app = new AppCoin();
        app.setApp_code("com.example.quicknotes");
        app.setApp_title("Quick Notes");
        app.setAdsNetwork("system");
        app.setCoin(300);
        // The offer is set before open and must still be there after start, because the package is
        // not installed yet.
        Constant.appCoin = app;
        open();
        assertNotNull(Constant.appCoin);

        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.quicknotes";
        // After the package is installed, a pause and resume must credit the 300 coins and clear
        // the offer.
        shadowOf(home.getPackageManager()).installPackage(info);
        controller.pause().resume();
        awaitBalance("300");
        assertNull(Constant.appCoin);
        // The offer is recorded in listAppInstalled with its Gson JSON as the key, and the stored
        // value must end in -0.
        String opened = home.getSharedPreferences("listAppInstalled", Context.MODE_PRIVATE)
                .getString(new Gson().toJson(app), "");
        assertTrue(opened.endsWith("-0"));
    }

    @Test
    public void newerVersionOffersTheStorePage() throws Exception {
        signIn("Updater", "home-update@test.example");
        Constant.isUpdate = true;
        // versionCode 2 shows the update dialog on open, and OK opens the store page for
        // packageUpdate. With versionCode 1 further down, no dialog appears.
        Constant.versionCode = 2;
        Constant.packageUpdate = "com.example.newer";
        open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Constant.updateTitle, shadowOf(dialog).getTitle().toString());
        assertEquals(Constant.updateMessage, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("market://details?id=com.example.newer", shadowOf(home).getNextStartedActivity().getDataString());

        // A second open checks that the negative button only closes the dialog and starts nothing.
        open();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        Constant.versionCode = 1;
        // Clears the recorded dialogs, so a null latest dialog proves the third open showed none.
        ShadowAlertDialog.reset();
        open();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void proxyAddressGetsTheVpnDialog() throws Exception {
        signIn("Proxy", "home-proxy@test.example");
        Constant.enableCheckVpnProxy = true;
        // Asks the presenter for the local address, which may be null.
        String ip = new HomePresenter(new HomeModel()).getLocalIpAddress(context);
        // The address sent is one of this device's own.
        assertTrue(ip == null || NetworkInterface.getByInetAddress(InetAddress.getByName(ip)) != null);
        // String.valueOf turns null into the text null, so the add and the remove always get a
        // non-null entry.
        ip = String.valueOf(ip);
        server.proxyList.add(ip);
        // The finally block removes the entry so later tests are not flagged as proxies.
        try {
            open();
            waitForVpnDialog();
        } finally {
            server.proxyList.remove(ip);
        }
    }
}
