/*
 * Robolectric tests for the coin-history and payment-history screens, run against the test server
 * that AppRobolectric provides. Each test signs in a new user and seeds that user's data. It does
 * this either by sending API calls straight to the server with serverCall or by scripting a raw
 * reply with serverReplies. It then opens a screen and waits for the asynchronous load to fill the
 * list or show the empty notice. openAndWaitForRow and assertEmptyNotice set the activity field,
 * and report, awaitToast and refreshAndAssertListShown read it, so one of those openers must run
 * first.
 */
package com.renvetra.core.history;

import android.app.AlertDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvetra.AppRobolectric;
import com.renvetra.R;
import com.renvetra.base.BaseActivity;
import com.renvetra.network.NUtilities;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The coin and payment history screens against the stand-in server.
 */
public class HistoryTest extends AppRobolectric {
    /**
     * The screen under test. Each opener replaces it, so the helpers always act on the screen
     * opened most recently.
     */
    private BaseActivity activity;

    @Test
    public void coinHistoryListsWhatTheServerHolds() throws Exception {
        signIn("Coin", "coin-history@example.com");
        // Seeds one coin entry titled Bonus worth 300, so the first row shows that title and the
        // amount with a plus sign.
        serverCall("User.addMoreCoin", "{\"add_coin\":300,\"data\":\"Bonus\"}");
        View row = openAndWaitForRow(GetCoinHistoryActivity.class);
        assertEquals("Bonus", text(row, R.id.txt_title_history));
        assertEquals("+300", text(row, R.id.txt_coin_history));
    }

    @Test
    public void coinHistoryEmptyShowsItsNotice() throws Exception {
        signIn("Coin", "coin-empty@example.com");
        assertEmptyNotice(GetCoinHistoryActivity.class, R.string.error_list_empty);
    }

    @Test
    public void paymentHistoryEmptyShowsItsNotice() throws Exception {
        signIn("Payer", "payment-empty@example.com");
        assertEmptyNotice(PaymentHistoryActivity.class, R.string.error_payment_list_empty);
    }

    @Test
    public void paymentsListedAndReportedByTheirType() throws Exception {
        signIn("Payer", "payment-report@example.com");
        // Adds enough coins for both payments below, which leaves the list holding one row per
        // payment type.
        serverCall("User.addMoreCoin", "{\"add_coin\":2000}");
        serverCall("Account.PaypalPayment", "{\"amount\":\"1\",\"paypal_id\":\"payer@example.com\"}");
        serverCall("Purchase.Payment", "{\"operatorSlug\":\"lotus-mobile-vn\",\"valuePackage\":\"20000\",\"number\":\"84901234567\"}");
        // The recharge, made last, is expected at position 0, and the earlier payment at position
        // 1.
        View row = openAndWaitForRow(PaymentHistoryActivity.class);
        assertEquals("RECHARGE", text(row, R.id.txt_title_history));
        assertEquals("84901234567", text(row, R.id.txt_account_receive));
        // The server refuses a report sent under the other payment type's function.
        report(0, "Not received");
        // awaitToast also requires the report dialog to have been dismissed once the success toast
        // appears.
        awaitToast(R.string.report_success);
        report(1, "Still waiting");
        awaitToast(R.string.report_success);
    }

