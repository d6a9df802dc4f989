/*
 * initLayout wires a HomePresenter and an AddCoinPresenter to this activity. It fills the history
 * spinner, shows the get-coin tab, and may run a VPN check and an update check. onResume redraws
 * the balance and, if the app picked on the get-coin tab is now installed, asks for its install
 * reward. Results come back through the HomeView and AddCoinView callbacks. Each of these saves
 * the new balance to shared and redraws it from there. Most choices read flags from Constant.
 */
package com.renvetra.core.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvetra.R;
import com.renvetra.base.BaseActivity;
import com.renvetra.base.EMManager;
import com.renvetra.core.finish.model.AddCoinModel;
import com.renvetra.core.finish.presenter.AddCoinPresenter;
import com.renvetra.core.finish.view.AddCoinView;
import com.renvetra.core.getcoin.MainGetCoinFragment;
import com.renvetra.core.getcoin.entity.AppCoin;
import com.renvetra.core.getmore.GetMoreFragment;
import com.renvetra.core.history.GetCoinHistoryActivity;
import com.renvetra.core.history.PaymentHistoryActivity;
import com.renvetra.core.home.adapter.ClickCoinAdapter;
import com.renvetra.core.home.adapter.OnClickCoin;
import com.renvetra.core.home.entity.AccountReferral;
import com.renvetra.core.home.model.HomeModel;
import com.renvetra.core.home.presenter.HomePresenter;
import com.renvetra.core.home.view.HomeView;
import com.renvetra.core.payment.PaymentActivity;
import com.renvetra.core.profile.ProfileFragment;
import com.renvetra.network.NUtilities;
import com.renvetra.utilities.CommonUtilities;
import com.renvetra.utilities.Constant;
import com.renvetra.utilities.Keys;
import com.renvetra.utilities.L;
import com.renvetra.utilities.Util;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen: the balance in the bar and one tab at a time in frame_home.
 */
public class MainActivity extends BaseActivity implements HomeView, AddCoinView, OnClickCoin {
    @BindView(R.id.tool_bar_home)
    Toolbar toolBarHome;
    @BindView(R.id.txt_total_coin)
    TextView txtTotalCoin;
    @BindView(R.id.sp_click_coin)
    Spinner spClickCoin;
    @BindView(R.id.btn_redeem)
    Button btnRedeem;

    /**
     * presenter handles the referral code and the VPN check. addCoinPresenter handles the install
     * reward and the review request.
     */
    private HomePresenter presenter;
    private AddCoinPresenter addCoinPresenter;
    /**
     * Set in onResume just before the reward request and read in addCoinInstallAppSuccess. It
     * keeps the app the reward was asked for, even if Constant.appCoin changes in the meantime.
     */
    private AppCoin appCoinInstalled;

    @Override
    public int getLayoutActivity() {
        return R.layout.activity_main;
    }

    @Override
    public void initLayout() {
        toolBarHome.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolBarHome);
        presenter = new HomePresenter(new HomeModel());
        // Views are attached before the presenter calls made later in this method, such as
        // checkVpnAndProxy.
        presenter.attachView(this);
        addCoinPresenter = new AddCoinPresenter(new AddCoinModel());
        addCoinPresenter.attachView(this);

