/*
 * Robolectric tests for the get-coin tab inside MainActivity, run against the server field that
 * answers its requests. Tests sign in, then set up installed packages through the shadow package
 * manager. They also seed two preference files keyed by AppCoin JSON: appNextInstalled holds
 * clicked offers with a time value, and listAppInstalled holds installed apps valued as
 * time-dash-count. Each test then opens home and polls until the lists or the balance settle. age
 * shifts stored times back to simulate hours passing without sleeping. Lists are read through the
 * adapter, while clicks need the laid-out holder.
 */
package com.renvetra.core.getcoin;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvetra.AppRobolectric;
import com.renvetra.R;
import com.renvetra.core.getcoin.entity.AppCoin;
import com.renvetra.core.home.MainActivity;
import com.renvetra.utilities.Constant;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The get-coin tab inside the home screen: offered apps, install rewards and daily open rewards.
 */
@Config(qualifiers = "w360dp-h900dp")
public class GetCoinTest extends AppRobolectric {
    /**
     * One hour in milliseconds, 60 × 60 × 1000, used to age stored times.
     */
    private static final long HOUR = 3600000L;

    private MainActivity home;

    /**
     * Constant fields are static and outlive a test. appCoin is cleared so a later check reads
     * only what this test's click set, and isLoginRepeat starts true in every test.
     */
    @Before
    public void resetConstants() {
        Constant.appCoin = null;
        Constant.isLoginRepeat = true;
    }

    /**
     * Idling the main looper lets work posted during setup run before assertions read views.
     */
    private void openHome() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Each test uses its own email, and this helper blocks until the offer list has finished
     * loading.
     */
    private void openOffers(String email) throws Exception {
        signIn("Get Coin", email);
        openHome();
        waitForOffers();
    }

