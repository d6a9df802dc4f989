/*
 * Builds the JSON requests for the get-more screen's three rewards and routes the model's replies
 * to GetMoreView. Each builder puts user_id under parameters.userExecute, and the open-app and
 * get-more builders add reward details under parameters.inputData. Each stores the request string
 * in the shared Constant.jsonSendServer, then passes the same string to the model. The constructor
 * registers this presenter as the model's listener, so each reply calls one of the five callback
 * methods, which pass it straight to the view. The open-app and daily-login requests are sent only
 * when Util.checkVPN returns false.
 */
package com.renvetra.core.getmore.presenter;

import android.app.Activity;
import android.content.Context;

import com.renvetra.base.BasePresenter;
import com.renvetra.base.EMSharedPreferences;
import com.renvetra.core.getcoin.entity.AppCoin;
import com.renvetra.core.getmore.model.GetMoreModel;
import com.renvetra.core.getmore.model.OnGetMoreResult;
import com.renvetra.core.getmore.view.GetMoreView;
import com.renvetra.utilities.Constant;
import com.renvetra.utilities.L;
import com.renvetra.utilities.Util;

import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMorePresenter extends BasePresenter<GetMoreView> implements OnGetMoreResult {
    private GetMoreModel model;

    public GetMorePresenter(GetMoreModel model) {
        this.model = model;
        model.setResult(this);
    }

    /**
     * inputData must hold at least three strings, in this order: work type, coin amount, extra
     * data. For example, ["video","5","x"] sends add_coin 5, work_type "video" and data "x". A
     * shorter list or a non-numeric amount throws inside the try, the exception is swallowed, and
     * no request is sent.
     */
    public void addCoinGetMore(EMSharedPreferences sharedPreferences, List<String> inputData) {
        JSONObject jsonInput = new JSONObject();
        JSONObject parameters = new JSONObject();
        try {
            JSONObject dataRequest = new JSONObject();
            JSONObject userExecute = new JSONObject();
            userExecute.put("user_id", sharedPreferences.getUserId());
            parameters.put("userExecute", userExecute);
            dataRequest.put("add_coin", Integer.valueOf(inputData.get(1)));
            dataRequest.put("work_type", inputData.get(0));
            // trans_type is the same fixed value whatever work type is passed.
            dataRequest.put("trans_type", "REWARD_VIDEO_ADCOLONY");
            dataRequest.put("data", inputData.get(2));
            parameters.put("inputData", dataRequest);
            jsonInput.put("request", "api");
            jsonInput.put("function", "User.addMoreCoin");
            jsonInput.put("session_id", sharedPreferences.getSessionId());
            jsonInput.put("parameters", parameters);
            // This is written before sending, so the shared field holds the last request built
            // even if the call then fails.
            Constant.jsonSendServer = jsonInput.toString();
            model.addCoinGetMore(jsonInput.toString());
        } catch (Exception e) {

        }

    }


    public void getCoinOpenApp(EMSharedPreferences sharedPreferences, AppCoin appCoin) {
        // When a VPN is detected, nothing is sent and no callback fires.
        if (!Util.checkVPN()) {
            try {
                JSONObject jsonInput = new JSONObject();
                JSONObject parameters = new JSONObject();
                JSONObject inputData = new JSONObject();
                inputData.put("app_id", "");
                inputData.put("app_code", appCoin.getApp_code());
                inputData.put("app_name", appCoin.getApp_title());
                inputData.put("os", "android");
                inputData.put("from_ads_network", appCoin.getAdsNetwork());
                // The coin reward is scaled by a per-network percentage rate. The cast applies to
                // the rate alone, and then the product is divided by 100; for example, a rate of
                // 50 and a coin value of 20 give 10. Networks other than "system" and "AppNext"
                // send no coin key.
                if (appCoin.getAdsNetwork().equals("system")) {
                    inputData.put("coin", (int) Constant.rateCoinOpenSystem * appCoin.getCoin() / 100);
                } else if (appCoin.getAdsNetwork().equals("AppNext")){
                    inputData.put("coin", (int) Constant.rateCoinOpenAppNext * appCoin.getCoin() / 100);
                }
                // Formats the locale as language_country, for example en_US.
                inputData.put("language", Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry());
                inputData.put("device_id", sharedPreferences.getEMDeviceId());

                JSONObject userExecute = new JSONObject();
                userExecute.put("user_id", sharedPreferences.getUserId());

                parameters.put("userExecute", userExecute);
                parameters.put("inputData", inputData);
                jsonInput.put("request", "api");
                jsonInput.put("session_id", sharedPreferences.getSessionId());

                jsonInput.put("function", "App.OpenAppDaily");
                jsonInput.put("parameters", parameters);
                Constant.jsonSendServer = jsonInput.toString();
                model.addCoinOpenApp(jsonInput.toString());

            } catch (Exception ex) {
                L.e(ex.toString());
            }
        }
    }

    /**
     * context must be an Activity, because the VPN branch casts it to show the dialog.
     */
    public void addCoinDailyLogin(Context context, EMSharedPreferences sharedPreferences) {
        try {
            if (Util.checkVPN()) {
                Util.showDialogVPN((Activity) context);
            } else {
                JSONObject jsonInput = new JSONObject();
                JSONObject parameters = new JSONObject();
                JSONObject userExecute = new JSONObject();
                userExecute.put("user_id", sharedPreferences.getUserId());
                parameters.put("userExecute", userExecute);

                // Unlike the other two requests, the daily check-in sends no inputData, only the
                // user id and the session id.
                jsonInput.put("request", "api");
                jsonInput.put("function", "User.daily_check_in");
                jsonInput.put("session_id", sharedPreferences.getSessionId());
                jsonInput.put("parameters", parameters);

                Constant.jsonSendServer= jsonInput.toString();
                model.addCoinDailyLogin(jsonInput.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the model's connection-error string. resultErrorByUser below receives the raw reply
     * body instead.
     */
    @Override
    public void resultError(String error) {
        view().errorLoading(error);
    }

    @Override
    public void resultErrorByUser(String error) {
        view().errorByUser(error);
    }

    @Override
    public void addMoreCoinResult(String response) {
        view().addMoreCoinSuccess(response);
    }

    @Override
    public void adCoinOpenAppResult(String response) {
        view().adCoinOpenAppSuccess(response);
    }

    @Override
    public void addCoinDailyLoginResult(String response) {
        view().addCoinDailyLoginSuccess(response);
    }

}
