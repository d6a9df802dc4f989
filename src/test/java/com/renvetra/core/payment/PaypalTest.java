/*
 * Tests the PayPal payout screen end to end under Robolectric. Each test signs in with a coin
 * balance and opens the "paypal" screen. payOut then drives the amount list, the PayPal id dialog
 * and the confirmation alert. Results read through awaitResult are compared with the text that
 * success formats. openWithExpiredSession plants a stale session id so the re-login path runs, and
 * scripted server replies cover the failure messages.
 */
package com.renvetra.core.payment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.renvetra.R;
import com.renvetra.utilities.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaypalTest extends PaymentTestBase {

    /**
     * Picks the amount at position ("1,5,10" USD at 1000 coins each), enters the PayPal id and
     * confirms.
     */
    private void payOut(int position, String paypalId) {
        clickRow(R.id.rc_paypal, position);
        // The latest dialog at this point is the PayPal id input that the row click opened.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edtPaypalId)).setText(paypalId);
        input.findViewById(R.id.btPayment).performClick();
        // The confirmation alert follows the payment button, and its positive button sends the
        // payout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted before the caller waits for the
        // result.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Opens the PayPal screen with a session the server no longer knows; reLogin sets the one-time
     * re-login flag.
     */
    private void openWithExpiredSession(String email, int coins, boolean reLogin) throws Exception {
        signInWithCoins(email, coins);
        // The server does not know this id, so the first payout fails with a session error unless
        // a re-login follows.
        shared.saveSessionId("expired");
        // Set before open so that the screen starts with the flag this test wants, whatever a
        // previous test left in the static field.
        Constant.isLoginRepeat = reLogin;
        open("paypal");
    }

    private String success(String paypalId, String usd, String balance) {
        return String.format(activity.getString(R.string.result_paypal_success), paypalId, usd + " USD", usd, balance);
    }

    @Test
    public void paypalPayoutToNewBalance() throws Exception {
        signInWithCoins("paypal.job@example.com", 6000);
        open("paypal");
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rc_paypal))
                .getAdapter().getItemCount());
        // Row 1 is 5 USD, worth 5000 coins, so a balance of 6000 falls to 1000.
        payOut(1, "payee@example.com");
        assertEquals(success("payee@example.com", "5", "1000"), awaitResult());
        assertBalance("1000");
    }

    @Test
    public void expiredSessionReLogsInAndSendsAgain() throws Exception {
        openWithExpiredSession("paypal.session@example.com", 1000, true);
        payOut(0, "payee@example.com");
        // Row 0 is 1 USD, worth 1000 coins, so the whole balance of 1000 is spent.
        assertEquals(success("payee@example.com", "1", "0"), awaitResult());
        // The re-login replaced the stale session id that was saved before.
        assertNotEquals("expired", shared.getSessionId());
    }

    @Test
    public void reLoginResendsTheConfirmedAmount() throws Exception {
        openWithExpiredSession("paypal.resend@example.com", 6000, true);
        payOut(0, "payee@example.com");
        // This is the latest alert after confirming, and the test waits until it stops showing
        // before clicking.
        final AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !progress.isShowing();
            }
        });
        // While the re-login runs, the user picks another amount.
        ((RecyclerView) activity.findViewById(R.id.rc_paypal)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The balance 5000 is 6000 minus 1000, which shows that the resend used the confirmed row
        // 0 and not row 1, which was clicked later.
        assertEquals(success("payee@example.com", "1", "5000"), awaitResult());
    }

    @Test
    public void failedPayoutsAreReported() throws Exception {
        openWithExpiredSession("paypal.failed@example.com", 1000, false);
        payOut(0, "payee@example.com");
        // With the re-login flag off, the session error is reported with its code as a prefix.
        assertTrue(awaitResult().startsWith("SESSION_INVALID:"));

        // A well-formed reply with status "0" gives the generic server error.
        serverReplies(200, "{\"status\":\"0\"}");
        payOut(0, "payee@example.com");
        assertEquals("Error connect server!", awaitResult());

        serverReplies(200, "not json");
        payOut(0, "payee@example.com");
        // An unparseable body is reported only through a toast, so the test polls the toast text
        // instead of calling awaitResult.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Cannot connect to the server, please try again.".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void refusals() throws Exception {
        signInWithCoins("paypal.refusals@example.com", 1000);
        open("paypal");
        clickRow(R.id.rc_paypal, 1);
        // 1000 coins are fewer than the 5000 that row 1 needs.
        assertEquals("Coin is not enough!", ShadowToast.getTextOfLatestToast());

        clickRow(R.id.rc_paypal, 0);
        // The payment button is pressed with the PayPal id field left empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.btPayment).performClick();
        assertEquals("Paypal Id is empty!", ShadowToast.getTextOfLatestToast());
    }
}