    /**
     * Each row as "title button", read through the tab's own adapter; a loading row as "loading".
     */
    private List<String> rows(int listId) {
        RecyclerView list = (RecyclerView) home.findViewById(listId);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        // Binds a fresh holder for every adapter position, so rows off screen are read too, not
        // only attached children.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView title = (TextView) holder.itemView.findViewById(R.id.txt_title);
            // A row titled Quick Notes with the button text +100 becomes "Quick Notes +100".
            rows.add(title == null ? "loading" : title.getText() + " "
                    + ((TextView) holder.itemView.findViewById(R.id.btn_install)).getText());
        }
        return rows;
    }

    private List<String> waitForOffers() throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> rows = rows(R.id.rc_app_install);
                // Done only when rows exist and none is still loading; an empty list keeps the
                // wait going.
                return !rows.isEmpty() && !rows.contains("loading");
            }
        });
        return rows(R.id.rc_app_install);
    }

    private void clickRow(int listId, int position) {
        RecyclerView list = (RecyclerView) home.findViewById(listId);
        // Needs the row laid out: findViewHolderForAdapterPosition returns null for an unattached
        // position and the click then throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private String latestMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private Intent pressOk() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Returns the intent started by the OK button, or null when none was started.
        return shadowOf(home).getNextStartedActivity();
    }

    private void waitForBalance(final int balance) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The balance is stored as a string, so the expected number is compared in string
                // form.
                return shared.getBalance().equals(String.valueOf(balance));
            }
        });
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // Registers a bare package so the app sees it as installed; no launcher activity is added
        // here, unlike storeInstalled.
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Moves every stored time of the preferences file back by the given milliseconds.
     */
    private void age(String name, long millis) {
        SharedPreferences.Editor editor = prefs(name).edit();
        // Reads every entry from one snapshot while writing through a single editor, applied once
        // at the end.
        for (Map.Entry<String, ?> entry : prefs(name).getAll().entrySet()) {
            // Splits only at the first dash, so aging "5000-2" by 1000 gives "4000-2" and a plain
            // "5000" gives "4000". Each value must start with a parseable long, or parseLong
            // throws.
            String[] value = entry.getValue().toString().split("-", 2);
            editor.putString(entry.getKey(), (Long.parseLong(value[0]) - millis) + (value.length > 1 ? "-" + value[1] : ""));
        }
        editor.apply();
    }

    @Test
    public void listShowsSystemAppsThenAppNextOffersNotInstalled() throws Exception {
        signIn("Offers", "list@getcoin.test");
        // Installed before the list loads; five rows are expected, while tests with nothing
        // installed see six.
        install("com.example.recipebox");
        openHome();
        assertEquals(Arrays.asList("Quick Notes +100", "Lunar Calendar +80", "Bright Light +60",
                "Puzzle Garden +50", "Word Sprint +37"), waitForOffers());
    }

    @Test
    public void appNextOfferStoresClickShowsWaitGuideOpensStoreThenWaits() throws Exception {
        openOffers("click@getcoin.test");
        // Position 5 is the Word Sprint offer, as the store link asserted below confirms.
        clickRow(R.id.rc_app_install, 5);
        assertEquals(Constant.appNextGuideWait, latestMessage());
        assertEquals("market://details?id=com.example.wordsprint", pressOk().getDataString());
        // The single stored key is the clicked offer serialized as AppCoin JSON.
        String stored = prefs("appNextInstalled").getAll().keySet().iterator().next();
        assertEquals("com.example.wordsprint", new Gson().fromJson(stored, AppCoin.class).getApp_code());

        // Reopening home after the click lists the pending offer first, with a Wait button.
        openHome();
        assertEquals("Word Sprint Wait", waitForOffers().get(0));
    }

    @Test
    public void systemAppGuideIsItsOwnMessageElseTheDefaultAndMarksTheApp() throws Exception {
        openOffers("system@getcoin.test");
        clickRow(R.id.rc_app_install, 0);
        assertEquals("Open Quick Notes once after installing it.", latestMessage());
        assertEquals("com.example.quicknotes", Constant.appCoin.getApp_code());
        assertEquals("market://details?id=com.example.quicknotes", pressOk().getDataString());

        // This offer has no guide of its own, so the default message shows, and Constant.appCoin
        // still records the clicked app.
        clickRow(R.id.rc_app_install, 2);
        assertEquals("Install the app and open it to get your coins.", latestMessage());
        assertEquals("com.example.flashlight", Constant.appCoin.getApp_code());
    }

    @Test
    public void appNextInstallPastWaitIsRewardedThenListedOnOpenAppNextDay() throws Exception {
        openOffers("install@getcoin.test");
        int before = Integer.parseInt(shared.getBalance());
        // Both offers are clicked, but only Word Sprint is installed below.
        clickRow(R.id.rc_app_install, 3);
        clickRow(R.id.rc_app_install, 5);
        // Two hours back moves the click past the waiting period, so the install is rewarded on
        // the next open.
        age("appNextInstalled", 2 * HOUR);
        install("com.example.wordsprint");

        openHome();
        // The reward equals Word Sprint's offer of +37.
        waitForBalance(before + 37);
        assertEquals("You were add coin when installed app Word Sprint", latestMessage());
        assertTrue(prefs("appNextInstalled").getAll().isEmpty());
        // The just-rewarded app is not offered for opening yet; after its time is aged a day it
        // appears with +7.
        assertEquals(Arrays.asList(), rows(R.id.rc_open_app));

        age("listAppInstalled", 24 * HOUR);
        openHome();
        assertEquals(Arrays.asList("Word Sprint +7"), rows(R.id.rc_open_app));
    }

    @Test
    public void appNextInstallsPastWaitAreEachRewardedAndListedOnce() throws Exception {
        openOffers("installs@getcoin.test");
        clickRow(R.id.rc_app_install, 3);
        clickRow(R.id.rc_app_install, 5);
        age("appNextInstalled", 2 * HOUR);
        // Both installs are rewarded on one open, and each becomes its own listAppInstalled entry.
        install("com.example.puzzlegarden");
        install("com.example.wordsprint");

        openHome();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return prefs("appNextInstalled").getAll().isEmpty();
            }
        });
        assertEquals(2, prefs("listAppInstalled").getAll().size());
    }

    @Test
    public void installRewardLostToTheNetworkIsReportedAndKept() throws Exception {
        signIn("Offline", "offline@getcoin.test");
        install("com.example.puzzlegarden");
        AppCoin app = new AppCoin();
        app.setApp_code("com.example.puzzlegarden");
        app.setAdsNetwork("AppNext");
        // A clicked offer three hours old is stored directly, then the server is cut off, so both
        // the list and reward requests fail.
        prefs("appNextInstalled").edit().putString(new Gson().toJson(app), String.valueOf(System.currentTimeMillis() - 3 * HOUR)).apply();
        serverDown();

        openHome();
        // one report for the list, one for the install reward
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.shownToastCount() == 2;
            }
        });
        // The unrewarded entry is kept for a later attempt.
        assertEquals(1, prefs("appNextInstalled").getAll().size());
    }

    /**
     * Stores an installed, launchable AppNext app as GetCoinFragment does, installed the given
     * milliseconds ago and not yet rewarded for opening.
     */
    private AppCoin storeInstalled(String packageName, String title, int coin, long age) {
        AppCoin app = new AppCoin();
        app.setApp_code(packageName);
        app.setApp_title(title);
        app.setCoin(coin);
        app.setAdsNetwork("AppNext");
        // The value is install time then open count: an app installed 26 hours ago with count 0 is
        // stored as (now minus 26 h)-0.
        prefs("listAppInstalled").edit().putString(new Gson().toJson(app), (System.currentTimeMillis() - age) + "-0").apply();
        // A MAIN/LAUNCHER activity is added so the open flow can resolve and launch the package.
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
        return app;
    }

    private void openAndAwait(String row, String packageName, int balance) throws Exception {
        // Finds the row by its text, so the order of rows does not matter.
        clickRow(R.id.rc_open_app, rows(R.id.rc_open_app).indexOf(row));
        assertEquals(Constant.messageOpenApp, latestMessage());
        // OK must start an intent aimed at the app's own package.
        assertEquals(packageName, pressOk().getPackage());
        waitForBalance(balance);
    }

    @Test
    public void openAppRewardsEachAppOnceOnItsOwnDay() throws Exception {
        signIn("Opener", "open@getcoin.test");
        int before = Integer.parseInt(shared.getBalance());
        // Installed 50 and 26 hours ago. After one open each, the counts end in -2 and -1,
        // matching the whole days since install.
        AppCoin garden = storeInstalled("com.example.puzzlegarden", "Puzzle Garden", 50, 50 * HOUR);
        AppCoin sprint = storeInstalled("com.example.wordsprint", "Word Sprint", 37, 26 * HOUR);

        openHome();
        assertEquals(2, rows(R.id.rc_open_app).size());
        // Puzzle Garden, with a coin of 50, pays +10, so the balance goes to before+10; Word
        // Sprint then adds 7, reaching before+17.
        openAndAwait("Puzzle Garden +10", "com.example.puzzlegarden", before + 10);
        assertEquals(Arrays.asList("Word Sprint +7"), rows(R.id.rc_open_app));
        openAndAwait("Word Sprint +7", "com.example.wordsprint", before + 17);
        assertEquals(Arrays.asList(), rows(R.id.rc_open_app));
        assertTrue(prefs("listAppInstalled").getString(new Gson().toJson(garden), "").endsWith("-2"));
        assertTrue(prefs("listAppInstalled").getString(new Gson().toJson(sprint), "").endsWith("-1"));

        // One day later, both apps are listed again.
        age("listAppInstalled", 24 * HOUR);
        openHome();
        assertEquals(2, rows(R.id.rc_open_app).size());
    }

    @Test
    public void openAppUninstalledBeforeOkOpensNothing() throws Exception {
        signIn("Remover", "removed@getcoin.test");
        storeInstalled("com.example.puzzlegarden", "Puzzle Garden", 50, 26 * HOUR);
        openHome();
        clickRow(R.id.rc_open_app, 0);
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        // The app is removed after the dialog shows but before OK, so OK must start nothing.
        packages.removeActivity(new ComponentName("com.example.puzzlegarden", "com.example.puzzlegarden.Main"));
        packages.removePackage("com.example.puzzlegarden");
        assertNull(pressOk());
    }

    /**
     * Get-coin pages at work under the fragment manager, in its fragments and theirs.
     */
    private int getCoinPages(FragmentManager manager) {
        int pages = 0;
        for (Fragment fragment : manager.getFragments() == null ? new ArrayList<Fragment>() : manager.getFragments()) {
            // Counts GetCoinFragment instances directly and recurses into the child managers of
            // any others. A null fragment list or a null slot counts as zero.
            pages += fragment instanceof GetCoinFragment ? 1 : fragment == null ? 0 : getCoinPages(fragment.getChildFragmentManager());
        }
        return pages;
    }

    @Test
    public void tabsLeftAndReopenedOrRecreatedKeepOnePage() throws Exception {
        signIn("Pager", "pager@getcoin.test");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = controller.get();
        waitForOffers();
        // Leaving the tab and coming back must not add a second page.
        tap(home, home.findViewById(R.id.btn_get_more));
        tap(home, home.findViewById(R.id.btn_get_coin));
        assertEquals(1, getCoinPages(home.getSupportFragmentManager()));
        // After recreation the list loads again, and there must still be exactly one page.
        home = controller.recreate().get();
        assertEquals(6, waitForOffers().size());
        assertEquals(1, getCoinPages(home.getSupportFragmentManager()));
    }

    @Test
    public void expiredSessionLogsInAgainAndReloadsTheList() throws Exception {
        signIn("Expired", "expired@getcoin.test");
        // A stale session id forces the log-in-again path before the list can load.
        shared.saveSessionId("expired");
        openHome();
        assertEquals(6, waitForOffers().size());
        assertNotEquals("expired", shared.getSessionId());
    }

    @Test
    public void vpnReplyShowsVpnDialog() throws Exception {
        signIn("Vpn", "vpn@getcoin.test");
        // The loopback address on the proxy list is expected to bring the VPN dialog. It is
        // removed in finally so it does not linger if the wait fails.
        server.proxyList.add("127.0.0.1");
        try {
            openHome();
            waitForVpnDialog();
        } finally {
            server.proxyList.remove("127.0.0.1");
        }
    }
}
