/*
 * Tests the phone top-up flow under Robolectric. A number is looked up, and the operator that is
 * found and its packages appear in a package fragment. A package is then bought once the
 * confirmation checkbox is ticked. lookUp enters the number and waits for the fragment tagged
 * "chosePackageFragment". The tests then click rows and buttons and check the toasts, awaitResult
 * and the balance. They also cover changing the operator, searching the country flag picker, and
 * each refusal.
 */
package com.renvetra.core.payment;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.renvetra.R;
import com.renvetra.core.payment.adapter.AdapterFlagCountry;
import com.renvetra.utilities.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RechargeTest extends PaymentTestBase {

    /**
     * Looks the number up; the packages of the found operator worth at least
     * minAmountRecharge coins are listed (2200 and 4400 of 880, 2200, 4400).
     */
    private RecyclerView lookUp(String number) throws Exception {
        return lookUp(number, false);
    }

    /**
     * With thenServerDown, the server goes down once the number is sent, so later lookups fail.
     */
    private RecyclerView lookUp(String number, boolean thenServerDown) throws Exception {
        // Set before open so that every lookup filters with the same threshold, whatever a
        // previous test left in the static field.
        Constant.minAmountRecharge = 1000;
        open("recharge");
        ((EditText) activity.findViewById(R.id.editPhoneNumber)).setText(number);
        activity.findViewById(R.id.btnRecharge).performClick();
        if (thenServerDown) {
            // Called only after the click, so the number's own request has already gone out and
            // only the later requests fail.
            serverDown();
        }
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The package fragment is added with this tag once the lookup has answered.
                return activity.getSupportFragmentManager().findFragmentByTag("chosePackageFragment") != null;
            }
        });
        // Idling lays out the fragment's views so the package list below can be found and counted.
        shadowOf(getMainLooper()).idle();
        return (RecyclerView) activity.findViewById(R.id.listViewPackage);
    }

    private String operatorShown() {
        return ((TextView) activity.findViewById(R.id.txt_refill_operator)).getText().toString();
    }

    @Test
    public void rechargeToNewBalance() throws Exception {
        signInWithCoins("recharge.job@example.com", 3000);
        RecyclerView packages = lookUp("903456789");
        assertEquals("Lotus Mobile", operatorShown());
        // The number is shown with +84 put in front of the digits that were entered.
        assertEquals("Refill +84903456789", ((TextView) activity.findViewById(R.id.txt_refill_for_number)).getText());
        // Of the packages worth 880, 2200 and 4400 coins, only the last two reach the threshold of
        // 1000.
        assertEquals(2, packages.getAdapter().getItemCount());

        clickRow(R.id.listViewPackage, 0);
        CheckBox confirm = (CheckBox) activity.findViewById(R.id.confirmPurchase);
        // Row 0 is the 2200-coin package, and the checkbox states it as 50000 VND.
        assertEquals("I confirm the recharge of 50000 VND to +84903456789 (Lotus Mobile)", confirm.getText());
        confirm.setChecked(true);
        activity.findViewById(R.id.btnPurchase).performClick();

        assertEquals("Recharged 50000 VND to +84903456789", awaitResult());
        // 3000 coins minus the 2200 of row 0 leaves 800.
        assertBalance("800");
    }

    @Test
    public void anotherOperatorLooksTheNumberUpAgain() throws Exception {
        signInWithCoins("recharge.operator@example.com", 0);
        lookUp("903456789");
        // Asking for another operator lists the operators in the spinner.
        activity.findViewById(R.id.btnChangeOperator).performClick();
        // Sorted by name: Delta Telecom, Lotus Mobile. The first is selected when listed.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return operatorShown().equals("Delta Telecom");
            }
        });
        ((Spinner) activity.findViewById(R.id.spinnerOperator)).setSelection(1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return operatorShown().equals("Lotus Mobile");
            }
        });
    }

    @Test
    public void countryPickerListsAndFilters() throws Exception {
        signInWithCoins("recharge.picker@example.com", 0);
        open("recharge");
        activity.findViewById(R.id.flagCountry).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.listView);
        // The picker lists the countries before any search.
        assertTrue(list.getAdapter().getItemCount() > 20);

        EditText search = (EditText) dialog.findViewById(R.id.edtSearch);
        // The upper-case "VIET" still finds Vietnam first.
        search.setText("VIET");
        assertEquals("Vietnam", ((AdapterFlagCountry) list.getAdapter()).getResult().get(0).getName());
        // A dial code is searched as well as a name.
        search.setText("+44");
        assertEquals("United Kingdom", ((AdapterFlagCountry) list.getAdapter()).getResult().get(0).getName());
        // No match leaves the last results listed.
        search.setText("no such country");
        // The one row left is from the "+44" search.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void numberIsTakenAsLookedUp() throws Exception {
        signInWithCoins("recharge.trimmed@example.com", 0);
        // The spaces around the number do not show up in the confirmation text below.
        lookUp(" 903456789 ");
        clickRow(R.id.listViewPackage, 0);
        assertEquals("I confirm the recharge of 50000 VND to +84903456789 (Lotus Mobile)",
                ((CheckBox) activity.findViewById(R.id.confirmPurchase)).getText());
    }

    @Test
    public void purchaseWithNoOperatorFoundAsksForAPackage() throws Exception {
        signInWithCoins("recharge.nooperator@example.com", 0);
        // No operator is found for the number, and the lookup of the first listed one fails.
        lookUp("911234567", true);
        activity.findViewById(R.id.btnPurchase).performClick();
        // The purchase is refused with the "no package" toast even though the lookup failed.
        assertEquals(activity.getString(R.string.not_choose_package), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusals() throws Exception {
        signInWithCoins("recharge.refusals@example.com", 0);
        open("recharge");
        ((EditText) activity.findViewById(R.id.editPhoneNumber)).setText(" 1234 ");
        activity.findViewById(R.id.btnRecharge).performClick();
        assertEquals("Number is not valid", ShadowToast.getTextOfLatestToast());

        lookUp("903456789");
        activity.findViewById(R.id.btnPurchase).performClick();
        // The lookup listed packages, but none has been chosen yet.
        assertEquals(activity.getString(R.string.not_choose_package), ShadowToast.getTextOfLatestToast());

        clickRow(R.id.listViewPackage, 0);
        activity.findViewById(R.id.btnPurchase).performClick();
        // A package is chosen but the box is still unticked.
        assertEquals(activity.getString(R.string.not_confirmed), ShadowToast.getTextOfLatestToast());

        // The server refuses a package worth more coins than the balance; its message is shown.
        ((CheckBox) activity.findViewById(R.id.confirmPurchase)).setChecked(true);
        // Idling runs the work posted by ticking the box before purchase is pressed.
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.btnPurchase).performClick();
        assertTrue(awaitResult().startsWith("Coin is not enough"));
        // The balance stays at 0 after the refusal.
        assertBalance("0");
    }
}
