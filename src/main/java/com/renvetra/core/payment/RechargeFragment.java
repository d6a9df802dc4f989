/*
 * Starts a mobile recharge by looking up a phone number. It loads a country list (code, dial code,
 * name) from a JSON asset and preselects the dial code of the country saved in shared preferences.
 * The user can pick another country from a searchable dialog, which also updates the flag image.
 * The recharge button sends the dial code and trimmed number to RewardPresenter.checkNumber.
 * checkNumberSuccess turns the reply into a LookNumber and opens ChosePackageFragment in the
 * payment frame with that lookup and the full number.
 */
package com.renvetra.core.payment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvetra.R;
import com.renvetra.base.BaseFragment;
import com.renvetra.base.EMManager;
import com.renvetra.core.payment.adapter.AdapterFlagCountry;
import com.renvetra.core.payment.entity.CountryCommon;
import com.renvetra.core.payment.entity.LookNumber;
import com.renvetra.core.payment.model.RewardModel;
import com.renvetra.core.payment.presenter.RewardPresenter;
import com.renvetra.core.payment.view.RewardView;
import com.renvetra.utilities.Constant;
import com.renvetra.utilities.MixUtils;
import com.renvetra.utilities.ShowImageCommon;
import com.renvetra.widget.RecyclerItemClickListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RechargeFragment extends BaseFragment implements RewardView {
    @BindView(R.id.rateCoinUsd)
    TextView tvRateCoinUsd;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @BindView(R.id.editPhoneNumber)
    EditText editPhoneNumber;
    @BindView(R.id.flagCountry)
    LinearLayout flagCountry;
    @BindView(R.id.ivFlagCountry)
    ImageView ivFlagCountry;
    /**
     * Progress dialog shown during the number lookup and closed by the success or error callbacks.
     */
    private ProgressDialog dialog;
    /**
     * Starts as an empty list, so getCountry and the search still work when the asset cannot be
     * read.
     */
    private List<CountryCommon> asList = new ArrayList<CountryCommon>();
    private AdapterFlagCountry adapterFlagCountry;
    /**
     * Dial-code prefix such as "+84": set by getCountry at start and replaced when the user picks
     * a country in the dialog.
     */
    private String dial_code;
    /**
     * The number as sent to the lookup: dial code and trimmed field text.
     */
    private String number;
    private RewardModel model;
    private RewardPresenter presenter;

    @Override
    public int getLayoutView() {
        return R.layout.fragment_recharge;
    }

    @Override
    public void initLayout() {
        // The country list is read before InitUI because getCountry searches it. If reading or
        // parsing fails, the list stays empty and the dial code falls back to "+84".
        try {
            String json = readFromAssets(context, "country.txt");
            final Gson mGson = new GsonBuilder().create();
            CountryCommon[] countries = mGson.fromJson(json, CountryCommon[].class);
            asList = Arrays.asList(countries);
        } catch (Exception e) {
            e.printStackTrace();
        }
        InitUI();
        InitEvent();

        model = new RewardModel();
        presenter = new RewardPresenter(model);
        presenter.attachView(this);
    }

    private void InitEvent() {
        flagCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_flag_country);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    final RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.listView);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    // Each opening builds a new dialog and adapter over the full list, so an
                    // earlier search is not kept.
                    adapterFlagCountry = new AdapterFlagCountry(context.getApplicationContext(), asList);
                    recyclerView.setAdapter(adapterFlagCountry);

                    dialog.show();
                    final EditText edtSearch = (EditText) dialog.findViewById(R.id.edtSearch);
                    edtSearch.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Case-insensitive substring match on code, dial code or name; typing
                            // "44" keeps every country whose dial code or other fields contain
                            // "44".
                            List<CountryCommon> temp = new ArrayList<CountryCommon>();
                            temp.clear();
                            for (int j = 0; j < asList.size(); j++) {
                                if (asList.get(j).getCode().toLowerCase().contains(edtSearch.getText().toString().toLowerCase()) ||
                                        asList.get(j).getDial_code().toLowerCase().contains(edtSearch.getText().toString().toLowerCase()) ||
                                        asList.get(j).getName().toLowerCase().contains(edtSearch.getText().toString().toLowerCase()))
                                    temp.add(asList.get(j));
                            }
                            // When nothing matches, the previous adapter and its list stay on
                            // screen.
                            if (temp.size() > 0) {
                                adapterFlagCountry = new AdapterFlagCountry(context, temp);
                                adapterFlagCountry.setResult(temp);
                                recyclerView.setAdapter(adapterFlagCountry);
                            }
                        }
                    });
                    recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Reads the pick through the adapterFlagCountry field, which the
                            // search replaces, so the position is looked up in the adapter
                            // currently installed.
                            dial_code = adapterFlagCountry.getResult().get(position).getDial_code();
                            // The flag image name is the trimmed, lower-cased country code, e.g. "
                            // DE" gives "de.gif", loaded with placeholder and error drawables.
                            String url = "http://www.geonames.org/flags/x/" + adapterFlagCountry.getResult().get(position).getCode().trim().toLowerCase() + ".gif";
                            ShowImageCommon.showImage(context, url, R.drawable.coming_soon, R.mipmap.ic_launcher, ivFlagCountry);
                            dialog.dismiss();
                        }
                    }));
                    ImageView img_close_dialog = (ImageView) dialog.findViewById(R.id.img_close_dialog);
                    img_close_dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.btnRecharge)
    public void click() {
        try {
            String phone = editPhoneNumber.getText().toString().trim();
            // Fewer than five characters after trimming is rejected before any request is made.
            if (phone.length() < 5) {
                EMManager.getInstance().showToastError(context, "Number is not valid");
            } else {
                dialog = new ProgressDialog(context);
                dialog.setMessage("Loading...");
                dialog.setIndeterminate(true);
                dialog.show();
                // Kept so checkNumberSuccess can pass it on, while the presenter receives the dial
                // code and the phone as separate values.
                number = dial_code + phone;
                presenter.checkNumber(sharedP, dial_code, phone);

                MixUtils.sendAnalytic(context, "Recharge", "action", "Recharge");
            }
        } catch (Exception e) {
            // Any exception while starting the lookup is reported as an invalid number.
            EMManager.getInstance().showToastError(context, "Number is not valid");
            e.printStackTrace();
        }
    }

    private void InitUI() {
        tvRateCoinUsd.setText(String.format(getString(R.string.rate_coin_usd), Constant.rateCoinUsd));
        dial_code = getCountry();
    }

    /**
     * Joins the asset's lines with no separator, so line breaks are dropped rather than kept.
     */
    public String readFromAssets(Context context, String filename) throws IOException {
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(filename)));

        StringBuilder sb = new StringBuilder();
        String line = reader.readLine();
        while (line != null) {
            sb.append(line);
            line = reader.readLine();
        }

        reader.close();
        return sb.toString();
    }

    /**
     * Compares the saved country code exactly and case-sensitively with each entry's code. On a
     * match it also loads that country's flag and returns its dial code; with no match, or on any
     * exception, it returns "+84".
     */
    public String getCountry() {
        String country = "+84";
        try {
            final String countryCode = sharedP.getCountry();
            for (CountryCommon c : asList) {
                if (countryCode.equals(c.getCode())) {
                    String url = "http://www.geonames.org/flags/x/" + countryCode.toLowerCase() + ".gif";
                    ShowImageCommon.showImage(context, url, R.drawable.coming_soon, R.mipmap.ic_launcher, ivFlagCountry);
                    return c.getDial_code();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return country;
    }

    @Override
    public void checkNumberSuccess(String json) {
        dialog.dismiss();

        // Gson maps the lookup reply onto LookNumber, which the next screen receives together with
        // the number.
        LookNumber lookNumber = new Gson().fromJson(json, LookNumber.class);
        ChosePackageFragment chosePackageFragment = new ChosePackageFragment();
        chosePackageFragment.setLookNumber(lookNumber);
        // The number that was looked up: "+84" and "912345678" give "+84912345678".
        chosePackageFragment.setNumber(number);
        EMManager.getInstance().nextFragmentTag(getFragmentManager(), R.id.frame_payment,
                chosePackageFragment, "chosePackageFragment");
    }

    @Override
    public void checkNumberChosePackageSuccess(String json) {
    }

    @Override
    public void payRechargeSuccess(String json) {
    }

    @Override
    public void payPaypalSuccess(String json) {
    }

    @Override
    public void errorLoading(String msg) {
        // Both error callbacks close the progress dialog; errorLoading also shows the message,
        // while errorByUser drops it.
        dialog.dismiss();
        EMManager.getInstance().showToastError(context, msg);
    }

    @Override
    public void errorByUser(String msg) {
        dialog.dismiss();
    }
}
