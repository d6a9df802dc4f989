/*
 * Sends the home-screen network requests and reports each outcome to one OnHomeResult listener,
 * which must be set with setResult before either request is made. referralCode serializes a
 * ReferralPost to JSON, Base64-encodes it, sends it on a new thread and parses the reply on the
 * main thread, branching on its status field. checkVpnAndProxy fetches the given URL through a
 * separate API service and calls the listener only when the reply's status is "success". The
 * fields code and errorConnect are not declared here and are inherited from BaseModel.
 */
package com.renvetra.core.home.model;

import android.util.Base64;

import com.renvetra.base.BaseModel;
import com.renvetra.core.home.entity.AccountReferral;
import com.renvetra.core.home.entity.ReferralPost;
import com.renvetra.network.APIService;
import com.renvetra.network.NUtilities;
import com.renvetra.network.entity.ErrorCommon;
import com.renvetra.utilities.L;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeModel extends BaseModel {
    private OnHomeResult result;

    /**
     * The model holds a single listener, so a later call replaces the earlier one.
     */
    public void setResult(OnHomeResult result) {
        this.result = result;
    }

    public void referralCode(ReferralPost referralPost) {
        APIService service = NUtilities.getApiService();
        Gson gson = new Gson();
        String jsonExport = gson.toJson(referralPost);
        String base64 = null;
        try {
            // Base64.DEFAULT wraps the output into lines and ends it with a newline, and the
            // server receives exactly that encoded string.
            base64 = Base64.encodeToString(jsonExport.getBytes("UTF-8"), Base64.DEFAULT);
            // subscribeOn moves the request off the UI thread, and observeOn delivers the
            // callbacks on the main thread so listeners can touch views.
            service.connectServer(base64)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<Response<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            L.e("error referral", e.getMessage());
                            // Every transport failure is mapped to the generic errorConnect text;
                            // the exception message is only logged.
                            result.resultError(errorConnect);
                        }

                        @Override
                        public void onNext(Response<String> response) {
                            // code is written into the inherited field, so it keeps the last
                            // response code after this callback returns.
                            code = response.code();
                            // Codes from 200 to 399 are parsed as a reply. For example, 302 is
                            // parsed, while 404 goes to the generic error branch.
                            if (code >= 200 && code < 400) {
                                try {
                                    JSONObject jsonObj = new JSONObject(response.body());
                                    // getString throws JSONException when status is missing, and
                                    // the catch below turns that into errorConnect.
                                    String status = jsonObj.getString("status");
                                    Gson gson = new Gson();
                                    // Status "0" is success: only the nested account object is
                                    // mapped to AccountReferral. Status "1" is a user-facing
                                    // error, and its message is read by mapping the whole body to
                                    // ErrorCommon. Any other status produces no callback.
                                    if (status.equals("0")) {
                                        JSONObject account = jsonObj.getJSONObject("account");
                                        AccountReferral referral = gson.fromJson(account.toString(), AccountReferral.class);
                                        result.referralCodeResult(referral);
                                    } else if (status.equals("1")) {
                                        ErrorCommon common = gson.fromJson(response.body(), ErrorCommon.class);
                                        result.resultErrorByUser(common.getMessage());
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

    public void checkVpnAndProxy(String url) {
        L.e("url", url);

        APIService service = NUtilities.getApiServiceAppNext();
        // The URL is passed as given; this request uses a different service instance from
        // referralCode.
        service.getAppNextAds(url)
                .subscribeOn(Schedulers.newThread())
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
                        try {
                            L.e("response", response.code() + " " + response.body());
                            JSONObject jsonObject = new JSONObject(response.body());
                            String status = jsonObject.getString("status");
                            // Only the exact string "success" triggers useProxyResult. Any other
                            // status, or JSON that does not parse, is ignored.
                            if (status.equals("success")) {
                                result.useProxyResult();
                            }
                        } catch (JSONException je) {
                            je.printStackTrace();
                        }
                    }
                });
    }
}
