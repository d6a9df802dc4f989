/*
 * Lists the installed apps, recorded in a private preference file, that are due a daily reward for
 * being opened, and requests that reward when the user opens one. initLayout builds and attaches a
 * GetMorePresenter, then getAppOpen checks the preference entries against the installed packages
 * and sets an adapter. With network access, a tap asks for confirmation, launches the app and asks
 * the presenter for the reward. The presenter answers through the GetMoreView callbacks. On
 * success the balance and the app's rewarded day are saved and the list is rebuilt. A session
 * error can start one relogin, and its success repeats the reward request.
 */
package com.renvetra.core.getcoin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renvetra.R;
import com.renvetra.base.BaseFragment;
import com.renvetra.base.EMManager;
import com.renvetra.core.getcoin.adapter.OpenAppAdapter;
import com.renvetra.core.getcoin.entity.AppCoin;
import com.renvetra.core.getmore.model.GetMoreModel;
import com.renvetra.core.getmore.presenter.GetMorePresenter;
import com.renvetra.core.getmore.view.GetMoreView;
import com.renvetra.core.home.MainActivity;
import com.renvetra.core.login.model.ReLoginModel;
import com.renvetra.core.login.presenter.ReLoginPresenter;
import com.renvetra.core.login.view.ReLoginView;
import com.renvetra.utilities.Constant;
import com.renvetra.utilities.InternetConnect;
import com.renvetra.utilities.L;
import com.renvetra.utilities.MixUtils;
import com.renvetra.widget.recyclerview.ItemClickSupport;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenAppFragment extends BaseFragment implements GetMoreView, ReLoginView {
    //UI Component

    @BindView(R.id.txt_message_notify)
    TextView txtMessageNotify;
    @BindView(R.id.rc_open_app)
    RecyclerView rcOpenApp;
    @BindView(R.id.sp_open_app)
    SwipeRefreshLayout spOpenApp;

    /**
     * Private preference file. Each key is an AppCoin serialized by Gson, and each value is
     * "startMillis-day", where day is the last day number, counted from that start, that has
     * already been rewarded.
     */
    private SharedPreferences listAppInstalled;
    /**
     * Replaced by a fresh list on every getAppOpen call. The click listener reads this field at
     * tap time, so positions follow the adapter that was set last.
     */
    private ArrayList<AppCoin> openApps;
    private OpenAppAdapter adapter;
    private GetMorePresenter presenter;
    private GetMoreModel model;
    /**
     * The tapped app. The OK button reads it later, adCoinOpenAppSuccess updates its entry, and
     * reLoginSuccess retries its reward.
     */
    private AppCoin appCoinOpen;
    private ReLoginModel reLoginModel;
    private ReLoginPresenter reLoginPresenter;

    public OpenAppFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutView() {
        return R.layout.fragment_open_app;
    }


    @Override
    public void initLayout() {
        model = new GetMoreModel();
        presenter = new GetMorePresenter(model);
        presenter.attachView(this);
        initListOpenApp();
    }

    private void initListOpenApp() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rcOpenApp.setLayoutManager(linearLayoutManager);
        listAppInstalled = context.getSharedPreferences("listAppInstalled", Activity.MODE_PRIVATE);
        getAppOpen();
        // Only this first build shows the empty message; the rebuild in adCoinOpenAppSuccess
        // leaves its visibility unchanged.
        if (openApps.size() < 1) {
            txtMessageNotify.setVisibility(View.VISIBLE);
        }
        ItemClickSupport.addTo(rcOpenApp).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                try {
                    // Without network a tap does nothing, not even the analytics event.
                    if (InternetConnect.isNetwork(context)) {
                        MixUtils.sendAnalytic(context, "openAppInstalled", openApps.get(position).getAdsNetwork(), openApps.get(position).getApp_url());
                        appCoinOpen = openApps.get(position);
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(getString(R.string.app_name));
                        builder.setMessage(Constant.messageOpenApp);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PackageManager manager = context.getPackageManager();
                                Intent i = manager.getLaunchIntentForPackage(appCoinOpen.getApp_code());
                                // Uninstalled since the list was built: nothing to open or reward.
                                if (i == null) {
                                    return;
                                }
                                // The app is launched first; the reward reply arrives later
                                // through adCoinOpenAppSuccess or the error callbacks.
                                startActivity(i);
                                presenter.getCoinOpenApp(sharedP, appCoinOpen);

                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();

                    }
                } catch (Exception e) {
                    L.e(e.toString());
                }
            }
        });
        spOpenApp.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh only stops the spinner; getAppOpen is not called, so the list
                // stays as last built.
                spOpenApp.setRefreshing(false);
            }
        });
    }

    /**
     * Builds openApps from the preference file. An entry is listed when its app_code is an
     * installed package, the whole days since its start exceed the stored day, and those days stay
     * within the limit for its network, "system" or "AppNext"; other networks are never listed.
     * Example: the value "T-2" read at T plus 3.5 days gives dayOpen 3, and 2 < 3, so it is listed
     * if that network's limit is at least 3. The fragment must be attached, because this calls
     * getActivity().
     */
    private void getAppOpen() {
        openApps = new ArrayList<>();
        for (Map.Entry<?, ?> entry : listAppInstalled.getAll().entrySet()) {
            if (!entry.getKey().equals("null")) {
                AppCoin appCoinRaw = new Gson().fromJson((String) entry.getKey(), AppCoin.class);
                if (appCoinRaw != null) {
                    // Values must have the form "start-day" with numeric parts. Otherwise the
                    // split or the parsing throws here, and nothing in this method catches it.
                    int numberDayOpen = Integer.valueOf(entry.getValue().toString().split("-")[1]);
                    long sinceStart = System.currentTimeMillis() - Long.parseLong(entry.getValue().toString().split("-")[0]);
                    // Whole days, truncated at 86,400,000 ms per day, so 2.9 days gives 2.
                    long dayOpen = sinceStart / (1000 * 60 * 60 * 24);
                    L.e("ccc", dayOpen + " " + System.currentTimeMillis() + " " + Long.parseLong(entry.getValue().toString().split("-")[0]));
                    List<ApplicationInfo> packages;
                    PackageManager pm;
                    pm = getActivity().getBaseContext().getPackageManager();
                    //get a list of installed apps.
                    packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);

                    for (ApplicationInfo packageInfo : packages) {
                        if (packageInfo.packageName.equals(appCoinRaw.getApp_code())) {
                            if (numberDayOpen < dayOpen && dayOpen <= Constant.numDayOpenSystem && appCoinRaw.getAdsNetwork().equals("system")) {
                                openApps.add(appCoinRaw);
                            } else if (numberDayOpen < dayOpen && dayOpen <= Constant.numDayOpenAppNext && appCoinRaw.getAdsNetwork().equals("AppNext")) {
                                openApps.add(appCoinRaw);
                            }
                        }
                    }
                }
            }
        }
        adapter = new OpenAppAdapter(context, openApps);
        rcOpenApp.setAdapter(adapter);
    }

    @Override
    public void addMoreCoinSuccess(String result) {

    }

    /**
     * Saves the new balance, then records the tapped app's own day since its start time as its
     * last rewarded day while keeping that start time. For example "5000-2" becomes "5000-3" on
     * day 3, which hides the app until a later day.
     */
    @Override
    public void adCoinOpenAppSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A reply without "balance" throws JSONException, which is caught below, so nothing is
            // saved and the list is not rebuilt.
            sharedP.saveBalance(jsonObject.getString("balance"));
            // The entry is found only when re-serializing appCoinOpen gives the exact stored key.
            // If it does not, the balance is still saved but no day is recorded.
            String openNumber = listAppInstalled.getString(new Gson().toJson(appCoinOpen), null);
            if (openNumber != null) {
                String parts[] = openNumber.split("-");
                openNumber = parts[0] + "-" + (System.currentTimeMillis() - Long.parseLong(parts[0])) / (1000 * 60 * 60 * 24);
                SharedPreferences.Editor editor = listAppInstalled.edit();
                editor.putString(new Gson().toJson(appCoinOpen), openNumber);
                editor.apply();
            }
            ((MainActivity) getActivity()).updateTotalCoin();
            // The rebuild drops the rewarded app, because its stored day now equals today's.
            getAppOpen();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addCoinDailyLoginSuccess(String result) {

    }

    @Override
    public void errorLoading(String error) {
        EMManager.getInstance().showToastError(context, error);
    }

    @Override
    public void errorByUser(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A relogin starts only for status "1" with a "SESSION_INVALID:" message while
            // Constant.isLoginRepeat is still true.
            if (jsonObject.getString("status").equals("1") && jsonObject.getString("message").startsWith("SESSION_INVALID:")
                    && Constant.isLoginRepeat) {
                // Cleared first, so further session errors start no second relogin while the flag
                // stays false.
                Constant.isLoginRepeat = false;
                try {
                    reLoginModel = new ReLoginModel();
                    reLoginPresenter = new ReLoginPresenter(reLoginModel, sharedP);
                    reLoginPresenter.attachView(this);
                    reLoginPresenter.reLogin(context);
                } catch (Exception e) {
                    L.e(e.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reLoginSuccess(String result) {
        // Repeats the reward request for appCoinOpen once the relogin succeeds.
        presenter.getCoinOpenApp(sharedP, appCoinOpen);
    }
}
