/*
 * Callback for the click-coin request, which receives the server's reply as a JSON object.
 */
package com.renvetra.core.getmore.model;

import com.renvetra.base.BaseResult;

import org.json.JSONObject;

public interface OnClickCoinResult extends BaseResult {
    void updateCoinClickResult(JSONObject response);

}
