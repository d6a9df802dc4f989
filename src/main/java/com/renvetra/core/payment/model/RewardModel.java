/*
 * Base64-encodes a request JSON and posts it on a new thread. The reply is delivered to the
 * OnRewardResult callback on the main thread. The four public methods differ only in the request
 * kind they pass to connect, and that kind picks the callback. A transport failure, an HTTP code
 * outside 200 to 399, or a body without a status all end in resultError with errorConnect.
 */
package com.renvetra.core.payment.model;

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

/**
 * Sends the reward requests. A number lookup passes on the reply of status "0" and gives any
 * other to resultErrorByUser; both payments pass on every reply, since their screens read the
 * status and message themselves. A reply with no readable status goes to resultError.
 */
public class RewardModel extends BaseModel {
    /**
     * These are the request kinds for connect. Only the two lookup kinds are screened by their
     * status.
     */
    private static final int CHECK_NUMBER = 0;
    private static final int CHECK_NUMBER_CHOSE_PACKAGE = 1;
    private static final int PAY_RECHARGE = 2;
    private static final int PAY_PAYPAL = 3;

    /**
     * This must be set before any request, because every reply path calls it without a null check.
     */
    private OnRewardResult result;

    public void setResult(OnRewardResult result) {
        this.result = result;
    }

    public void checkNumber(String json) {
        connect(json, CHECK_NUMBER);
    }

    public void checkNumberChosePackage(String json) {
        connect(json, CHECK_NUMBER_CHOSE_PACKAGE);
    }

    public void paymentRecharge(String json) {
        connect(json, PAY_RECHARGE);
    }

    public void payPaypal(String json) {
        connect(json, PAY_PAYPAL);
    }

    /**
     * UTF-8 is a charset every Java platform must support, so the encoding catch only logs. If it
     * were ever reached, no callback would run.
     */
    private void connect(String json, final int request) {
        APIService apiService = NUtilities.getApiService();
        try {
            // Base64.DEFAULT wraps lines every 76 characters and ends with a newline, and those
            // line breaks are part of the posted body.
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
                            // The HTTP code is stored in the field inherited from BaseModel. Codes
                            // from 200 to 399 count as a reply: 302 passes, while 404 goes to
                            // resultError.
                            code = response.code();
                            if (code >= 200 && code < 400) {
                                try {
                                    // The status is parsed before the branch, so a body that is
                                    // not JSON or has no status fails even for payments, which
                                    // never read it. getString also turns a number into text, so a
                                    // status of 0 and "0" both count as success.
                                    String status = new JSONObject(response.body()).getString("status");
                                    // The payment branches come before the status test, so their
                                    // replies pass through whatever the status. For a lookup,
                                    // {"status":"1"} goes to resultErrorByUser and {"status":"0"}
                                    // goes to that lookup's own callback.
                                    if (request == PAY_RECHARGE) {
                                        result.payRechargeResult(response.body());
                                    } else if (request == PAY_PAYPAL) {
                                        result.payPaypalResult(response.body());
                                    } else if (!status.equals("0")) {
                                        result.resultErrorByUser(response.body());
                                    } else if (request == CHECK_NUMBER) {
                                        result.checkNumberResult(response.body());
                                    } else {
                                        result.checkNumberChosePackageResult(response.body());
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
}
