package com.renvetra.core.getmore.view;

import com.renvetra.base.BaseView;

/**
 * Callbacks for the three ways coins are added; each one receives a voucher string.
 */
public interface GetMoreView extends BaseView {
	void addCoinDailyLoginSuccess(String voucher);

	void adCoinOpenAppSuccess(String voucher);

	void addMoreCoinSuccess(String voucher);
}
