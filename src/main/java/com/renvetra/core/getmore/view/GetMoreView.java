package com.renvetra.core.getmore.view;

import com.renvetra.base.BaseView;

/**
 * Callbacks for the three ways coins are added; each one receives the reply's account JSON.
 */
public interface GetMoreView extends BaseView {
	void addCoinDailyLoginSuccess(String account);

	void adCoinOpenAppSuccess(String account);

	void addMoreCoinSuccess(String account);
}
