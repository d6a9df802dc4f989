/*
 * Shows a list of apps that reward coins for installing, filled in a chain of asynchronous steps.
 * getSystemApp first adds apps still waiting for credit and a trailing LoadingEntity row, then
 * asks the presenter for the system list. getCoinDataSuccess swaps the loading row for those apps
 * plus a new loading row and requests AppNext ads. filterAppSuccess swaps the last row for the
 * filtered ads. Two SharedPreferences files hold state across runs: "appNextInstalled" maps an
 * AppCoin's JSON to its click time in milliseconds, and "listAppInstalled" records apps already
 * credited. An invalid session triggers a single re-login, after which the list reloads.
 */
package com.renvetra.core.getcoin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.renvetra.R;
import com.renvetra.base.BaseFragment;
import com.renvetra.base.EMManager;
import com.renvetra.core.getcoin.adapter.AppInstallAdapter;
import com.renvetra.core.getcoin.entity.AppCoin;
import com.renvetra.core.getcoin.entity.GetCoinCommon;
import com.renvetra.core.getcoin.entity.LoadingEntity;
import com.renvetra.core.getcoin.model.GetCoinModel;
import com.renvetra.core.getcoin.presenter.GetCoinPresenter;
import com.renvetra.core.getcoin.view.GetCoinView;
import com.renvetra.core.home.MainActivity;
import com.renvetra.core.login.model.ReLoginModel;
import com.renvetra.core.login.presenter.ReLoginPresenter;
import com.renvetra.core.login.view.ReLoginView;
import com.renvetra.utilities.Constant;
import com.renvetra.utilities.L;
import com.renvetra.utilities.MixUtils;
import com.renvetra.utilities.Util;
import com.renvetra.widget.recyclerview.ItemClickSupport;
import com.renvetra.widget.recyclerview.SpacesItemDecoration;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCoinFragment extends BaseFragment implements GetCoinView, ReLoginView {
    @BindView(R.id.rc_app_install)
    RecyclerView rcAppInstall;
    @BindView(R.id.sp_get_coin)
    SwipeRefreshLayout spGetCoin;

    private GetCoinModel model;
    private GetCoinPresenter presenter;
    private ArrayList<GetCoinCommon> listApp;
    private AppInstallAdapter adapter;
    private SharedPreferences prefsAppNext;
    private SharedPreferences listAppInstalled;
    private ReLoginModel reLoginModel;
    private ReLoginPresenter reLoginPresenter;

    @Override
    public int getLayoutView() {
        return R.layout.fragment_get_coin;
    }

    @Override
    public void initLayout() {
        // The presenter is created and attached before initListAppInstall and getSystemApp,
        // because loading the list calls into it.
        model = new GetCoinModel();
        presenter = new GetCoinPresenter(model);
        presenter.attachView(this);
        initListAppInstall();
        getSystemApp();
    }

    private void initListAppInstall() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rcAppInstall.setLayoutManager(layoutManager);
        rcAppInstall.addItemDecoration(new SpacesItemDecoration(0, 10, 10, 0));
        // listApp is the adapter's backing list, so every change below must be followed by
        // notifyDataSetChanged.
        listApp = new ArrayList<>();
        adapter = new AppInstallAdapter(context, listApp);
        rcAppInstall.setAdapter(adapter);
        // Keys in this file are AppCoin JSON strings and values are click times. They are read in
        // checkAppNextWaiting and removed in addCoinInstallAppSuccess.
        prefsAppNext = getActivity().getSharedPreferences("appNextInstalled", Context.MODE_PRIVATE);
        listAppInstalled = getActivity().getSharedPreferences("listAppInstalled", Context.MODE_PRIVATE);

        ItemClickSupport.addTo(rcAppInstall).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // position indexes listApp directly, and the loading row ignores clicks so that
                // the cast below only sees AppCoin items.
                GetCoinCommon entity = listApp.get(position);
                if (entity instanceof LoadingEntity)
                    return;

                AppCoin appCoin = (AppCoin) entity;
                String adsNetwork = appCoin.getAdsNetwork();
                MixUtils.sendAnalytic(getActivity(),"clickAppGetCoin","app",appCoin.getAdsNetwork() + ":" + appCoin.getApp_url());
                // Only "AppNext" and "system" networks get an action. Any other value only sends
                // the analytics event.
                if (adsNetwork.equals("AppNext")) {
                    presenter.clickAppNext(context, appCoin, position);
                } else if (adsNetwork.equals("system")) {
                    presenter.clickAppSystem(context, appCoin);
                }
            }
        });
        spGetCoin.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the spinner at once and shows the reload through the loading row instead.
                spGetCoin.setRefreshing(false);
                // Clears the list before reloading so the waiting and system entries are not added
                // twice.
                listApp.clear();
                adapter.notifyDataSetChanged();
                getSystemApp();
            }
        });
    }

    private void getSystemApp() {
        // Waiting entries go in first so they stay at the top. The loading row follows and is
        // removed from the end by the later steps.
        checkAppNextWaiting();
        listApp.add(new LoadingEntity());
        adapter.notifyDataSetChanged();
        presenter.getSystemApp(sharedP);
    }

    @Override
    public void getCoinDataSuccess(ArrayList<AppCoin> result) {
        L.e("da",""+result.size());
        MixUtils.sendAnalytic(getActivity(),"getSystemApps","action","getSystemApps");
        // Drops the trailing loading row added by getSystemApp. The size check keeps an empty list
        // from throwing.
        if (listApp.size() > 0) {
            listApp.remove(listApp.size() - 1);
        }
        listApp.addAll(result);
        // A fresh loading row marks the AppNext step as pending, and filterAppSuccess removes it.
        listApp.add(new LoadingEntity());
        adapter.notifyDataSetChanged();

        // AppNext ids are stored as one semicolon-separated string and one is picked at random.
        // With "a;b;c" the array has 3 entries and nextInt(3) returns index 0, 1 or 2.
        String[] appNextIds = sharedP.getAppNextId().split(";");
        Random random = new Random();
        int i = random.nextInt(appNextIds.length);
        String appNextId = appNextIds[i];

        presenter.getAppNextAds(appNextId);
    }

    private void checkAppNextWaiting() {
        // Each entry's key is an AppCoin serialized with Gson and its value is the time, in
        // milliseconds, when it was stored.
        Map<String, ?> map = prefsAppNext.getAll();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            Log.d("map values", entry.getKey() + ": "
                    + entry.getValue().toString());
            AppCoin appCoin = new Gson().fromJson(entry.getKey(), AppCoin.class);
            long currentTime = System.currentTimeMillis();
            long sharedTime = Long.parseLong(entry.getValue().toString());
            // Constant.timeWaitAppNext is in hours and is converted to milliseconds, so 2 hours
            // gives 7,200,000 ms. Once that much time has passed, the entry is either claimed or
            // dropped.
            if ((currentTime - sharedTime) > (Constant.timeWaitAppNext * 60d * 60d * 1000d)) {
                boolean packageInstalled = isPackageInstalled(appCoin.getApp_code(), getContext().getPackageManager());
                L.e("ccc", "" + packageInstalled);
                if (packageInstalled) {
                    // The entry is not removed here. It is removed only after the server confirms,
                    // in addCoinInstallAppSuccess, so a failed request leaves it to be retried on
                    // the next load.
                    presenter.addCoinInstallFinish(sharedP, appCoin);
                } else {
                    SharedPreferences.Editor edit = prefsAppNext.edit();
                    // Once the wait is over and the app is still absent, the record is deleted and
                    // the app is no longer offered as waiting.
                    edit.remove(entry.getKey());
                    edit.apply();
                }
            } else {
                try {
                    appCoin.setCoinWaiting("waiting");
                    // Fields are re-read from the stored JSON. A missing key throws JSONException,
                    // which is caught, and that entry is left out of the list.
                    JSONObject object = new JSONObject(entry.getKey());
                    appCoin.setApp_code(object.getString("app_code"));
                    appCoin.setApp_title(object.getString("app_title"));
                    appCoin.setApp_icon_url(object.getString("app_icon_url"));
                    appCoin.setApp_url(object.getString("app_url"));
                    appCoin.setCampaign_id(object.getString("campaign_id"));
                    appCoin.setCoin(object.getInt("coin"));
                    // remaining wait time in minutes
                    int time = (int) ((Constant.timeWaitAppNext * 60) - ((currentTime - sharedTime) / (60 * 1000)));
                    // Elapsed minutes are truncated by integer division. With a 2-hour wait and
                    // 30.5 minutes elapsed, time is 120 - 30 = 90, which replaces "#timewaiting#"
                    // in the description.
                    appCoin.setApp_description(Constant.descriptionWaiting.replace("#timewaiting#", String.valueOf(time)));
                    listApp.add(appCoin);
                } catch (Exception e) {
                    L.e(e.toString());
                }
            }
        }
    }

    @Override
    public void onGetAppNextSuccess(String result) {
        // Passes the raw AppNext response on for filtering, and the result comes back through
        // filterAppSuccess.
        presenter.filterAppInstall(context, result, sharedP);
    }

    @Override
    public void filterAppSuccess(ArrayList<AppCoin> result) {
        if (result.size() > 0) {
            MixUtils.sendAnalytic(getActivity(),"action","Filter",result.get(0).getAdsNetwork());
        } else {
            MixUtils.sendAnalytic(getActivity(),"action","Filter","appNext size 0");
        }
        // Removes the loading row added in getCoinDataSuccess. No new loading row is added, so the
        // list is complete after this.
        listApp.remove(listApp.size() - 1);
        listApp.addAll(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addCoinInstallAppSuccess(String result, AppCoin appCoinInstalled) {
        try {
            MixUtils.sendAnalytic(getContext(),"InstallFinished","action","InstallFinished");
            final JSONObject object = new JSONObject(result);
            // The new balance from the response is saved before the local bookkeeping. A missing
            // "balance" key throws JSONException, and the rest of this method is skipped.
            sharedP.saveBalance(object.getString("balance"));

            SharedPreferences.Editor editor = prefsAppNext.edit();
            // Removes the waiting record by re-serializing the AppCoin, so this only works if Gson
            // produces exactly the key that was stored.
            editor.remove(new Gson().toJson(appCoinInstalled));
            editor.apply();

            SharedPreferences.Editor edit = listAppInstalled.edit();
            // Records the credited app with the value "<current millis>-0".
            edit.putString(new Gson().toJson(appCoinInstalled),System.currentTimeMillis() + "-0");
            edit.apply();

            // The MainActivity cast and the dialog have their own catch, so a failure there leaves
            // the saved balance and preference changes in place.
            try {
                ((MainActivity) getActivity()).updateTotalCoin();
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getActivity().getString(R.string.app_name));
                builder.setMessage("You were add coin when installed app " + appCoinInstalled.getApp_title());
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            } catch (Exception e) {
                L.e(e.toString());
            }
        } catch (JSONException e) {
            L.e(e.toString());
        }
    }

    @Override
    public void errorLoading(String msg) {
        EMManager.getInstance().showToastError(context, msg);
    }

    @Override
    public void errorByUser(String string) {
        L.e("by use",""+string);
        try {
            JSONObject object = new JSONObject(string);
            String status = object.getString("status");
            String message = object.getString("message");
            // Only status "1" with a message starting "SESSION_INVALID:" counts as an expired
            // session. Every other error goes to EMManager.errorByUser.
            if ((status.equals("1")) && (message.startsWith("SESSION_INVALID:"))) {
                if (Constant.isLoginRepeat) {
                    // The static flag is cleared before re-login, so later session errors from any
                    // screen do not start another attempt while it stays false.
                    Constant.isLoginRepeat = false;
                    try {
                        reLoginModel = new ReLoginModel();
                        reLoginPresenter = new ReLoginPresenter(reLoginModel, sharedP);
                        // Attaching this fragment means reLoginSuccess below reloads the list once
                        // the new session is in place.
                        reLoginPresenter.attachView(this);
                        reLoginPresenter.reLogin(context);
                    } catch (Exception e) {
                        L.e("err by user",e.toString());
                    }
                }
            } else {
                EMManager.getInstance().errorByUser(context, string);
            }
        } catch (JSONException e) {
            L.e("err by user2",e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void errorVPN() {
        // Assumes the fragment's context is an Activity, because the VPN dialog needs one.
        Util.showDialogVPN((Activity) context);
    }

    /**
     * getPackageInfo succeeds only if the package exists on the device. NameNotFoundException is
     * the only exception caught, and it maps to false.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            L.e("e",e.getMessage());
            return false;
        }
    }

    @Override
    public void reLoginSuccess(String string) {
        // getSystemApp calls notifyDataSetChanged, so clearing the list here without notifying is
        // enough.
        listApp.clear();
        getSystemApp();
    }
}