    @Test
    public void reportWithEmptyMessageIsRefused() throws Exception {
        signIn("Payer", "payment-empty-report@example.com");
        serverCall("User.addMoreCoin", "{\"add_coin\":1000}");
        serverCall("Account.PaypalPayment", "{\"amount\":\"1\",\"paypal_id\":\"payer@example.com\"}");
        openAndWaitForRow(PaymentHistoryActivity.class);
        report(0, "   ");
        // The toast is checked right after the OK click is handled, with no wait, so a message of
        // only spaces must already be refused as empty by then.
        assertEquals(activity.getString(R.string.error_message_report), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshAfterAnEmptyLoadShowsTheList() throws Exception {
        signIn("Payer", "refresh-after-empty@example.com");
        // Each screen is first opened with no data. Data is then added, and a pull-to-refresh must
        // bring the list in and hide the notice.
        assertEmptyNotice(GetCoinHistoryActivity.class, R.string.error_list_empty);
        serverCall("User.addMoreCoin", "{\"add_coin\":1000}");
        refreshAndAssertListShown();
        // The coin top-up adds no payment row, so the payment screen is still empty at this point.
        assertEmptyNotice(PaymentHistoryActivity.class, R.string.error_payment_list_empty);
        serverCall("Account.PaypalPayment", "{\"amount\":\"1\",\"paypal_id\":\"payer@example.com\"}");
        refreshAndAssertListShown();
    }

    @Test
    public void paymentsWithoutTypeOrWholeCoinFigureAreListedAndReported() throws Exception {
        signIn("Payer", "payment-odd-rows@example.com");
        // A scripted reply with three unusual rows: one with no payment type, one with a
        // fractional coin figure and one with no coin figure at all.
        serverReplies(200, "{\"status\":\"0\",\"payment_history\":[{\"date\":\"2026-01-02\",\"minus_coin\":\"1500\"},"
                + "{\"date\":\"2026-01-01\",\"payment_type\":\"RECHARGE\",\"minus_coin\":\"12.5\"},"
                + "{\"date\":\"2026-01-01\",\"payment_type\":\"RECHARGE\"}]}");
        View row = openAndWaitForRow(PaymentHistoryActivity.class);
        // The whole figure 1500 is grouped with a dot and gets a minus sign, 12.5 is shown as
        // sent, and a missing figure leaves the text empty.
        assertEquals("-1.500", text(row, R.id.txt_coin_history));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rc_history);
        assertEquals("12.5", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.txt_coin_history));
        assertEquals("", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.txt_coin_history));
        // A refused report closes its progress dialog.
        serverReplies(200, "{\"status\":\"1\",\"message\":\"Refused\"}");
        report(0, "Not received");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowAlertDialog.getLatestAlertDialog().isShowing();
            }
        });
    }

    private void refreshAndAssertListShown() throws Exception {
        // The refresh listener is read by reflection from SwipeRefreshLayout's private mListener
        // field and called directly, which runs the same reload a swipe would. This ties the
        // helper to that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.sw_history))).onRefresh();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rc_history);
        // Waits until the reload puts at least one row in the adapter, then checks that the list
        // has replaced the empty notice.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() > 0;
            }
        });
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txt_notify_history).getVisibility());
    }

    private void serverCall(String function, String inputData) throws Exception {
        // Builds the request envelope with the function name, the signed-in session id from
        // shared, and inputData nested under parameters. The envelope is then Base64-encoded.
        String json = "{\"request\":\"api\",\"function\":\"" + function + "\",\"session_id\":\""
                + shared.getSessionId() + "\",\"parameters\":{\"inputData\":" + inputData + "}}";
        // toBlocking().first() waits for the reply, so the data is on the server before the screen
        // is opened. The reply body is not checked.
        NUtilities.getApiService().connectServer(Base64.encodeToString(json.getBytes("UTF-8"), Base64.DEFAULT))
                .toBlocking().first();
    }

    private View openAndWaitForRow(Class<? extends BaseActivity> screen) throws Exception {
        // visible() attaches the window so the RecyclerView can lay out and its view holders can
        // be found by position.
        activity = Robolectric.buildActivity(screen).setup().visible().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rc_history);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() > 0;
            }
        });
        // Idling the main looper lets the posted layout pass finish. Without a laid-out list,
        // findViewHolderForAdapterPosition can return null.
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private void assertEmptyNotice(Class<? extends BaseActivity> screen, int notice) throws Exception {
        // The screen is not made visible here, because only the notice text and the list
        // visibility are checked.
        activity = Robolectric.buildActivity(screen).setup().get();
        final TextView notify = (TextView) activity.findViewById(R.id.txt_notify_history);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait ends once the notice has any text, which is taken to mean the load has
                // finished.
                return notify.getText().length() > 0;
            }
        });
        assertEquals(activity.getString(notice), notify.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.rc_history).getVisibility());
    }

    /**
     * Taps the row's report link, confirms, types the message and sends it.
     */
    private void report(int position, String message) {
        // Clears earlier toasts so that later checks only see what this report produced.
        ShadowToast.reset();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rc_history);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txt_report_error).performClick();
        // The first OK confirms the report prompt, and the second sends the typed message. Each
        // click idles the main looper, so the next dialog is already showing when it is looked up.
        clickOk();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.etMessageReport)).setText(message);
        clickOk();
    }

    private void clickOk() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void awaitToast(int message) throws Exception {
        final String expected = activity.getString(message);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The toast alone is not enough: the report dialog must also be closed.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
