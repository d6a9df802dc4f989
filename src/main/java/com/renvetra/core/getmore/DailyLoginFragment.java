/*
 * Daily check-in screen where the stored time of the last check-in decides whether the reward is
 * offered or a countdown to the next one is shown. When 24 hours have passed and the network is
 * up, the check-in button opens a progress dialog and asks GetMorePresenter to add the reward. On
 * success it shows the amount gained and saves the new balance. Only when the user presses OK is
 * the check-in time recorded and a new countdown started. A session-invalid error triggers a
 * relogin through ReLoginPresenter, whose success resends the request. progressDialog is shared by
 * the request and every reply path.
 */
package com.renvetra.core.getmore;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvetra.R;
import com.renvetra.base.BaseFragment;
import com.renvetra.base.EMManager;
import com.renvetra.core.getmore.model.GetMoreModel;
import com.renvetra.core.getmore.presenter.GetMorePresenter;
import com.renvetra.core.getmore.view.GetMoreView;
import com.renvetra.core.home.MainActivity;
import com.renvetra.core.login.model.ReLoginModel;
import com.renvetra.core.login.presenter.ReLoginPresenter;
import com.renvetra.core.login.view.ReLoginView;
import com.renvetra.utilities.Constant;
import com.renvetra.utilities.InternetConnect;
import com.renvetra.utilities.MixUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyLoginFragment extends BaseFragment implements GetMoreView, ReLoginView{

    @BindView(R.id.txt_title_top) TextView txtTitleTop;
    @BindView(R.id.txt_coin_daily) TextView txtCoinDaily;
    @BindView(R.id.txt_title_bottom) TextView txtTitleBottom;

    private GetMoreModel model;
    private GetMorePresenter presenter;

    private ProgressDialog progressDialog;

    private AlertDialog alertDialogSuccess;

    private CountDownTimer counter;

    private ReLoginModel reLoginModel;
    private ReLoginPresenter reLoginPresenter;

    /**
     * One day in milliseconds: 24*60*60*1000 = 86,400,000, which fits in an int.
     */
    private final int ONE_DAY = 24 * 60 *60 * 1000;

    @Override
    public int getLayoutView() {
        return R.layout.fragment_daily_login;
    }

    @Override
    public void initLayout() {
        txtTitleBottom.setText(String.format(getString(R.string.daily_title_bottom), Constant.coinDailyLogin));
        txtCoinDaily.setText("+" + String.valueOf(Constant.coinDailyLogin));
        // 0 means no check-in time has been stored, so the reward is offered at once.
        if(sharedP.getTimeDailyLogin() == 0) {
            txtTitleTop.setText("You will receive " + Constant.coinDailyLogin + " coins when checking in.");
        } else if((sharedP.getTimeDailyLogin() + ONE_DAY) <= System.currentTimeMillis()){
            txtTitleTop.setText("You will receive " + Constant.coinDailyLogin + " coins when checking in.");
        } else {
            // Counts down what is left of the 24 h. For example, a check-in 20 h ago leaves 4 h =
            // 14,400,000 ms, ticking every second.
            counter = new CounterClass((sharedP.getTimeDailyLogin() + ONE_DAY) - System.currentTimeMillis(), 1000).start();
        }
        model = new GetMoreModel();
        presenter  = new GetMorePresenter(model);
        presenter.attachView(this);
    }

    @OnClick(R.id.btn_check_in) public void dailyLogin(){
        // Same 24 h test as in initLayout, and a stored time of 0 always passes it. With no
        // network, nothing happens and no message is shown.
        if((sharedP.getTimeDailyLogin() + ONE_DAY) <= System.currentTimeMillis()){
            if(InternetConnect.isNetwork(context)) {
                progressDialog = ProgressDialog.show(context, "Daily Rewards",
                        "Please wait ...");
                presenter.addCoinDailyLogin(context, sharedP);
            }
        } else {
            EMManager.getInstance().showToastError(context, "Sorry, You have checked in today");
        }
        
    }

    @Override
    public void errorLoading(String err) {
        progressDialog.dismiss();
        EMManager.getInstance().showToastError(context, err);
    }

    @Override
    public void errorByUser(String err) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(err);
            // A status of "1" with a message starting "SESSION_INVALID:" leads to a relogin. Any
            // other reply has its message shown in a dialog.
            if (jsonObject.getString("status").equals("1")
                    && jsonObject.getString("message").startsWith("SESSION_INVALID:")){
                // Constant.isLoginRepeat is a global flag cleared before relogging, so further
                // session errors while it is false start no new relogin from here.
                if (Constant.isLoginRepeat) {
                    Constant.isLoginRepeat = false;
                    // Log in again to get a new token
                    reLoginModel = new ReLoginModel();
                    reLoginPresenter = new ReLoginPresenter(reLoginModel, sharedP);
                    reLoginPresenter.attachView(this);
                    reLoginPresenter.reLogin(context);
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Result");
                builder.setMessage(jsonObject.getString("message"));
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        } catch (JSONException e) {
            // A reply that is not JSON, or lacks status or message, is only printed. The progress
            // dialog is already closed by then.
            e.printStackTrace();
        }
    }

    @Override
    public void addMoreCoinSuccess(String res) {

    }

    @Override
    public void adCoinOpenAppSuccess(String res) {

    }

    @Override
    public void addCoinDailyLoginSuccess(String res) {
        try {
            progressDialog.dismiss();
            MixUtils.sendAnalytic(context, "User.daily_check_in", "action", "User.daily_check_in");
            JSONObject jsonObject = new JSONObject(res);
            // The reward shown is the server balance minus the locally stored one. For example,
            // 150 from the server and 100 stored shows +50. Both values must parse as integers, or
            // a NumberFormatException escapes this JSON-only catch.
            int totalCoin = Integer.valueOf(jsonObject.getString("balance"));
            int currentCoin = Integer.valueOf(sharedP.getBalance());
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Result");
            builder.setMessage("You receive +" + (totalCoin - currentCoin) +" coin");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    // The check-in time is saved only when OK is pressed, so the countdown runs
                    // from that moment.
                    sharedP.saveTimeDailyLogin(System.currentTimeMillis());
                    counter = new CounterClass(sharedP.getTimeDailyLogin() + ONE_DAY - System.currentTimeMillis(), 1000).start();
                    alertDialogSuccess.dismiss();

                }
            });
            // Not closed by the back key, so the check-in time is always saved through OK.
            builder.setCancelable(false);
            alertDialogSuccess = builder.create();
            alertDialogSuccess.show();

            // The balance is saved only after the difference above was computed from the old
            // value. The next line casts the host to MainActivity, so this fragment must be hosted
            // there.
            sharedP.saveBalance(jsonObject.getString("balance"));
            ((MainActivity) getActivity()).updateTotalCoin();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Countdown that shows the hours, minutes and seconds left until the next check-in, and
     * restores the offer text when it ends.
     */
    class CounterClass extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        CounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            txtTitleTop.setText("You will receive " + Constant.coinDailyLogin + " coins when checking in.");
        }

        @Override
        public void onTick(long leftTimeInMilliseconds) {

            // Ticks can still arrive after the fragment is detached. getString needs an attached
            // fragment, so the update is skipped in that case.
            if (isAdded()) {
                // Splits the remaining milliseconds into h, m and s. For example, 3,725,000 ms
                // gives 1 h, then 62 − 60 = 2 min, then 3725 − 3720 = 5 s.
                String text = String.format(getString(R.string.daily_title_top),
                        TimeUnit.MILLISECONDS.toHours(leftTimeInMilliseconds), TimeUnit.MILLISECONDS.toMinutes(leftTimeInMilliseconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(leftTimeInMilliseconds)),
                        TimeUnit.MILLISECONDS.toSeconds(leftTimeInMilliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(leftTimeInMilliseconds)), Constant.coinDailyLogin);
                txtTitleTop.setText(text);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown updates this view; initLayout starts a new one when the view is made again.
        if (counter != null) {
            counter.cancel();
        }
    }

    @Override
    public void reLoginSuccess(String res) {
        // After a new token is obtained, the check-in request is sent again. progressDialog was
        // already dismissed in errorByUser, so no progress dialog shows during the retry.
        presenter.addCoinDailyLogin(context, sharedP);
    }
}