        // The order here must match clickCoinHistory. Position 0 opens coin history and any other
        // position opens payment history.
        ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.coin_history));
        list.add(getString(R.string.payment_history));
        ClickCoinAdapter adapter = new ClickCoinAdapter(context, list);
        adapter.setOnClickCoin(this);
        spClickCoin.setAdapter(adapter);

        // Shown when at least one redeem method is enabled, and hidden when none is.
        btnRedeem.setVisibility(Constant.isEnableRecharge || Constant.isPaypal ? View.VISIBLE : View.GONE);
        EMManager.getInstance().nextFragmentNoBack(getSupportFragmentManager(), R.id.frame_home,
                new MainGetCoinFragment(), Keys.FRAGMENT_GET_COIN);

        if (Constant.enableCheckVpnProxy) {
            // The URL is the server base plus "proxy-check", with the device's local IP as the ip
            // parameter.
            presenter.checkVpnAndProxy(NUtilities.server + "proxy-check?ip=" + presenter.getLocalIpAddress(context));
        }
        checkUpdate();
    }

    /**
     * Shows the balance that other screens saved, and a system app clicked on the get coin tab
     * (Constant.appCoin) earns its coins once installed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateTotalCoin();
        // Both checks must pass: an app was picked on the get-coin tab, and its app_code is now an
        // installed package.
        if (Constant.appCoin != null && isPackageInstalled(Constant.appCoin.getApp_code())) {
            appCoinInstalled = Constant.appCoin;
            addCoinPresenter.addCoinFinishInstallApp(shared);
        }
    }

    private boolean isPackageInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed.
            // That exception is the only way this method returns false.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void checkUpdate() {
        try {
            // Compares this build's versionCode with the one in Constant. For example, installed 5
            // and Constant.versionCode 6 with isUpdate on shows the dialog; 6 against 6 shows
            // nothing.
            int version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            if (Constant.isUpdate && Constant.versionCode > version) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(Constant.updateTitle);
                builder.setMessage(Constant.updateMessage);
                // Not cancelable, so Back and touches outside the dialog do nothing; the user must
                // press one of the two buttons.
                builder.setCancelable(false);
                builder.setPositiveButton(Constant.updateOptionOk, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Opens the store page for Constant.packageUpdate, which need not be this
                        // app's own package name.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constant.packageUpdate)));
                    }
                });
                builder.setNegativeButton(Constant.updateOptionCancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        } catch (PackageManager.NameNotFoundException e) {
            L.e(e.toString());
        }
    }

    @OnClick({R.id.txt_total_coin, R.id.btn_get_coin, R.id.btn_get_more, R.id.btn_redeem, R.id.btn_profile})
    public void clickHome(View view) {
        switch (view.getId()) {
            case R.id.txt_total_coin:
                // Tapping the balance opens the spinner's list, which leads to the two history
                // screens.
                spClickCoin.performClick();
                break;
            case R.id.btn_get_coin:
                EMManager.getInstance().nextFragmentNoBack(getSupportFragmentManager(), R.id.frame_home,
                        new MainGetCoinFragment(), Keys.FRAGMENT_GET_COIN);
                break;
            case R.id.btn_get_more:
                EMManager.getInstance().nextFragmentNoBack(getSupportFragmentManager(), R.id.frame_home,
                        new GetMoreFragment(), Keys.FRAGMENT_GET_MORE);
                break;
            case R.id.btn_redeem:
                // With both methods on, a chooser appears. Item 0 is recharge because it comes
                // first in the array, and item 1 is paypal.
                if (Constant.isEnableRecharge && Constant.isPaypal) {
                    new AlertDialog.Builder(this).setTitle(getString(R.string.redeem))
                            .setItems(new String[]{getString(R.string.redeem_recharge), getString(R.string.redeem_paypal)},
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            openPayment(which == 0 ? "recharge" : "paypal");
                                        }
                                    }).show();
                } else {
                    // With only one method on, that method opens directly. The button is hidden
                    // when neither is on, so "paypal" here means recharge is off.
                    openPayment(Constant.isEnableRecharge ? "recharge" : "paypal");
                }
                break;
            case R.id.btn_profile:
                EMManager.getInstance().nextFragmentNoBack(getSupportFragmentManager(), R.id.frame_home,
                        new ProfileFragment(), "profileFragment");
                break;
        }
    }

    private void openPayment(String way) {
        Intent intent = new Intent(context, PaymentActivity.class);
        // The chosen method, "recharge" or "paypal", goes to PaymentActivity under
        // Keys.KEY_SEND_1.
        intent.putExtra(Keys.KEY_SEND_1, way);
        startActivity(intent);
    }

    @Override
    public void clickCoinHistory(int position) {
        // Positions follow the list built in initLayout: 0 is coin history, and 1 is payment
        // history.
        if (position == 0) {
            EMManager.getInstance().nextActivity(this, GetCoinHistoryActivity.class, false);
        } else {
            EMManager.getInstance().nextActivity(this, PaymentHistoryActivity.class, false);
        }
    }

    public void updateTotalCoin() {
        // The balance is stored as text and must be a plain integer, because Integer.parseInt
        // throws NumberFormatException otherwise.
        txtTotalCoin.setText(CommonUtilities.formatPoint(Integer.parseInt(shared.getBalance())));
    }

    public void openDialogReferralCode() {
        final EditText edtReferralCode = new EditText(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.enter_referral_code));
        builder.setView(edtReferralCode);
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Input is trimmed, so a code of only spaces counts as empty and sends no request.
                String code = edtReferralCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    EMManager.getInstance().showToastError(context, getString(R.string.error_referral_code_empty));
                } else {
                    // The loading dialog shown here is closed by referralCodeSuccess, errorLoading
                    // or errorByUser.
                    dialogLoading.show();
                    presenter.referralCode(code, shared);
                }
            }
        });
        builder.create().show();
    }

    @Override
    public void referralCodeSuccess(AccountReferral referral) {
        dialogLoading.dismiss();
        // The new balance is saved before the redraw, because updateTotalCoin reads it back from
        // shared.
        shared.saveBalance(referral.getBalance());
        shared.saveIsReferralCode(true);
        updateTotalCoin();
    }

    @Override
    public void useProxyResult() {
        Util.showDialogVPN(this);
    }

    /**
     * Records the app as GetCoinFragment does for AppNext, so the open-app tab offers it later.
     */
    @Override
    public void addCoinInstallAppSuccess(String result) {
        try {
            // Only account.balance is taken from the raw reply.
            shared.saveBalance(new JSONObject(result).getJSONObject("account").getString("balance"));
            SharedPreferences listAppInstalled = getSharedPreferences("listAppInstalled", Context.MODE_PRIVATE);
            // The key is the app serialized by Gson, so a second install of the same app
            // overwrites its entry. The value begins with the current time in milliseconds.
            listAppInstalled.edit().putString(new Gson().toJson(appCoinInstalled), System.currentTimeMillis() + "-0").apply();
            updateTotalCoin();
            // The review request runs only after the balance was parsed and saved.
            addCoinPresenter.userReviewApp(shared, context, appCoinInstalled.getApp_code());
        } catch (JSONException e) {
            // If the reply lacks account or balance, the balance, the installed-app list and the
            // review are all left untouched.
            L.e(e.toString());
        }
    }

    @Override
    public void errorLoading(String message) {
        // Both presenters share these two error callbacks. Each closes the loading dialog before
        // showing the toast.
        dialogLoading.dismiss();
        EMManager.getInstance().showToastError(context, message);
    }

    @Override
    public void errorByUser(String message) {
        dialogLoading.dismiss();
        EMManager.getInstance().showToastError(context, message);
    }
}
