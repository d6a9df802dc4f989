/*
 * Builds history and error-report requests for the model and turns the model's JSON replies into
 * entity lists for the view. Each request puts the user id from preferences under
 * parameters.userExecute and the call's inputs under parameters.inputData. The session id and
 * function name go at the top level, and the serialized string is passed to the model. The
 * constructor registers this presenter as the model's result target, so replies come back through
 * the OnHistoryResult methods, which parse them and call the matching success or error method on
 * the view.
 */
package com.renvetra.core.history.presenter;

import com.renvetra.base.BasePresenter;
import com.renvetra.base.EMSharedPreferences;
import com.renvetra.core.history.entity.GetCoinEntity;
import com.renvetra.core.history.entity.PaymentEntity;
import com.renvetra.core.history.model.HistoryModel;
import com.renvetra.core.history.model.OnHistoryResult;
import com.renvetra.core.history.view.HistoryView;
import com.renvetra.utilities.L;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryPresenter  extends BasePresenter<HistoryView> implements OnHistoryResult {

    private HistoryModel model;

    public HistoryPresenter(HistoryModel model) {
        this.model = model;
        this.model.setResult(this);
    }

    public void getPaymentHistory(EMSharedPreferences preferences) {
            // inputData stays an empty object for this call; only userExecute.user_id identifies
            // whose history is fetched.
            JSONObject input = new JSONObject();
            JSONObject params = new JSONObject();
            try {
                JSONObject userExec = new JSONObject();
                userExec.put("user_id", preferences.getUserId());
                params.put("userExecute", userExec);
                params.put("inputData", input);

                JSONObject object = new JSONObject();
                object.put("request", "api");
                object.put("function", "User.getPaymentHistory");
                object.put("session_id", preferences.getSessionId());
                object.put("parameters", params);
                model.getPaymentHistory(object.toString());
            } catch (Exception ex) {
                L.e("e", ex.getMessage());
            }
    }

    public void getCoinHistory(EMSharedPreferences preferences) {
        JSONObject input = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            JSONObject userExec = new JSONObject();
            userExec.put("user_id", preferences.getUserId());
            params.put("userExecute", userExec);
            params.put("inputData", input);
            JSONObject object = new JSONObject();
            object.put("request", "api");
            object.put("function", "User.actionGetCoinHistory");
            object.put("session_id", preferences.getSessionId());
            object.put("parameters", params);
            // Unlike the payment request, a failure here, including one thrown from
            // model.getCoinHistory, is dropped without logging, and the view hears nothing.
            model.getCoinHistory(object.toString());
        } catch (Exception ex) {
        }
    }

    @Override
    public void resultError(String error) {
        // The model's text goes to the view unchanged; resultErrorByUser sends its text to
        // errorByUser instead.
        view().errorLoading(error);
    }

    @Override
    public void resultErrorByUser(String error) {
        view().errorByUser(error);
    }

    @Override
    public void onGetPaymentHistoryResult(String response) {
        try {
            ArrayList<PaymentEntity> paymentList = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(response);
            // A missing "payment_history" key throws into the catch, and the view gets
            // errorLoading.
            JSONArray jsonArray = jsonObject.getJSONArray("payment_history");
            for (int i = 0; i < jsonArray.length(); i++) {
                PaymentEntity payment = new PaymentEntity();
                JSONObject itemObj = jsonArray.getJSONObject(i);
                // date is required: getString throws JSONException when it is absent, so one entry
                // without a date fails the whole reply into errorLoading instead of being skipped.
                // The other fields are read only when present and stay unset otherwise.
                payment.setDate(itemObj.getString("date"));
                if(itemObj.has("amount")){
                    payment.setAmount(itemObj.getString("amount"));
                }
                if(itemObj.has("currency")){
                    payment.setCurrency(itemObj.getString("currency"));
                }
                if(itemObj.has("minus_coin")){
                    // getString coerces a number, so a minus_coin of 1500 becomes "1500", which
                    // the payment adapter can then parse.
                    payment.setMinus_coin(itemObj.getString("minus_coin"));
                }
                if(itemObj.has("received_acc")){
                    payment.setReceived_acc(itemObj.getString("received_acc"));
                }
                if(itemObj.has("payment_type")){
                    payment.setPayment_type(itemObj.getString("payment_type"));
                }
                if(itemObj.has("trans_id")){
                    payment.setTrans_id(itemObj.getString("trans_id"));
                }
                paymentList.add(payment);
            }

            // The view gets the list only after every entry has parsed; an empty array gives an
            // empty list and still counts as success.
            view().onGetPaymentHistorySuccess(paymentList);
        }catch (JSONException e){
            e.printStackTrace();
            view().errorLoading("Error connect server!");
        }
    }

    @Override
    public void onGetCoinHistoryResult(String response) {
        try {
            ArrayList<GetCoinEntity> listCoins = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(response);
            // A missing "getCoin_history" key behaves like the payment case: errorLoading.
            JSONArray jsonArray = jsonObject.getJSONArray("getCoin_history");
            for (int i = 0; i < jsonArray.length(); i++) {
                GetCoinEntity coinEntity = new GetCoinEntity();
                JSONObject outputObj = jsonArray.getJSONObject(i);
                // added_coin, date and type are required in the same way: if any one is missing,
                // the whole reply goes to errorLoading.
                coinEntity.setAdded_coin(outputObj.getString("added_coin"));
                if(outputObj.has("data")){
                    coinEntity.setData(outputObj.getString("data"));
                }
                if(outputObj.has("app_icon_url")){
                    coinEntity.setApp_icon_url(outputObj.getString("app_icon_url"));
                }
                if(outputObj.has("app_name")){
                    coinEntity.setApp_name(outputObj.getString("app_name"));
                }

                coinEntity.setDate(outputObj.getString("date"));
                coinEntity.setType(outputObj.getString("type"));
                listCoins.add(coinEntity);
            }
            view().getCoinHistorySuccess(listCoins);
        }catch (JSONException e){
            e.printStackTrace();
            L.e("xxx",e.getMessage());
            view().errorLoading("Error connect server!");
        }
    }

    @Override
    public void reportErrorResult() {
        view().reportErrorSuccess();
    }

    public void reportError(PaymentEntity payment, EMSharedPreferences preferences, String message) {
        JSONObject input = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            JSONObject userExec = new JSONObject();
            userExec.put("user_id", preferences.getUserId());
            params.put("userExecute", userExec);
            // trans_id comes from the payment's parsed fields. If the reply lacked it,
            // JSONObject.put with a null value removes the key, so inputData carries only message.
            input.put("trans_id", payment.getTrans_id());
            input.put("message", message);
            params.put("inputData", input);

            JSONObject object = new JSONObject();
            object.put("request", "api");
            object.put("session_id", preferences.getSessionId());
            // Compared ignoring case, so "RECHARGE" and "PAYPAL_PAYMENT" both match. Any other
            // type, or none, leaves "function" unset, and the request is still sent.
            if("recharge".equalsIgnoreCase(payment.getPayment_type())){
                object.put("function", "User.reportErrorRecharge");
            }else if("paypal_payment".equalsIgnoreCase(payment.getPayment_type())){
                object.put("function", "User.reportErrorPaypalPayment");
            }
            object.put("parameters", params);
            model.reportError(object.toString(), payment);
        } catch (Exception ex) {
            // Failures while building or handing off the request are logged with the exception
            // text only, and the view receives no report result.
            L.e(ex.toString());
        }
    }
}
