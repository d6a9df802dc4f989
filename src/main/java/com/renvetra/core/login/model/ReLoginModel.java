/*
 * Posts a prepared JSON string to the shared API service as Base64 and hands the raw response body
 * to an OnReLoginResult listener, which must be set before reLogin is called. Unlike LoginModel it
 * does not parse the body: any 200 to 399 status passes the text through unchanged, and other
 * codes or transport errors report the inherited connection error.
 */
package com.renvetra.core.login.model;

import android.util.Base64;

import com.renvetra.base.BaseModel;
import com.renvetra.network.APIService;
import com.renvetra.network.NUtilities;

import java.io.UnsupportedEncodingException;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReLoginModel extends BaseModel {
    private OnReLoginResult reLoginResult;

    public void setReLoginResult(OnReLoginResult reLoginResult) {
        this.reLoginResult = reLoginResult;
    }

    public void reLogin(String jsonInput) {
        APIService api = NUtilities.getApiService();
        try {
            // The caller supplies finished JSON; this method only encodes it, with Base64.DEFAULT
            // line wrapping.
            String base64 = Base64.encodeToString(jsonInput.getBytes("UTF-8"), Base64.DEFAULT);
            api.connectServer(base64)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<Response<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            reLoginResult.resultError(errorConnect);
                        }

                        @Override
                        public void onNext(Response<String> res) {
                            code = res.code();
                            if (code >= 200 && code < 400) {
                                reLoginResult.reLoginResult(res.body());
                            } else {
                                reLoginResult.resultError(errorConnect);
                            }
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
