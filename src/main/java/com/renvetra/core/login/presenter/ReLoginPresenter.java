/*
 * Re-registers a user already known on this device by rebuilding the account-creation request from
 * values stored in EMSharedPreferences and sending it through ReLoginModel. The request names the
 * Google function unless a Facebook id is stored. A successful response must contain session_id,
 * which is saved before the view is told of success, and the constructor registers this presenter
 * as the model's listener.
 */
package com.renvetra.core.login.presenter;

import android.content.Context;
import android.os.Build;

import com.renvetra.base.BasePresenter;
import com.renvetra.base.EMSharedPreferences;
import com.renvetra.core.login.model.OnReLoginResult;
import com.renvetra.core.login.model.ReLoginModel;
import com.renvetra.core.login.view.ReLoginView;
import com.renvetra.utilities.L;

import org.json.JSONException;
import org.json.JSONObject;

public class ReLoginPresenter extends BasePresenter<ReLoginView> implements OnReLoginResult {
    private ReLoginModel model;
    private EMSharedPreferences sharedP;

    public ReLoginPresenter(ReLoginModel model, EMSharedPreferences sharedP) {
        this.model = model;
        model.setReLoginResult(this);
        this.sharedP = sharedP;
    }

    public void reLogin(Context context) {
        // Without a stored user id nothing is sent and the view gets no callback.
        if (sharedP.getUserId() != null) {
            JSONObject inputDataData = new JSONObject();

            JSONObject jsonObject = new JSONObject();
            JSONObject jsonParam = new JSONObject();
            try {
                inputDataData.put("app_version", String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode));
                // org.json removes a key whose value is null, so user_id is left out of the
                // request, as is any other field whose stored value is null.
                inputDataData.put("user_id", null);
                inputDataData.put("username", sharedP.getUserName());
                inputDataData.put("fullname", sharedP.getUserName());
                inputDataData.put("country", sharedP.getCountry());
                inputDataData.put("city", sharedP.getCity());
                inputDataData.put("avatar_url", sharedP.getAvatarUrl());
                inputDataData.put("email", sharedP.getEmail());
                inputDataData.put("os", "android");
                inputDataData.put("devices_type_using", android.os.Build.MODEL);
                inputDataData.put("device_id", sharedP.getEMDeviceId());
                inputDataData.put("sex", sharedP.getSex());
                // Facebook takes precedence: its id is used whenever one is stored, otherwise the
                // Google id.
                if (sharedP.getFacebookId() == null) {
                    inputDataData.put("third_party_id", sharedP.getGoogleId());
                } else {
                    inputDataData.put("third_party_id", sharedP.getFacebookId());
                }

                jsonParam.put("userExecute", new JSONObject());
                jsonParam.put("inputData", inputDataData);

                // The top-level keys request, function and parameters wrap the inputData built
                // above.
                jsonObject.put("request", "api");
                if (sharedP.getFacebookId() == null) {
                    jsonObject.put("function", "User.createAccountUsingGoogle");
                } else {
                    jsonObject.put("function", "User.createAccountUsingFacebook");
                }
                jsonObject.put("parameters", jsonParam);
                model.reLogin(jsonObject.toString());
            } catch (Exception e) {
                // Any failure while building is only logged, so no request goes out and the view
                // is not told.
                L.e(e.toString());
            }
        }

    }

    @Override
    public void reLoginResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A body that is not JSON or lacks session_id goes to errorByUser as raw text, and no
            // session is saved.
            sharedP.saveSessionId(jsonObject.getString("session_id"));
            view().reLoginSuccess(result);
        } catch (JSONException e) {
            e.printStackTrace();
            view().errorByUser(result);
        }

    }

    @Override
    public void resultError(String message) {
        view().errorLoading(message);
    }

    /**
     * Left empty; ReLoginModel never calls it.
     */
    @Override
    public void resultErrorByUser(String result) {
    }
}
