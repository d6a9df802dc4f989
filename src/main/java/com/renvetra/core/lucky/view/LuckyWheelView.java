/*
 * Screen callback that receives the JSON object the presenter forwards after a wheel request
 * succeeds.
 */
package com.renvetra.core.lucky.view;

import com.renvetra.base.BaseView;

import org.json.JSONObject;

public interface LuckyWheelView extends BaseView {
    void luckyWheelSuccess(JSONObject object);
}
