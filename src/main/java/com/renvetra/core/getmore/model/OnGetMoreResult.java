/*
 * Callbacks for the three get-more requests. Each success method receives the account string from
 * a reply whose status is "0".
 */
package com.renvetra.core.getmore.model;

import com.renvetra.base.BaseResult;

public interface OnGetMoreResult extends BaseResult {
    void addMoreCoinResult(String response);
    void adCoinOpenAppResult(String response);
    void addCoinDailyLoginResult(String response);

}
