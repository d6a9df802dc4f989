/*
 * Builds the request bodies for phone-number lookup, operator-specific lookup, recharge payment
 * and PayPal payment, and hands each to the RewardModel as a JSON string. The constructor
 * registers the presenter as the model's result listener, so replies arrive through the
 * OnRewardResult callbacks and go unchanged to the attached RewardView. Every body shares one
 * envelope: request "api", a function name, the session id, and parameters holding inputData and
 * userExecute.user_id, all read from the shared preferences passed in. checkNumber and payPaypal
 * build it with JSONObject; the other two serialize InputModel with Gson.
 */
package com.renvetra.core.payment.presenter;

import com.renvetra.base.BasePresenter;
import com.renvetra.base.EMSharedPreferences;
import com.renvetra.core.payment.entity.InputModel;
import com.renvetra.core.payment.entity.LookNumber;
import com.renvetra.core.payment.entity.Package;
import com.renvetra.core.payment.model.OnRewardResult;
import com.renvetra.core.payment.model.RewardModel;
import com.renvetra.core.payment.view.RewardView;
import com.renvetra.utilities.Constant;
import com.renvetra.utilities.L;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardPresenter extends BasePresenter<RewardView> implements OnRewardResult {
    private RewardModel model;

    public RewardPresenter(RewardModel model) {
        this.model = model;
        this.model.setResult(this);
    }

    /**
     * Failures reported by the model go to errorLoading, and ones the model attributes to the user
     * go to errorByUser.
     */
    @Override
    public void resultError(String err) {
        view().errorLoading(err);
    }

    @Override
    public void resultErrorByUser(String err) {
        view().errorByUser(err);
    }

    /**
     * Call API check number
     */
    public void checkNumber(EMSharedPreferences sharedPreferences, String countryCode, String phone) {
        try {
            JSONObject dataSubmit = new JSONObject();
            dataSubmit.put("request", "api");
            dataSubmit.put("session_id", sharedPreferences.getSessionId());
            dataSubmit.put("function", "Purchase.LookNumber");

            JSONObject inputData = new JSONObject();
            // The number is plain concatenation with no separator, so countryCode "84" and phone
            // "912345678" give "84912345678"; operatorSlug goes out empty.
            inputData.put("number", countryCode + phone);
            inputData.put("operatorSlug", "");

            JSONObject userExecute = new JSONObject();
            userExecute.put("user_id", sharedPreferences.getUserId());

            JSONObject parameters = new JSONObject();
            parameters.put("inputData", inputData);
            parameters.put("userExecute", userExecute);

            dataSubmit.put("parameters", parameters);
            model.checkNumber(dataSubmit.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkNumberResult(String json) {
        view().checkNumberSuccess(json);
    }

    @Override
    public void checkNumberChosePackageResult(String json) {
        view().checkNumberChosePackageSuccess(json);
    }

    @Override
    public void payRechargeResult(String json) {
        view().payRechargeSuccess(json);
    }

    @Override
    public void payPaypalResult(String json) {
        view().payPaypalSuccess(json);
    }

    /**
     * Call API check number chose package
     */
    public void checkNumberChosePackage(EMSharedPreferences sharedP, String phone,
                                        LookNumber lookNumber, int posOperator) {
        // Uses the same Purchase.LookNumber function as checkNumber; the chosen operator's slug is
        // what differs, and the reply goes to checkNumberChosePackageResult.
        InputModel inputModel = new InputModel();
        inputModel.setRequest("api");
        inputModel.setSession_id(sharedP.getSessionId());
        inputModel.setFunction("Purchase.LookNumber");

        InputModel.InputData inputData = new InputModel.InputData();
        inputData.setNumber(phone);
        // posOperator indexes the alternative-operator list of lookNumber and must be in range.
        // Unlike checkNumber, phone is sent as given, with no country code added.
        inputData.setOperatorSlug(lookNumber.getAltOperator().get(posOperator).getSlug());

        InputModel.UserExecute userExecute = new InputModel.UserExecute();
        userExecute.setUser_id(sharedP.getUserId());

        InputModel.Parameters parameters = new InputModel.Parameters();
        parameters.setInputData(inputData);
        parameters.setUserExecute(userExecute);

        inputModel.setParameters(parameters);

        // Gson maps the InputModel tree to the same nested request, parameters and inputData shape
        // that checkNumber builds by hand.
        String body = new Gson().toJson(inputModel);

        model.checkNumberChosePackage(body);
    }

    /**
     * Call API buy card or money
     */
    public void payment(EMSharedPreferences sharedP, String operatorSlug, LookNumber lookNumber,
                        String phone, Package pack) {
        // Converts the satoshi price to bitcoin, scales it by Constant.btcPerCoin and truncates
        // toward zero; with 250000 satoshi and a btcPerCoin of 1000, 250000 × 1000 / 1E08 = 2.5
        // becomes 2.
        int amount = (int) (pack.getSatoshiPrice() * Constant.btcPerCoin / 1E08);
        InputModel inputModel = new InputModel();
        inputModel.setRequest("api");
        inputModel.setSession_id(sharedP.getSessionId());
        inputModel.setFunction("Purchase.Payment");

        InputModel.InputData inputData = new InputModel.InputData();
        inputData.setNumber(phone);
        // The country code comes from the lookup result, so lookNumber must carry a country; the
        // operator slug instead comes from the caller.
        inputData.setCountry(lookNumber.getCountry().getAlpha2());
        inputData.setOperatorSlug(operatorSlug);
        inputData.setValuePackage(pack.getValue());
        // amount is sent as a decimal integer string, for example "2".
        inputData.setAmount(amount + "");
        // The bitcoin price is the satoshi price over 1E08 written as a double, so 250000 gives
        // "0.0025".
        inputData.setBtcPrice(String.valueOf(pack.getSatoshiPrice() / 1E08));
        inputData.setEmail(sharedP.getEmail());

        InputModel.UserExecute userExecute = new InputModel.UserExecute();
        userExecute.setUser_id(sharedP.getUserId());

        InputModel.Parameters parameters = new InputModel.Parameters();
        parameters.setInputData(inputData);
        parameters.setUserExecute(userExecute);

        inputModel.setParameters(parameters);

        String body = new Gson().toJson(inputModel);

        model.paymentRecharge(body);
    }

    /**
     * listPaypal holds the PayPal id at index 0 and the amount at index 1; with fewer than two
     * elements get throws, the broad catch logs it through L.e, and no request is sent.
     */
    public void payPaypal(List<String> listPaypal, EMSharedPreferences sharedP) {
        JSONObject dataSubmit = new JSONObject();
        JSONObject parameters = new JSONObject();
        try {
            JSONObject inputData = new JSONObject();
            JSONObject userExecute = new JSONObject();
            userExecute.put("user_id", sharedP.getUserId());
            parameters.put("userExecute", userExecute);
            inputData.put("paypal_id", listPaypal.get(0));
            inputData.put("amount", listPaypal.get(1));
            parameters.put("inputData", inputData);

            dataSubmit.put("request", "api");
            // Unlike the Purchase functions above, this one is under Account, and its reply goes
            // to payPaypalResult.
            dataSubmit.put("function", "Account.PaypalPayment");
            dataSubmit.put("session_id", sharedP.getSessionId());
            dataSubmit.put("parameters", parameters);

            model.payPaypal(dataSubmit.toString());
        } catch (Exception e) {
            L.e(e.toString());
        }
    }

}
