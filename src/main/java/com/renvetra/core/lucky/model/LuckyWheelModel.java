/*
 * Reuses ClickCoinModel's request and reply handling for the lucky wheel. An adapter turns its
 * callbacks into OnLuckyWheelResult calls.
 */
package com.renvetra.core.lucky.model;

import com.renvetra.core.getmore.model.ClickCoinModel;
import com.renvetra.core.getmore.model.OnClickCoinResult;

import org.json.JSONObject;

/**
 * Sends the prize as ClickCoinModel sends a tap: the reply's account goes to resultLuckyWheel.
 */
public class LuckyWheelModel extends ClickCoinModel {

    /**
     * This overloads the parent's setResult with a different parameter type, so it must be called
     * before addCoinLuckyWheel.
     */
    public void setResult(final OnLuckyWheelResult result) {
        super.setResult(new OnClickCoinResult() {
            @Override
            public void updateCoinClickResult(JSONObject response) {
                result.resultLuckyWheel(response);
            }

            @Override
            public void resultError(String error) {
                result.resultError(error);
            }

            @Override
            public void resultErrorByUser(String error) {
                result.resultErrorByUser(error);
            }
        });
    }

    /**
     * Same request and reply rules as updateCoinAfterClick.
     */
    public void addCoinLuckyWheel(String jsonInput) {
        updateCoinAfterClick(jsonInput);
    }
}
