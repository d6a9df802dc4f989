package com.renvetra.core.getcoin.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import com.renvetra.R;
import com.renvetra.base.BasePresenter;
import com.renvetra.base.EMSharedPreferences;
import com.renvetra.core.finish.entity.FinishDataPost;
import com.renvetra.core.finish.entity.FinishInputData;
import com.renvetra.core.finish.entity.FinishParameter;
import com.renvetra.core.finish.entity.FinishUserExecute;
import com.renvetra.core.getcoin.entity.AppCoin;
import com.renvetra.core.getcoin.entity.DataGetCoinEntity;
import com.renvetra.core.getcoin.entity.FilterDataGet;
import com.renvetra.core.getcoin.entity.FilterInputData;
import com.renvetra.core.getcoin.entity.FilterParameter;
import com.renvetra.core.getcoin.entity.FilterUserExecute;
import com.renvetra.core.getcoin.entity.GetCoinParameter;
import com.renvetra.core.getcoin.model.GetCoinModel;
import com.renvetra.core.getcoin.model.OnGetCoinResult;
import com.renvetra.core.getcoin.view.GetCoinView;
import com.renvetra.network.NUtilities;
import com.renvetra.utilities.Constant;
import com.renvetra.utilities.L;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the get-coin requests and forwards the model's replies to the view.
 */
public class GetCoinPresenter extends BasePresenter<GetCoinView> implements OnGetCoinResult {
    private GetCoinModel model;

    public GetCoinPresenter(GetCoinModel model) {
        this.model = model;
        model.setResult(this);
    }

    public void getSystemApp(EMSharedPreferences preferences) {
        GetCoinParameter parameter = new GetCoinParameter(preferences.getUserId(), preferences.getCountry(), preferences.getCity());
        DataGetCoinEntity entity = new DataGetCoinEntity("api", "App.GetSystemApps", preferences.getSessionId(), parameter);
        model.getSystemApp(entity);
    }

    public void getAppNextAds(String appNextId) {
        model.getAppNextAds(NUtilities.server + "appnext?id=" + appNextId);
    }

    /**
     * Sends the feed's apps that are not installed on the device to the server, which answers
     * with the offers to show.
     */
    public void filterAppInstall(Context context, String result, EMSharedPreferences preferences) {
        try {
            ArrayList<FilterInputData> inputData = new ArrayList<>();
            JSONArray apps = new JSONObject(result).getJSONArray("apps");
            PackageManager packageManager = context.getPackageManager();
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                try {
                    packageManager.getPackageInfo(app.getString("androidPackage"), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    // not on the device, so it is offered
                    inputData.add(new FilterInputData(app.getString("androidPackage"), app.getString("title"),
                            app.getString("desc"), app.getString("urlApp"), app.getString("urlImg"),
                            app.getString("campaignId"), app.getString("revenueRate")));
                }
            }
            FilterParameter parameter = new FilterParameter(inputData, new FilterUserExecute(preferences.getUserId()));
            model.filterAppInstall(new FilterDataGet("api", preferences.getSessionId(), "App.FilterAppNext", parameter));
        } catch (Exception e) {
            L.e("filter", e.toString());
        }
    }

    /**
     * Keeps the click time under the app's JSON, so GetCoinFragment can reward the install after
     * the wait.
     */
    public void clickAppNext(Context context, AppCoin appCoin, int position) {
        SharedPreferences.Editor editor = context.getSharedPreferences("appNextInstalled", Context.MODE_PRIVATE).edit();
        editor.putString(new Gson().toJson(appCoin), String.valueOf(System.currentTimeMillis()));
        editor.apply();
        showGuide(context, Constant.isEnableWaitAppNext ? Constant.appNextGuideWait : Constant.appNextGuide, appCoin.getApp_url());
    }

    /**
     * The home screen rewards the install of Constant.appCoin when the user comes back.
     */
    public void clickAppSystem(Context context, AppCoin appCoin) {
        Constant.appCoin = appCoin;
        String guide = appCoin.getMessage_on_dialog_guide();
        showGuide(context, TextUtils.isEmpty(guide) ? Constant.systemAppGuide : guide, appCoin.getApp_url());
    }

    private void showGuide(final Context context, String guide, final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.app_name));
        builder.setMessage(Html.fromHtml(guide));
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        builder.create().show();
    }

    public void addCoinInstallFinish(EMSharedPreferences preferences, AppCoin appCoin) {
        FinishInputData inputData = new FinishInputData();
        inputData.setApp_code(appCoin.getApp_code());
        inputData.setApp_name(appCoin.getApp_title());
        inputData.setOs("android");
        inputData.setCoin(appCoin.getCoin());
        inputData.setFrom_ads_network(appCoin.getAdsNetwork());
        inputData.setCampaign_id(appCoin.getCampaign_id());
        inputData.setLanguage(Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry());
        inputData.setDevice_id(preferences.getEMDeviceId());
        FinishParameter parameter = new FinishParameter(new FinishUserExecute(preferences.getUserId()), inputData);
        FinishDataPost dataPost = new FinishDataPost("api", "App.InstallFinished", preferences.getSessionId(), parameter);
        model.addCoinInstallFinish(new Gson().toJson(dataPost), appCoin);
    }

    @Override
    public void getCoinDataResult(ArrayList<AppCoin> data) {
        view().getCoinDataSuccess(data);
    }

    @Override
    public void addCoinInstallAppResult(String dataString, AppCoin appCoin) {
        view().addCoinInstallAppSuccess(dataString, appCoin);
    }

    @Override
    public void onGetAppNextAdsResult(String data) {
        view().onGetAppNextSuccess(data);
    }

    @Override
    public void onFilterAppResult(ArrayList<AppCoin> lstAppNext) {
        view().filterAppSuccess(lstAppNext);
    }

    @Override
    public void errorVPN() {
        view().errorVPN();
    }

    @Override
    public void resultError(String error) {
        view().errorLoading(error);
    }

    @Override
    public void resultErrorByUser(String error) {
        view().errorByUser(error);
    }
}
