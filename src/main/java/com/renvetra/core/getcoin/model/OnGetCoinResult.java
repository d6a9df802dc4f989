/*
 * Callbacks that GetCoinModel invokes on the main thread, one per reply outcome; resultError and
 * resultErrorByUser come from BaseResult.
 */
package com.renvetra.core.getcoin.model;

import com.renvetra.base.BaseResult;
import com.renvetra.core.getcoin.entity.AppCoin;

import java.util.ArrayList;

public interface OnGetCoinResult extends BaseResult {
    void getCoinDataResult(ArrayList<AppCoin> data);

    void addCoinInstallAppResult(String dataString, AppCoin appCoin);

    void onGetAppNextAdsResult(String data);

    void onFilterAppResult(ArrayList<AppCoin> lstAppNext);

    void errorVPN();
}
