/*
 * Callbacks through which coin-offer results, filtered lists, an install reward and a network
 * error are handed back to a view.
 */
package com.renvetra.core.getcoin.view;

import com.renvetra.base.BaseView;
import com.renvetra.core.getcoin.entity.AppCoin;

import java.util.ArrayList;

public interface GetCoinView extends BaseView {
    void getCoinDataSuccess(ArrayList<AppCoin> arrayList);
    void onGetAppNextSuccess(String res);
    void addCoinInstallAppSuccess(String res, AppCoin appCoin);

    void filterAppSuccess(ArrayList<AppCoin> arrayList);

    void errorVPN();
}
