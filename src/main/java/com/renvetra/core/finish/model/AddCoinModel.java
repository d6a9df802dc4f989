/*
 * Sends the coin and review requests to the server. Each method turns its post object into JSON
 * with Gson, Base64-encodes the UTF-8 bytes and passes that string to APIService.connectServer,
 * subscribing on a new thread and observing on the Android main thread. Only the coin call reports
 * back, through the OnAddCoinResult given to setResult, so setResult must run before
 * addCoinFinishInstallApp.
 */
package com.renvetra.core.finish.model;

import android.util.Base64;

import com.renvetra.base.BaseModel;
import com.renvetra.core.finish.entity.FinishDataPost;
import com.renvetra.core.finish.entity.ReviewDataPost;
import com.renvetra.network.APIService;
import com.renvetra.network.NUtilities;
import com.renvetra.utilities.Constant;
import com.renvetra.utilities.L;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddCoinModel extends BaseModel {
    private OnAddCoinResult result;

    public void setResult(OnAddCoinResult result) {
        this.result = result;
    }

    public void addCoinFinishInstallApp(FinishDataPost finishDataPost) {
        APIService apiService = NUtilities.getApiService();
        String jsonInString = new Gson().toJson(finishDataPost);
        String encoded = null;
        try {
            // Base64.DEFAULT wraps the output with line breaks and ends it with a newline, so the
            // server receives line-broken Base64 text.
            encoded = Base64.encodeToString(jsonInString.getBytes("UTF-8"), Base64.DEFAULT);
            apiService.connectServer(encoded).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any transport or stream error is passed to resultError with the
                            // inherited errorConnect value.
                            result.resultError(errorConnect);
                        }

                        @Override
                        public void onNext(Response<String> response) {
                            code = response.code();
                            // Codes from 200 to 399 count as success: 200 or 302 pass, while 404
                            // or 500 fall through with no callback at all. On success the body
                            // goes to the listener, and then the shared Constant.appCoin is
                            // cleared, so code that reads it after this point sees null.
                            if (code >= 200 && code < 400) {
                                result.onAddCoinInstallAppResult(response.body());
                                Constant.appCoin = null;
                            }

                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    public void userReviewApp(ReviewDataPost reviewDataPost) {
        APIService apiService = NUtilities.getApiService();
        String jsonInString = new Gson().toJson(reviewDataPost);
        String encoded = null;
        try {
            encoded = Base64.encodeToString(jsonInString.getBytes("UTF-8"), Base64.DEFAULT);
            apiService.connectServer(encoded).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Response<String> response) {
                            code = response.code();
                            // The body is only logged, whatever the status code, and a null body
                            // logs as the text null because of the + "" concatenation.
                            L.e("review app", response.body() + "");
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }
}
