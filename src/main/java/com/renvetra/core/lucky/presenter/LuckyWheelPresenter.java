/*
 * Builds the lucky wheel credit request from the stored user and session ids and hands it to the
 * model as a JSON string. The model reports back through resultLuckyWheel, which forwards the
 * object to the attached view; both error callbacks do nothing.
 */
package com.renvetra.core.lucky.presenter;

import com.renvetra.base.BasePresenter;
import com.renvetra.base.EMSharedPreferences;
import com.renvetra.core.lucky.model.LuckyWheelModel;
import com.renvetra.core.lucky.model.OnLuckyWheelResult;
import com.renvetra.core.lucky.view.LuckyWheelView;

import org.json.JSONException;
import org.json.JSONObject;

public class LuckyWheelPresenter extends BasePresenter<LuckyWheelView> implements OnLuckyWheelResult {
    private LuckyWheelModel model;

    public LuckyWheelPresenter(LuckyWheelModel model) {
        this.model = model;
        // Registers itself as the model's result listener, so replies reach this presenter from
        // construction on.
        model.setResult(this);
    }

    @Override
    public void resultError(String err) {

    }

    @Override
    public void resultErrorByUser(String err) {

    }

    // Sends the won coins to the server as a User.getCoinsByLuckyWheel request
    public void addCoinLuckyWheel(EMSharedPreferences shared, String coin) {
        try {
            JSONObject userExecute = new JSONObject();
            userExecute.put("user_id", shared.getUserId());

            JSONObject dataRequest = new JSONObject();
            dataRequest.put("request", "api");
            dataRequest.put("function", "User.getCoinsByLuckyWheel");
            dataRequest.put("session_id", shared.getSessionId());

            JSONObject parameters = new JSONObject();
            parameters.put("userExecute", userExecute);

            JSONObject inputData = new JSONObject();
            // e.g. "500" becomes the integer 500; text that is not a number makes parseInt throw
            // NumberFormatException, which the JSONException catch does not handle.
            inputData.put("add_coin", Integer.parseInt(coin));


            parameters.put("inputData", inputData);

            // Resulting body: request, function and session_id at the top, with parameters holding
            // userExecute.user_id and inputData.add_coin.
            dataRequest.put("parameters", parameters);

            model.addCoinLuckyWheel(dataRequest.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resultLuckyWheel(JSONObject object) {
        view().luckyWheelSuccess(object);
    }
}
