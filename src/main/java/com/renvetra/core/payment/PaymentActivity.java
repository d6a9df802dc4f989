/*
 * Hosts the payment screens. It sets up a toolbar whose back icon closes the activity and shows
 * the user's coin balance. It then places either the recharge or the PayPal fragment in the
 * payment frame, depending on the string extra it was started with. The PayPal fragment calls
 * updateTotalCoin after a payment changes the stored balance, so the header stays in step with the
 * shared preferences.
 */
package com.renvetra.core.payment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renvetra.R;
import com.renvetra.base.BaseActivity;
import com.renvetra.base.EMManager;
import com.renvetra.utilities.CommonUtilities;
import com.renvetra.utilities.Keys;

public class PaymentActivity extends BaseActivity {
    @BindView(R.id.tool_bar_payment)
    Toolbar toolBarPayment;
    @BindView(R.id.txt_total_coin)
    TextView txtTotalCoin;
    private String keyPayment;

    @Override
    public int getLayoutActivity() {
        return R.layout.activity_payment;
    }

    @Override
    public void initLayout() {
        toolBarPayment.setNavigationIcon(R.drawable.ic_back);
        toolBarPayment.setTitle(getString(R.string.payment));
        setSupportActionBar(toolBarPayment);

        updateTotalCoin();

        // Only "recharge" and "paypal" load a fragment; any other value leaves the frame empty.
        keyPayment = getIntent().getStringExtra(Keys.KEY_SEND_1);
        if (keyPayment.equals("recharge")) {
            RechargeFragment fragment = new RechargeFragment();
            EMManager.getInstance().nextFragmentNoBack(getSupportFragmentManager(),
                    R.id.frame_payment, fragment, "rechargeFragment");
        } else if (keyPayment.equals("paypal")) {
            PaypalFragment fragment = new PaypalFragment();
            EMManager.getInstance().nextFragmentNoBack(getSupportFragmentManager(),
                    R.id.frame_payment, fragment, "paypalFragment");
        }

        toolBarPayment.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void updateTotalCoin(){
        // Expects the stored balance to be a whole number in text form, because it is parsed with
        // Integer.parseInt before being formatted.
        txtTotalCoin.setText(CommonUtilities.formatPoint(Integer.parseInt(shared.getBalance())));
    }
}
