/*
 * Three public calls all lead into connect, each with a request tag. The tag is captured by the
 * callback and decides which OnHistoryResult method gets a successful reply. setResult must be
 * called first, because every callback reads result.
 */
package com.renvetra.core.history.model;

import android.util.Base64;

import com.renvetra.base.BaseModel;
import com.renvetra.core.history.entity.PaymentEntity;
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
 * Sends the history requests built by HistoryPresenter. A reply of status "0" goes back as its raw
 * JSON; any other status goes to resultErrorByUser, and a reply with no readable status to
 * resultError.
 */
public class HistoryModel extends BaseModel {
    /**
     * Request tags for connect. Any tag other than the two history tags ends in reportErrorResult
     * once the status is "0".
     */
    private static final int PAYMENT_HISTORY = 0;
    private static final int COIN_HISTORY = 1;
    private static final int REPORT_ERROR = 2;

    private OnHistoryResult result;

    public void setResult(OnHistoryResult result) {
        this.result = result;
    }

    /**
     * The caller builds jsonInput. This method only adds the PAYMENT_HISTORY tag.
     */
    public void getPaymentHistory(String jsonInput) {
        connect(jsonInput, PAYMENT_HISTORY);
    }

    public void getCoinHistory(String jsonInput) {
        connect(jsonInput, COIN_HISTORY);
    }

    public void reportError(String jsonInput, PaymentEntity payment) {
        connect(jsonInput, REPORT_ERROR);
    }

    private void connect(String jsonInput, final int request) {
        APIService apiService = NUtilities.getApiService();
        try {
            // Base64 of the UTF-8 JSON. In RxJava 1, subscribeOn affects the source wherever it
            // appears in the chain, so the call still runs on a new thread and the callbacks still
            // run on the main thread.
            apiService.connectServer(Base64.encodeToString(jsonInput.getBytes("UTF-8"), Base64.DEFAULT))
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
                            // Unlike ClickCoinModel, a code outside 200 to 399 is not ignored: it
                            // ends in resultError below.
                            code = response.code();
                            if (code >= 200 && code < 400) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    // getString throws JSONException when "status" is missing.
                                    // That case is caught below and reported as errorConnect.
                                    String status = jsonObject.getString("status");
                                    if (!status.equals("0")) {
                                        // The raw body goes back unparsed, so the receiver pulls
                                        // the message out itself.
                                        result.resultErrorByUser(response.body());
                                    } else if (request == PAYMENT_HISTORY) {
                                        result.onGetPaymentHistoryResult(response.body());
                                    } else if (request == COIN_HISTORY) {
                                        result.onGetCoinHistoryResult(response.body());
                                    } else {
                                        // Only REPORT_ERROR reaches this branch. The result
                                        // carries no data.
                                        result.reportErrorResult();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A body that is not JSON, or has no status, counts as a
                                    // connection error.
                                    result.resultError(errorConnect);
                                }
                            } else {
                                result.resultError(errorConnect);
                            }
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, no request is sent and no callback runs.
            e.printStackTrace();
        }
    }
}
