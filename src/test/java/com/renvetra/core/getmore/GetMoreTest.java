/*
 * Robolectric tests for the get-more tab of MainActivity and the screens and rewards its rows lead
 * to. openGetMore signs in, builds home and switches to the tab. clickRow then finds an attached
 * row by title, checks the title has room for its full text, and clicks it. Rewards are confirmed
 * by polling the saved balance, and failures are read from the latest toast or dialog through
 * Robolectric's shadows.
 */
package com.renvetra.core.getmore;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.playerize.superrewards.StubOfferWallActivity;
import com.renvetra.AppRobolectric;
import com.renvetra.R;
import com.renvetra.core.home.MainActivity;
import com.renvetra.core.lucky.LuckyWheelActivity;
import com.renvetra.utilities.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The get-more tab inside the home screen: its rows and the screens and rewards they lead to.
 */
@Config(qualifiers = "w360dp-h900dp")
public class GetMoreTest extends AppRobolectric {

    private MainActivity home;

    private MainActivity openGetMore(String email) throws Exception {
        signIn("Get More", email);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is opened by its button, and idling lets the switch and list layout finish
        // before rows are searched.
        home.findViewById(R.id.btn_get_more).performClick();
        shadowOf(getMainLooper()).idle();
        return home;
    }

    private void clickRow(int title) {
        RecyclerView list = (RecyclerView) home.findViewById(R.id.rc_get_more);
        // Only attached children are searched, so a row outside the laid-out area is reported as
        // missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView rowTitle = (TextView) row.findViewById(R.id.txt_title);
            if (rowTitle.getText().toString().equals(home.getString(title))) {
                // Fails when the title view is narrower than its measured text, meaning the text
                // would be cut.
                assertTrue("no room for " + rowTitle.getText(), rowTitle.getWidth() >= rowTitle.getPaint().measureText(rowTitle.getText().toString()));
                row.performClick();
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no attached row shows that title.
        throw new AssertionError("no row " + home.getString(title));
    }

    private void waitForBalance(final int balance) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shared.getBalance().equals(String.valueOf(balance));
            }
        });
    }

    private String latestMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void fanPageRowOpensFacebookPage() throws Exception {
        openGetMore("fan@getmore.test");
        clickRow(R.string.title_like_fanpage);
        Intent fanPage = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, fanPage.getAction());
        assertEquals("https://www.facebook.com/" + Constant.idFanpage, fanPage.getDataString());
    }

    @Test
    public void superRewardsRowOpensOfferWallForTheUser() throws Exception {
        openGetMore("offers@getmore.test");
        // The offer wall intent must carry the signed-in user's id.
        clickRow(R.string.superrewards);
        Intent offers = shadowOf(home).getNextStartedActivity();
        assertEquals(StubOfferWallActivity.class.getName(), offers.getComponent().getClassName());
        assertEquals(shared.getUserId(), offers.getStringExtra(StubOfferWallActivity.EXTRA_USER_ID));
    }

    @Test
    public void tapGameAndWheelRowsOpenTheirScreens() throws Exception {
        openGetMore("rows@getmore.test");
        clickRow(R.string.click_get_coin);
        assertEquals(ClickGetCoinActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        clickRow(R.string.lucky_wheel);
        assertEquals(LuckyWheelActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dailyCheckInOnceADayThenCountsDown() throws Exception {
        openGetMore("daily@getmore.test");
        int before = Integer.parseInt(shared.getBalance());
        clickRow(R.string.daily_login);
        View checkIn = home.findViewById(R.id.btn_check_in);
        checkIn.performClick();
        // The balance must rise by exactly the daily check-in coin.
        waitForBalance(before + Constant.coinDailyLogin);
        assertEquals("You receive +" + Constant.coinDailyLogin + " coin", latestMessage());

        // Dismissing the reward dialog shows a countdown in the top title, which right after
        // check-in contains 23:59.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(((TextView) home.findViewById(R.id.txt_title_top)).getText().toString().contains("23:59"));

        // A second check-in on the same day is refused with a toast.
        checkIn.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Sorry, You have checked in today", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkInWithExpiredSessionLogsInAgainAndRetries() throws Exception {
        openGetMore("relogin@getmore.test");
        int before = Integer.parseInt(shared.getBalance());
        // The session id is replaced and isLoginRepeat set, so check-in must log in again; a new
        // session id proves it did.
        shared.saveSessionId("expired");
        Constant.isLoginRepeat = true;
        clickRow(R.string.daily_login);
        home.findViewById(R.id.btn_check_in).performClick();
        waitForBalance(before + Constant.coinDailyLogin);
        assertNotEquals("expired", shared.getSessionId());
    }

    @Test
    public void adColonyVideoAddsCoinsAndCountsTheShow() throws Exception {
        openGetMore("video@getmore.test");
        int before = Integer.parseInt(shared.getBalance());
        clickRow(R.string.adcolony);
        waitForBalance(before + Constant.adcolonyCoin);
        assertEquals("You receive +" + Constant.adcolonyCoin + " coin", latestMessage());
        // Each played video adds one to the stored show count.
        assertEquals(1, shared.getCountAdcolonyShow());
    }

    @Test
    public void adColonyDailyLimitRefusesTheSameDayAndPlaysTheNextDay() throws Exception {
        openGetMore("limit@getmore.test");
        int before = Integer.parseInt(shared.getBalance());
        // With a limit of 3 and 10 coins per video, the balance would step to before+10, +20 and
        // +30. The fourth click is then refused and the count stays 3.
        for (int video = 1; video <= Constant.countDailyAdcolony; video++) {
            clickRow(R.string.adcolony);
            waitForBalance(before + video * Constant.adcolonyCoin);
        }
        clickRow(R.string.adcolony);
        assertEquals("No Video!", ShadowToast.getTextOfLatestToast());
        assertEquals(Constant.countDailyAdcolony, shared.getCountAdcolonyShow());

        // Moving the stored video time back one day (86 400 000 ms) lifts the limit, so one more
        // video pays, reaching before+40 in that example.
        shared.saveAdcolonyTime(shared.getAdcolonyTime() - 86400000L);
        clickRow(R.string.adcolony);
        waitForBalance(before + (Constant.countDailyAdcolony + 1) * Constant.adcolonyCoin);
    }

    @Test
    public void videoRewardFailureClosesLoadingAndSaysSo() throws Exception {
        openGetMore("fail@getmore.test");
        // A dead connection and an HTTP 500 with an empty body must both end the same way.
        serverDown();
        videoFails();
        serverReplies(500, "");
        videoFails();
    }

    private void videoFails() throws Exception {
        clickRow(R.string.adcolony);
        // Captured right after the click, while it is showing; the wait then polls until it is
        // hidden.
        final Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !loading.isShowing();
            }
        });
        assertEquals("Cannot connect to the server, please try again.", ShadowToast.getTextOfLatestToast());
        // Cleared so the second call reads its own toast and not the first one's.
        ShadowToast.reset();
    }

    @Test
    public void videoRewardThroughVpnShowsVpnDialog() throws Exception {
        openGetMore("vpn@getmore.test");
        server.proxyList.add("127.0.0.1");
        try {
            clickRow(R.string.adcolony);
            waitForVpnDialog();
        } finally {
            server.proxyList.remove("127.0.0.1");
        }
    }

    @Test
    public void eachTapSendsOneCoinAndSavesBalance() throws Exception {
        signIn("Tapper", "tap@getmore.test");
        int before = Integer.parseInt(shared.getBalance());
        // Started directly, without going through the home screen.
        ClickGetCoinActivity activity = Robolectric.setupActivity(ClickGetCoinActivity.class);
        tap(activity, activity.findViewById(R.id.img_character_click));
        waitForBalance(before + 1);
        // One tap also records one click in saved state.
        assertEquals(1, shared.getCoinClicked());
    }
}
