/*
 * Receives the JSON reply once a coin click succeeds.
 */
package com.renvetra.core.getmore.view;

import com.renvetra.base.BaseView;

import org.json.JSONObject;

public interface ClickCoinView extends BaseView {
	void updateCoinClickSuccess(JSONObject jsonObject);
}
