/*
 * Sends coin-offer requests to the server and turns the JSON replies into calls on the
 * OnGetCoinResult listener. getSystemApp, filterAppInstall and addCoinInstallFinish each encode a
 * JSON request as Base64 and post it through the same connectServer call. Each then branches on
 * the reply's "status": "0" means success, "vpn" calls errorVPN, and anything else is handed back
 * raw. getAppNextAds uses a separate service and forwards the body unparsed. The listener and the
 * inherited response-code field are the shared state, and setResult must be called before any
 * request or the callbacks throw NullPointerException.
 */
package com.renvetra.core.getcoin.model;

import android.util.Base64;

import com.renvetra.base.BaseModel;
import com.renvetra.core.getcoin.entity.AppCoin;
import com.renvetra.core.getcoin.entity.DataGetCoinEntity;
import com.renvetra.core.getcoin.entity.FilterDataGet;
import com.renvetra.network.APIService;
import com.renvetra.network.NUtilities;
import com.renvetra.utilities.Constant;
import com.renvetra.utilities.L;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCoinModel extends BaseModel {

    /**
     * One listener serves every request. Callbacks read this field when they fire, so a later
     * setResult also redirects replies that are still in flight.
     */
    private OnGetCoinResult result;

    public void setResult(OnGetCoinResult result) {
        this.result = result;
    }

    /**
     * Status "0" yields the parsed list, "vpn" calls errorVPN, and any other status passes the raw
     * body to resultErrorByUser. Codes outside 200–399 produce no callback; JSON errors call
     * resultError.
     */
    public void getSystemApp(DataGetCoinEntity dataGetCoinEntity) {
        APIService apiService = NUtilities.getApiService();
        // Gson writes the entity's private fields under their own names, e.g. session_id stays
        // session_id, so renaming a field there changes the request sent.
        String json = new Gson().toJson(dataGetCoinEntity);

        // getBytes with a charset name declares UnsupportedEncodingException, hence this try.
        // Every Java platform must support UTF-8, so the catch does not run in practice.
        try {
            // The request goes out as UTF-8 bytes in Base64 with DEFAULT flags, which pad the
            // output and break lines every 76 characters. The call runs on a new thread, and every
            // observer method runs on the Android main thread.
            apiService.connectServer(Base64.encodeToString(json.getBytes("UTF-8"), Base64.DEFAULT))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<Response<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Like addCoinInstallFinish, this call reports a network failure to
                            // result.
                            result.resultError(errorConnect);
                        }

                        @Override
                        public void onNext(Response<String> response) {
                            // code is an inherited field, not a local, so it holds the status of
                            // the latest reply from any of these requests.
                            code = response.code();
                            // Redirect codes count as handled, e.g. 302 is parsed like 200, while
                            // 404 or 500 stops here with no listener call.
                            if (code >= 200 && code < 400) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    // A missing "status" throws JSONException. The catch below
                                    // prints it and reports resultError.
                                    String status = jsonObject.getString("status");
                                    if (status.equals("0")) {
                                        JSONObject jb;
                                        ArrayList<AppCoin> appCoins = new ArrayList<>();
                                        JSONArray dataList = jsonObject.getJSONArray("data");
                                        // One missing required key aborts the whole list:
                                        // resultError is called instead of getCoinDataResult. An
                                        // empty "data" array still calls it with an empty list.
                                        for (int i = 0; i < dataList.length(); i++) {
                                            AppCoin appCoin = new AppCoin();
                                            jb = dataList.getJSONObject(i);
                                            appCoin.setApp_url(jb.getString("app_url"));
                                            appCoin.setOs(jb.getString("os"));
                                            appCoin.setApp_title(jb.getString("app_title"));
                                            appCoin.setPartner_name(jb.getString("partner_name"));
                                            appCoin.setApp_icon_url(jb.getString("app_icon_url"));
                                            appCoin.setAvailable_city(jb.getString("available_city"));
                                            appCoin.setApp_name(jb.getString("app_name"));
                                            appCoin.setAvailable_country(jb.getString("available_country"));
                                            appCoin.setApp_id(jb.getString("app_id"));
                                            appCoin.setApp_description(jb.getString("app_description"));
                                            appCoin.setCampaign_id(jb.getString("campaign_id"));
                                            appCoin.setApp_code(jb.getString("app_code"));
                                            appCoin.setCoin(jb.getInt("coin"));
                                            // Every server-listed item is tagged with the literal
                                            // "coin" as waiting text and "system" as its network,
                                            // which sets it apart from the AppNext items built in
                                            // filterAppInstall.
                                            appCoin.setCoinWaiting("coin");
                                            appCoin.setAdsNetwork("system");
                                            // These four keys are optional. When a key is absent
                                            // its field stays null, and the matching AppCoin
                                            // getter returns that null, unlike the other string
                                            // getters.
                                            if (jb.has("require_search_app")) {
                                                appCoin.setRequire_search_app(jb.getString("require_search_app"));
                                            }
                                            if (jb.has("message_on_dialog_guide")) {
                                                appCoin.setMessage_on_dialog_guide(jb.getString("message_on_dialog_guide"));
                                            }
                                            if (jb.has("market_app_name")) {
                                                appCoin.setMarket_app_name(jb.getString("market_app_name"));
                                            }
                                            if (jb.has("market_developer_name")) {
                                                appCoin.setMarket_developer_name(jb.getString("market_developer_name"));
                                            }
                                            appCoins.add(appCoin);
                                        }
                                        result.getCoinDataResult(appCoins);
                                    } else if (status.equals("vpn")) {
                                        result.errorVPN();
                                    } else {
                                        // The listener receives the full body text, not only the
                                        // status value.
                                        result.resultErrorByUser(response.body());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    result.resultError(errorConnect);
                                }

                            }
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches from a separate AppNext service at the given URL, with no Base64 body and no status
     * check. Whatever body arrives goes to onGetAppNextAdsResult, whatever the response code. On a
     * network failure only a log line is written and the listener gets no call.
     */
    public void getAppNextAds(String URL) {
        NUtilities.getApiServiceAppNext().getAppNextAds(URL).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.newThread()).
                subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("error",e.getMessage());
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        // Retrofit gives a null body for a non-2xx response, so the listener can
                        // receive null here.
                        result.onGetAppNextAdsResult(response.body());
                    }
                });
    }

    /**
     * Builds AppNext items from the filter response. Status handling matches getSystemApp, and
     * network errors call resultError.
     */
    public void filterAppInstall(FilterDataGet filterData){
        APIService apiService = NUtilities.getApiService();
        String json = new Gson().toJson(filterData);

        try {
            apiService.connectServer(Base64.encodeToString(json.getBytes("UTF-8"), Base64.DEFAULT))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<Response<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            result.resultError(errorConnect);
                        }

                        @Override
                        public void onNext(Response<String> response) {
                            code = response.code();
                            if (code >= 200 && code < 400) {
                                try {
                                    // A single list collects items across all AppNext entries in
                                    // data, so every onFilterAppResult call gets the same growing
                                    // list.
                                    ArrayList<AppCoin> lstAppNext= new ArrayList<>();
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    String status = jsonObject.getString("status");
                                    if (status.equals("0")) {

                                        JSONArray data = jsonObject.getJSONArray("data");
                                        for(int i = 0; i< data.length(); i++){
                                            JSONObject jb = data.getJSONObject(i);
                                            // stops at the first entry from another ad network
                                            if (!jb.getString("from_ads_network").equals("AppNext")) {
                                                // return leaves onNext entirely, so every later
                                                // entry is skipped as well. If the first entry is
                                                // from another network, the listener gets no call at
                                                // all.
                                                return;
                                            }
                                            JSONArray lstApps = jb.getJSONArray("lstApps");
                                            for(int j =0; j<lstApps.length();j++){
                                                AppCoin appNext = new AppCoin();
                                                JSONObject itemLstApps = lstApps.getJSONObject(j);
                                                // revenue_rate is read as a string, parsed as a
                                                // double and multiplied by Constant.appNextRate. The
                                                // int cast truncates toward zero, e.g. a product of
                                                // 7.8 gives 7 and 0.6 gives 0.
                                                appNext.setCoin((int) (Constant.appNextRate * Double.valueOf(itemLstApps.getString("revenue_rate"))));
                                                appNext.setApp_code(itemLstApps.getString("app_code"));
                                                appNext.setApp_description(itemLstApps.getString("app_description"));
                                                // The keys differ from the system feed: campaignId
                                                // and app_urlImg fill campaign_id and app_icon_url.
                                                // os, partner_name, city, country, app_name and
                                                // app_id stay unset, so their getters return "".
                                                appNext.setCampaign_id(itemLstApps.getString("campaignId"));
                                                appNext.setApp_url(itemLstApps.getString("app_url"));
                                                appNext.setApp_icon_url(itemLstApps.getString("app_urlImg"));
                                                appNext.setApp_title(itemLstApps.getString("app_title"));
                                                appNext.setAdsNetwork("AppNext");
                                                appNext.setCoinWaiting("coin");
                                                lstAppNext.add(appNext);
                                            }
                                            // Called once per AppNext entry, each time with all
                                            // items gathered so far. An empty data array means no
                                            // call.
                                            result.onFilterAppResult(lstAppNext);
                                        }
                                    }
                                    else if (status.equals("vpn")) {
                                        result.errorVPN();
                                    } else {
                                        result.resultErrorByUser(response.body());
                                    }
                                } catch (JSONException e) {
                                    // A JSON error here is only logged, and unlike getSystemApp
                                    // the listener is not told.
                                    L.e("error filter", e.getMessage());
                                    e.printStackTrace();
                                }

                            }
                        }
                    });

        } catch (Exception e) {
            // Any exception raised while encoding or subscribing is only logged, and the listener
            // gets no call.
            L.e("eee", e.getMessage());
        }
    }

    /**
     * json is sent as given, without Gson. On status "0" the "account" value is passed on as a
     * string, and an object value arrives as its JSON text, together with appCoin, the app the
     * reward is for.
     */
    public void addCoinInstallFinish(String json, final AppCoin appCoin) {
        // appCoin is declared final so the anonymous observer can capture it and hand it back with
        // the result.
        APIService apiService = NUtilities.getApiService();

        try {
            apiService.connectServer(Base64.encodeToString(json.getBytes("UTF-8"), Base64.DEFAULT))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<Response<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            result.resultError(errorConnect);
                        }

                        @Override
                        public void onNext(Response<String> responseString) {
                            code = responseString.code();
                            if (code >= 200 && code < 400) {
                                try {
                                    JSONObject responseObject = new JSONObject(responseString.body());
                                    String status = responseObject.getString("status");
                                    if (status.equals("0")) {
                                        String dataResponse = responseObject.getString("account");
                                        result.addCoinInstallAppResult(dataResponse, appCoin);
                                    }
                                    else if(status.equals("vpn")){
                                        result.errorVPN();
                                    } else {
                                        result.resultErrorByUser(responseString.body());
                                    }
                                } catch (JSONException e) {
                                    // As in filterAppInstall, a parse error is only logged, so a
                                    // missing status or account leaves the caller with no
                                    // callback.
                                    L.e("errorAddcoin", e.getMessage());
                                    e.printStackTrace();
                                }

                            }
                        }
                    });

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }
}
