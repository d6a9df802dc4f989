/*
 * Callback the presenter implements to receive the lucky wheel reply as a JSON object.
 */
package com.renvetra.core.lucky.model;

import com.renvetra.base.BaseResult;

import org.json.JSONObject;

public interface OnLuckyWheelResult extends BaseResult {
    void resultLuckyWheel(JSONObject object);
}
