/*
 * Shared setup for PaymentActivity tests. signInWithCoins creates a user whose balance is set on
 * the test server and in shared preferences. open starts the screen for the payout way passed in
 * KEY_SEND_1. The other helpers click list rows, wait for the reply dialog and check the balance
 * both in storage and on screen. Subclasses must call open before any helper that reads activity.
 */
package com.renvetra.core.payment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.widget.TextView;

import com.renvetra.AppRobolectric;
import com.renvetra.R;
import com.renvetra.network.NUtilities;
import com.renvetra.utilities.CommonUtilities;
import com.renvetra.utilities.Keys;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signs a user in with coins earned on the stand-in server and opens PaymentActivity.
 */
abstract class PaymentTestBase extends AppRobolectric {
    protected PaymentActivity activity;

    protected void signInWithCoins(String email, int coins) throws Exception {
        signIn("Payer", email);
        // Not a listed country: no flag is fetched and the dial code falls back to +84.
        shared.saveCountry("XX");
        // Zero or negative coins skip the top-up and leave the sign-in balance as it is.
        if (coins > 0) {
            String json = "{\"request\":\"api\",\"function\":\"User.addMoreCoin\",\"session_id\":\""
                    + shared.getSessionId() + "\",\"parameters\":{\"inputData\":{\"add_coin\":" + coins + "}}}";
            String reply = NUtilities.getApiService().connectServer(Base64.encodeToString(json.getBytes("UTF-8"),
                    Base64.DEFAULT)).toBlocking().first().body();
            // The reply's account balance is saved, so the screen starts with the server's figure.
            shared.saveBalance(new JSONObject(reply).getJSONObject("account").getString("balance"));
        }
    }

    protected void open(String key) {
        Intent intent = new Intent(context, PaymentActivity.class).putExtra(Keys.KEY_SEND_1, key);
        activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().visible().get();
        shadowOf(getMainLooper()).idle();
    }

    protected void clickRow(int id, int position) {
        // Idling before the lookup lets the list lay out, so the holder at that position exists.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = (RecyclerView) activity.findViewById(id);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Waits for the reply dialog (not the progress or confirm dialog) and returns its message.
     */
    protected String awaitResult() throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                // ProgressDialog is itself an AlertDialog, so it has to be ruled out by type. The
                // wait ends once the latest dialog is showing and is not a progress dialog.
                return dialog.isShowing() && !(dialog instanceof ProgressDialog);
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }

    protected void assertBalance(String balance) {
        assertEquals(balance, shared.getBalance());
        // The label shows the balance through CommonUtilities.formatPoint, so the stored and
        // displayed forms must agree.
        assertEquals(CommonUtilities.formatPoint(Integer.parseInt(balance)),
                ((TextView) activity.findViewById(R.id.txt_total_coin)).getText().toString());
    }
}
