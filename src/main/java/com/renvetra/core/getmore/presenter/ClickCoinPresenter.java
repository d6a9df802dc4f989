/*
 * Turns a coin click into a server request and forwards the reply to ClickCoinView. The
 * constructor registers this presenter as the model's result listener, so replies come back
 * through updateCoinClickResult. Both error callbacks are empty, so a failed request leaves the
 * view unchanged.
 */
package com.renvetra.core.getmore.presenter;

import com.renvetra.base.BasePresenter;
import com.renvetra.base.EMSharedPreferences;
import com.renvetra.core.getmore.model.ClickCoinModel;
import com.renvetra.core.getmore.model.OnClickCoinResult;
import com.renvetra.core.getmore.view.ClickCoinView;

import org.json.JSONException;
import org.json.JSONObject;

public class ClickCoinPresenter extends BasePresenter<ClickCoinView> implements OnClickCoinResult {
    private ClickCoinModel model;

    public ClickCoinPresenter(ClickCoinModel clickCoinModel) {
        this.model = clickCoinModel;
        model.setResult(this);
    }

    /**
     * Builds {request:"api", function:"User.getCoinsByClickedEgg", session_id,
     * parameters:{userExecute:{user_id}, inputData:{add_coin}}} and passes its string form to the
     * model. If a JSONException occurs, it is only printed and no request is sent.
     */
    public void updateCoinAfterClick(EMSharedPreferences sharedPreferences, int add_coin) {
        try {
            JSONObject userExecute = new JSONObject();
            userExecute.put("user_id", sharedPreferences.getUserId());

            JSONObject inputData = new JSONObject();
            inputData.put("add_coin", add_coin);

            JSONObject parameters = new JSONObject();
            parameters.put("userExecute",userExecute);
            parameters.put("inputData",inputData);

            JSONObject jsonInput = new JSONObject();
            jsonInput.put("request","api");
            jsonInput.put("function","User.getCoinsByClickedEgg");
            jsonInput.put("session_id", sharedPreferences.getSessionId());
            jsonInput.put("parameters",parameters);
            model.updateCoinAfterClick(jsonInput.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateCoinClickResult(JSONObject response) {
        view().updateCoinClickSuccess(response);
    }

    @Override
    public void resultError(String error) {

    }

    @Override
    public void resultErrorByUser(String error) {

    }
}
