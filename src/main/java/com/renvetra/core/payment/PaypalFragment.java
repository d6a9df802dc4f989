/*
 * Lets the user cash out coins as a PayPal payment. The amounts come from a comma-separated
 * setting and are shown as a list. Tapping one checks the balance against the coin/USD rate, opens
 * a dialog for the PayPal ID and then a confirm alert; on OK the ID and amount go to
 * RewardPresenter.payPaypal. payPaypalSuccess reads the JSON reply, saves the new balance and
 * refreshes the activity header. On an invalid session it re-logs in, and reLoginSuccess resends
 * the request from the saved emailPaypal and coinMinus fields.
 */
package com.renvetra.core.payment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.renvetra.R;
import com.renvetra.base.BaseFragment;
import com.renvetra.base.EMManager;
import com.renvetra.core.login.model.ReLoginModel;
import com.renvetra.core.login.presenter.ReLoginPresenter;
import com.renvetra.core.login.view.ReLoginView;
import com.renvetra.core.payment.adapter.ChoseAmountAdapter;
import com.renvetra.core.payment.model.RewardModel;
import com.renvetra.core.payment.presenter.RewardPresenter;
import com.renvetra.core.payment.view.RewardView;
import com.renvetra.utilities.Constant;
import com.renvetra.utilities.InternetConnect;
import com.renvetra.utilities.L;
import com.renvetra.utilities.MixUtils;
import com.renvetra.widget.recyclerview.ItemClickSupport;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PaypalFragment extends BaseFragment implements ReLoginView, RewardView {
    @BindView(R.id.rateCoinUsd)
    TextView rateCoinUsd;
    @BindView(R.id.rc_paypal)
    RecyclerView rcPaypal;
    /**
     * Display strings for the amount list, each a number from Constant.paypalValue with " USD"
     * appended; code elsewhere recovers the number by splitting on the space.
     */
    private String[] paypalValue;
    private ChoseAmountAdapter adapter;
    private Dialog dialogPayment;
    private RewardModel model;
    private RewardPresenter presenter;
    private ProgressDialog progressDialog;
    /**
     * Set only when the user confirms: the entered PayPal ID and the bare USD number of the chosen
     * entry ("10" for "10 USD"). They are kept so the result message and a retry after re-login
     * use the same values.
     */
    private String coinMinus, emailPaypal;
    /**
     * Index of the tapped amount; showDialogInputEmail, clickPaypal and the confirm handler all
     * read the selection through it.
     */
    private int positionClick;
    private ReLoginPresenter reLoginPresenter;
    private ReLoginModel reLoginModel;

    @Override
    public int getLayoutView() {
        return R.layout.fragment_paypal;
    }

    @Override
    public void initLayout() {
        rateCoinUsd.setText(String.format(getString(R.string.rate_coin_usd), Constant.rateCoinUsd));
        initSp();

        // The presenter is attached to this fragment, so results come back through the RewardView
        // callbacks below.
        model = new RewardModel();
        presenter = new RewardPresenter(model);
        presenter.attachView(this);
    }

    private void initSp() {
        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rcPaypal.setLayoutManager(llm);

        try {
            // For example, "5,10,20" gives {"5 USD", "10 USD", "20 USD"}. If building the list
            // throws, the error is only logged and the list gets no adapter.
            String[] temp = Constant.paypalValue.split(",");
            paypalValue = new String[temp.length];
            int j = 0;
            for (String aTemp : temp) {
                paypalValue[j++] = aTemp + " USD";
            }

            adapter = new ChoseAmountAdapter(context, paypalValue);
            rcPaypal.setAdapter(adapter);
        } catch (Exception e) {
            L.e(e.toString());
        }

        ItemClickSupport.addTo(rcPaypal).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Balance check: with a rate of 1000 coins per USD and a balance of 25000, 25000 /
                // 1000 = 25, so 20 USD passes and 30 USD shows the error.
                int usd = Integer.valueOf(paypalValue[position].split(" ")[0]);
                int coin = Integer.valueOf(sharedP.getBalance());
                if (usd > coin / Constant.rateCoinUsd) {
                    EMManager.getInstance().showToastError(context, "Coin is not enough!");
                } else {
                    // Kept in a field because clickPaypal and the confirm handler read the chosen
                    // amount through positionClick.
                    positionClick = position;
                    showDialogInputEmail(position);
                }
            }
        });
    }

    private void showDialogInputEmail(final int position) {
        // A full-screen, translucent dialog without blur, centred in the window.
        dialogPayment = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        Window window = dialogPayment.getWindow();
        if (window != null) {
            // The window feature must be requested before setContentView below, or Android throws.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
            window.setAttributes(wlp);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
        dialogPayment.setContentView(R.layout.dialog_input_email_paypal);

        TextView tvCoinMinus = (TextView) dialogPayment.findViewById(R.id.tvCoinMinus);
        // positionClick equals position here, because the tap handler sets it just before this
        // call. The cost is USD times the rate, cast to int and grouped with commas: 10 × 1000
        // gives "10,000", shown as "+10 USD (-10,000Coins) ".
        int selected = Integer.valueOf(paypalValue[positionClick].split(" ")[0]);
        DecimalFormat myFormatter = new DecimalFormat("#,###,###");
        String output = myFormatter.format((int) (selected * Constant.rateCoinUsd));
        tvCoinMinus.setText("+" + paypalValue[position] + " (-" + output + "Coins) ");

        final EditText edtPaypalId = (EditText) dialogPayment.findViewById(R.id.edtPaypalId);

        final Button btPayment = (Button) dialogPayment.findViewById(R.id.btPayment);
        btPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickPaypal(edtPaypalId);
            }
        });
        dialogPayment.show();
    }

    /**
     * Validates the entered ID, then rechecks the chosen amount against the balance as stored now.
     * Only then does it close the input dialog and ask for confirmation in an alert that cannot be
     * cancelled by tapping outside.
     */
    public void clickPaypal(final EditText edtPaypalId) {
        if (edtPaypalId.getText().toString().isEmpty()) {
            EMManager.getInstance().showToastError(context, "Paypal Id is empty!");
        } else if (paypalValue[positionClick].equals("Choose...")) {
            EMManager.getInstance().showToastError(context, "you not choose Amount!");
        } else {
            int usd = Integer.valueOf(paypalValue[positionClick].split(" ")[0]);
            int coin = Integer.valueOf(sharedP.getBalance());
            if (usd > coin / Constant.rateCoinUsd) {
                EMManager.getInstance().showToastError(context, "Coin is not enough!");
            } else {
                try {
                    // The input dialog is closed before the alert appears; Cancel on the alert
                    // only closes it, so a retry means tapping the amount again.
                    dialogPayment.dismiss();

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Confirm Paypal");
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View confirmView = inflater.inflate(R.layout.confirm_paypal_layout, null);
                    TextView tvPaypalId = (TextView) confirmView.findViewById(R.id.tvPaypalId);
                    TextView tvAmount = (TextView) confirmView.findViewById(R.id.tvAmount);
                    tvPaypalId.setText(edtPaypalId.getText().toString());
                    tvAmount.setText(paypalValue[positionClick]);

                    builder.setView(confirmView);
                    builder.setCancelable(false);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The request list holds the ID first and the amount second;
                            // reLoginSuccess rebuilds it in the same order.
                            List<String> list = new ArrayList<>();
                            emailPaypal = edtPaypalId.getText().toString();
                            coinMinus = paypalValue[positionClick].split(" ")[0];
                            list.add(emailPaypal);
                            list.add(coinMinus);

                            // Without a network connection nothing is sent and no progress dialog
                            // appears; the alert simply closes.
                            if (InternetConnect.isNetwork(context)) {
                                MixUtils.sendAnalytic(context, "PaypalPayment", "action", "PaypalPayment");
                                progressDialog = ProgressDialog.show(context, "Paypal Payment", "Paying...");
                                presenter.payPaypal(list, sharedP);
                            }

                            dialogInterface.dismiss();
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    builder.create().show();
                } catch (Exception e) {
                    L.e(e.toString());
                }
            }
        }
    }

    @Override
    public void checkNumberSuccess(String json) {
    }

    @Override
    public void checkNumberChosePackageSuccess(String json) {
    }

    @Override
    public void payRechargeSuccess(String json) {
    }

    @Override
    public void payPaypalSuccess(final String json) {
        // Closes the progress dialog opened in the confirm handler.
        progressDialog.dismiss();

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Result");
        try {
            final JSONObject response = new JSONObject(json);
            // Status "0" means success: the reply carries an account object whose balance string
            // is shown, saved and pushed to the header.
            if (response.getString("status").equals("0")) {
                FirebaseMessaging.getInstance().subscribeToTopic("user_paypal_payment");

                JSONObject account = response.getJSONObject("account");
                String balance = account.getString("balance");

                builder.setMessage(String.format(getString(R.string.result_paypal_success),
                        emailPaypal, coinMinus + " USD", coinMinus, balance));
                // The cast relies on the fragment being hosted by PaymentActivity, which re-reads
                // the saved balance into its header.
                sharedP.saveBalance(balance);
                ((PaymentActivity) getActivity()).updateTotalCoin();
            } else if (response.getString("status").equals("1") && response.getString("message").startsWith("SESSION_INVALID:")) {
                // Constant.isLoginRepeat gates the automatic re-login, and it is cleared before
                // the attempt. While it stays false, a further SESSION_INVALID reply shows the
                // server message instead of re-logging in. The return skips the result dialog,
                // because reLoginSuccess resends and the new reply comes back here.
                if (Constant.isLoginRepeat) {
                    Constant.isLoginRepeat = false;

                    reLoginModel = new ReLoginModel();
                    reLoginPresenter = new ReLoginPresenter(reLoginModel, sharedP);
                    reLoginPresenter.attachView(this);
                    reLoginPresenter.reLogin(context);

                    return;
                }
                builder.setMessage(response.getString("message"));
            } else {
                builder.setMessage(response.getString("message"));
            }

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        // OK after a success leaves the screen through a back press; any other
                        // result only closes the alert.
                        if (response.getString("status").equals("0")) {
                            getActivity().onBackPressed();
                        }
                    } catch (JSONException e) {
                        L.e(e.toString());
                    }
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        } catch (Exception e) {
            // Any JSON error, such as a missing key, ends in a generic message shown in an alert
            // without buttons.
            if (Constant.isDebug)
                L.e(e.toString());
            builder.setMessage("Error connect server!");
            builder.create().show();
        }
    }

    @Override
    public void errorLoading(String msg) {
        // Both error callbacks close the progress dialog; errorLoading also shows the message,
        // while errorByUser drops it.
        progressDialog.dismiss();
        EMManager.getInstance().showToastError(context, msg);
    }

    @Override
    public void errorByUser(String msg) {
        progressDialog.dismiss();
    }

    /**
     * Rebuilds the request in the same order as the first attempt: the saved email, then the saved
     * USD amount the user confirmed.
     */
    @Override
    public void reLoginSuccess(String data) {
        List<String> list = new ArrayList<>();
        list.add(emailPaypal);
        list.add(coinMinus);
        presenter.payPaypal(list, sharedP);
    }
}
