/*
 * Sends account-creation and device-info requests and reports each outcome to one OnLoginResult
 * listener. createAccount turns a PostAccount into JSON with Gson, Base64-encodes it and posts it
 * through the shared API service. getMoreInfoDevice calls a second service built from an encoded
 * base address. Both requests run on a new thread, deliver callbacks on the Android main thread
 * and store the HTTP status in the inherited code field. The listener must be set through
 * setResult before either request, because every callback dereferences it.
 */
package com.renvetra.core.login.model;

import android.util.Base64;

import com.renvetra.base.BaseModel;
import com.renvetra.core.login.entity.PostAccount;
import com.renvetra.core.login.entity.ResCreateAccount;
import com.renvetra.core.login.entity.ResInfoDevice;
import com.renvetra.network.APIService;
import com.renvetra.network.NUtilities;
import com.renvetra.utilities.L;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginModel extends BaseModel {

    /**
     * Single receiver for every outcome; each setResult call replaces it.
     */
    private OnLoginResult result;

    public void setResult(OnLoginResult result) {
        this.result = result;
    }

    public void createAccount(PostAccount postAccount) {
        APIService api = NUtilities.getApiService();
        Gson g = new Gson();
        String bodyInput = g.toJson(postAccount);

        try {
            // Base64.DEFAULT wraps long output with line breaks, so the server receives wrapped
            // Base64 text rather than raw JSON.
            String base64 = Base64.encodeToString(bodyInput.getBytes("UTF-8"), Base64.DEFAULT);

            api.connectServer(base64)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            L.e("error api create", e.getMessage());
                            result.resultError(errorConnect);
                        }

                        @Override
                        public void onNext(Response<String> res) {
                            code = res.code();
                            // Any status from 200 to 399 counts as success, so 204 or 302 goes on
                            // to body parsing while 404 reports errorConnect.
                            if (code >= 200 && code < 400) {
                                try {
                                    JSONObject jsonObject = new JSONObject(res.body());
                                    // A body that is not JSON or has no status key throws
                                    // JSONException and ends in the generic connection error
                                    // below.
                                    String status = jsonObject.getString("status");
                                    // Only these three status values produce a callback; any other
                                    // value is dropped and the listener is not told.
                                    if (status.equals("0")) {
                                        // The body is parsed a second time, now by Gson into the
                                        // typed result.
                                        ResCreateAccount account = new Gson().fromJson(res.body(), ResCreateAccount.class);
                                        result.onCreateAccountResult(account);
                                    } else if (status.equals("vpn")) {
                                        result.resultError("vpn");
                                    } else if (status.equals("1")) {
                                        result.resultErrorByUser(res.body());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    result.resultError(errorConnect);
                                }


                            } else {
                                result.resultError(errorConnect);
                            }
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void getMoreInfoDevice() {
        // Uses a separate service whose base address is passed in encoded form, not the shared API
        // service.
        NUtilities.getApiServiceMoreInfo("aHR0cDovL2lwLWFwaS5jb20vanNvbi8=").moreInfoDevice()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResInfoDevice>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.resultError(errorConnect);
                    }

                    @Override
                    public void onNext(Response<ResInfoDevice> res) {
                        code = res.code();
                        if (code >= 200 && code < 400) {
                            result.onGetMoreInfoResult(res.body());
                        } else {
                            try {
                                // On a non-success code the server's raw error body text becomes
                                // the message; if reading it throws, the generic error is used
                                // instead.
                                result.resultError(res.errorBody().string());
                            } catch (IOException e) {
                                result.resultError(errorConnect);
                            }
                        }
                    }
                });
    }


}
