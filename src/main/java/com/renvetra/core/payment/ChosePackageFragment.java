/*
 * Package selection step of a phone recharge: it shows the operator found for a number, or lets
 * the user pick one from alternatives, lists that operator's packages in a three-column grid and
 * submits the chosen one for payment. setLookNumber and setNumber must be called before
 * initLayout, since initUI reads both. A spinner pick starts a new lookup through the presenter,
 * whose reply rebuilds the package grid. One progress dialog covers both requests and is dismissed
 * by every presenter callback except the empty checkNumberSuccess and payPaypalSuccess.
 */
package com.renvetra.core.payment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvetra.R;
import com.renvetra.base.BaseFragment;
import com.renvetra.base.EMManager;
import com.renvetra.core.payment.adapter.AdapterPackage;
import com.renvetra.core.payment.adapter.CustomAdapter;
import com.renvetra.core.payment.entity.AltOperator;
import com.renvetra.core.payment.entity.LookNumber;
import com.renvetra.core.payment.entity.Package;
import com.renvetra.core.payment.model.RewardModel;
import com.renvetra.core.payment.presenter.RewardPresenter;
import com.renvetra.core.payment.view.RewardView;
import com.renvetra.utilities.Constant;
import com.renvetra.widget.TextViewCustom;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChosePackageFragment extends BaseFragment implements RewardView {

    @BindView(R.id.spinnerOperator)
    Spinner spinnerOperator;
    @BindView(R.id.layout_choose_operator)
    LinearLayout layoutChooseOperator;
    @BindView(R.id.img_flag_operator)
    ImageView imgFlagOperator;
    @BindView(R.id.txt_refill_operator)
    TextViewCustom txtRefillOperator;
    @BindView(R.id.txt_refill_for_number)
    TextView txtRefillForNumber;
    @BindView(R.id.layout_operator)
    RelativeLayout layoutOperator;
    @BindView(R.id.confirmPurchase)
    CheckBox confirmPurchase;
    @BindView(R.id.listViewPackage)
    RecyclerView listViewPackage;
    @BindView(R.id.layout_listPackage)
    RelativeLayout layoutListPackage;
    /**
     * Result of the earlier number lookup; when its operator is null the fragment offers only the
     * alternatives spinner.
     */
    private LookNumber lookNumber;


    private RewardPresenter presenter;
    private String number;
    private RewardModel model;
    private CustomAdapter adapterAltOperator;
    private AdapterPackage adapterPackage;
    private ProgressDialog dialog;
    /**
     * Name and slug of the operator the payment targets; the slug starts from the looked-up
     * operator and is replaced on each new spinner pick.
     */
    private String operatorNameChoose = "";
    private String operatorSlug = "";

    public void setLookNumber(LookNumber lookNumber) {
        this.lookNumber = lookNumber;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public int getLayoutView() {
        return R.layout.fragment_package_payment;
    }

    @Override
    public void initLayout() {
        initUI();
        initEvent();
        model = new RewardModel();
        presenter = new RewardPresenter(model);
        presenter.attachView(this);
    }

    private void initUI() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        listViewPackage.setLayoutManager(layoutManager);
        // With no operator, the package grid stays empty until a spinner pick's lookup returns.
        if (lookNumber.getOperator() == null) {
            layoutChooseOperator.setVisibility(View.VISIBLE);
            layoutOperator.setVisibility(View.GONE);
            layoutListPackage.setVisibility(View.VISIBLE);
            adapterAltOperator = new CustomAdapter(context, lookNumber.getAltOperator());
            spinnerOperator.setAdapter(adapterAltOperator);
        } else {
            operatorSlug = lookNumber.getOperator().getSlug();
            txtRefillForNumber.setText("Refill +" + lookNumber.getOperator().getNumber());
            txtRefillOperator.setText(lookNumber.getOperator().getName());
            Picasso.with(context).load(lookNumber.getOperator().getLogoImage()).into(imgFlagOperator);
            List<Package> packages = new ArrayList<>();
            Log.e("test", "minAmount: " + Constant.minAmountRecharge);
            for(Package aPackage : lookNumber.getOperator().getPackages()){
                // Divides the satoshi price by 1E08, scales it by Constant.btcPerCoin and
                // truncates to an int before comparing with Constant.minAmountRecharge, so a
                // scaled value of 99.9 counts as 99.
                if(Double.valueOf(aPackage.getSatoshiPrice() / 1E08 * Constant.btcPerCoin).intValue() >= Constant.minAmountRecharge)
                    packages.add(aPackage);
            }
            // Inside this branch the operator is non-null, so the operator's own name is always
            // passed; the adapter also gets the confirmation checkbox and the number.
            adapterPackage = new AdapterPackage(context, packages, lookNumber.getOperator().getCurrency(), confirmPurchase, number, lookNumber.getOperator() != null ? lookNumber.getOperator().getName() : operatorNameChoose);
            listViewPackage.setAdapter(adapterPackage);
        }

        // Built here so the spinner lookup and the purchase can both show it.
        dialog = new ProgressDialog(context);
        dialog.setMessage("Loading...");
        dialog.setIndeterminate(true);
    }

    /**
     * Spinner position that last started a lookup; -1 until the first pick.
     */
    private int indexOperator = -1;

    private void initEvent() {
        spinnerOperator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting the same position again, including the restore in clickChangeOperator,
                // does not start another lookup.
                if (indexOperator != position) {
                    dialog.show();
                    // Set before the request, so a later purchase targets this operator even if
                    // the lookup fails.
                    operatorSlug = lookNumber.getAltOperator().get(position).getSlug();
                    presenter.checkNumberChosePackage(sharedP, number, lookNumber, position);
                    operatorNameChoose = lookNumber.getAltOperator().get(position).getName();
                    indexOperator = position;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick({R.id.btnChangeOperator, R.id.btnPurchase})
    public void clickChosePackage(View view) {
        switch (view.getId()) {
            case R.id.btnPurchase:
                clickPurchase();
                break;
            case R.id.btnChangeOperator:
                clickChangeOperator();
                break;
        }
    }

    private void clickPurchase() {
        // No package list yet while the operator lookup is pending or after it failed.
        Package aPackage = adapterPackage == null ? null : adapterPackage.getaPackage();
        if (aPackage == null) {
            EMManager.getInstance().showToastError(context, getString(R.string.not_choose_package));
            return;
        }
        // Both a chosen package and the ticked confirmation box are required before any payment
        // request is sent.
        if (!confirmPurchase.isChecked()) {
            EMManager.getInstance().showToastError(context, getString(R.string.not_confirmed));
        } else {
            dialog.show();
            // Sends the current operatorSlug together with the lookNumber field, which still holds
            // the first lookup result.
            presenter.payment(sharedP, operatorSlug, lookNumber, number, aPackage);
        }
    }

    /**
     * Reopens the operator picker and adds the looked-up operator to the alternatives so it can be
     * chosen again.
     */
    private void clickChangeOperator() {
        layoutChooseOperator.setVisibility(View.VISIBLE);
        layoutOperator.setVisibility(View.GONE);
        layoutListPackage.setVisibility(View.VISIBLE);
        AltOperator altOperator = new AltOperator();
        if (lookNumber.getOperator() != null) {
            altOperator.setName(lookNumber.getOperator().getName());
            altOperator.setSlug(lookNumber.getOperator().getSlug());
            altOperator.setLogoImage(lookNumber.getOperator().getLogoImage());
            // Relies on AltOperator.equals to avoid adding the same operator on repeated taps; the
            // list is then sorted by name ignoring case, e.g. "beta" before "Gamma".
            if (!lookNumber.getAltOperator().contains(altOperator)) {
                lookNumber.getAltOperator().add(altOperator);
                Collections.sort(lookNumber.getAltOperator(), new Comparator<AltOperator>() {
                    @Override
                    public int compare(AltOperator o1, AltOperator o2) {
                        return o1.getName().compareToIgnoreCase(o2.getName());
                    }
                });
            }
        }
        // A new adapter is built because the list may have grown; the last picked position is then
        // restored.
        adapterAltOperator = new CustomAdapter(context, lookNumber.getAltOperator());
        spinnerOperator.setAdapter(adapterAltOperator);
        if (indexOperator != -1) {
            spinnerOperator.setSelection(indexOperator);
        }
    }

    @Override
    public void errorLoading(String err) {
        dialog.dismiss();
        EMManager.getInstance().showToastError(context, err);
    }

    @Override
    public void errorByUser(String err) {
        // Only dismisses the dialog; unlike errorLoading it shows no toast.
        dialog.dismiss();
    }

    @Override
    public void checkNumberSuccess(String json) {

    }

    @Override
    public void checkNumberChosePackageSuccess(String json) {
        dialog.dismiss();
        // This local shadows the field, so the field keeps the first lookup; only the package
        // grid, number and operator labels are refreshed from the reply.
        LookNumber lookNumber = new Gson().fromJson(json, LookNumber.class);
        layoutChooseOperator.setVisibility(View.VISIBLE);
        layoutOperator.setVisibility(View.GONE);
        layoutListPackage.setVisibility(View.VISIBLE);
        List<Package> packages = new ArrayList<>();
        Log.e("test", "minAmount: " + Constant.minAmountRecharge);
        // Same price filter as initUI; the reply's operator is dereferenced without a check, so it
        // must be present.
        for(Package aPackage : lookNumber.getOperator().getPackages()){
            if(Double.valueOf(aPackage.getSatoshiPrice() / 1E08 * Constant.btcPerCoin).intValue() >= Constant.minAmountRecharge)
                packages.add(aPackage);
        }
        adapterPackage = new AdapterPackage(context, packages, lookNumber.getOperator().getCurrency(), confirmPurchase, number, lookNumber.getOperator().getName());
        listViewPackage.setAdapter(adapterPackage);
        txtRefillForNumber.setText("Refill +" + lookNumber.getOperator().getNumber());
        txtRefillOperator.setText(lookNumber.getOperator().getName());
        Picasso.with(context).load(lookNumber.getOperator().getLogoImage()).into(imgFlagOperator);
    }

    @Override
    public void payRechargeSuccess(String json) {
        dialog.dismiss();
        try {
            JSONObject object = new JSONObject(json);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(getString(R.string.app_name));
            builder.setMessage(object.getString("message"));
            // Only status "0" updates the balance; any other status still shows the server's
            // message in the dialog.
            if (object.getString("status").equals("0")) {
                // Subscribes the device to the user_recharged push topic after a successful
                // recharge.
                FirebaseMessaging.getInstance().subscribeToTopic("user_recharged");

                JSONObject data = object.getJSONObject("data");
                // The new balance comes from data.account.balance and is saved before the host
                // refreshes its coin total; the host must be a PaymentActivity for the cast that
                // follows.
                String balance = data.getJSONObject("account").getString("balance");
                sharedP.saveBalance(balance);// save new value
                ((PaymentActivity) getActivity()).updateTotalCoin();
            }
            // Not cancelable, so the user must press OK, which closes the dialog and leaves this
            // screen by a back press.
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    getActivity().onBackPressed();
                }
            });
            builder.create().show();
        } catch (JSONException e) {
            // Malformed JSON or a missing field only shows a generic toast, and no result dialog
            // appears.
            e.printStackTrace();
            EMManager.getInstance().showToastError(context, "Error connect server!");
        }
    }

    @Override
    public void payPaypalSuccess(String json) {

    }
}
