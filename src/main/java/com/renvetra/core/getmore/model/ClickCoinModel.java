/*
 * Sends a tap's JSON to the server and hands the reply to the OnClickCoinResult given by
 * setResult. setResult must run before updateCoinAfterClick, because every callback reads result.
 */
package com.renvetra.core.getmore.model;

import android.util.Base64;

import com.renvetra.base.BaseModel;
import com.renvetra.network.APIService;
import com.renvetra.network.NUtilities;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClickCoinModel extends BaseModel {

    private OnClickCoinResult result;

    public void setResult(OnClickCoinResult result) {
        this.result = result;
    }

    public void updateCoinAfterClick(String jsonInput) {
        APIService apiService = NUtilities.getApiService();
        try {
            // The JSON is turned into UTF-8 bytes and then into Base64 text. The request runs on a
            // new thread, and its callbacks run on the Android main thread so receivers can update
            // views.
            apiService.connectServer(Base64.encodeToString(jsonInput.getBytes("UTF-8"), Base64.DEFAULT))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<String>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Runs when the request fails without a response, and reports
                            // BaseModel's errorConnect text.
                            result.resultError(errorConnect);
                        }

                        @Override
                        public void onNext(Response<String> response) {
                            // The code goes into BaseModel's shared field. Only 2xx and 3xx
                            // replies are read; for any other code, no callback runs.
                            code = response.code();
                            if (code >= 200 && code < 400) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    // Status "0" means success and passes on only the "account"
                                    // object. Any other status passes on the whole raw body.
                                    if (jsonObject.getString("status").equals("0")) {
                                        result.updateCoinClickResult(jsonObject.getJSONObject("account"));
                                    } else {
                                        result.resultErrorByUser(response.body());
                                    }
                                } catch (JSONException e) {
                                    // A body that is not JSON, or that has no "status" or
                                    // "account", is only logged here.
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
