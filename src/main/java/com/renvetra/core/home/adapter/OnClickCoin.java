/*
 * Callback that receives the index of the drop-down row tapped in ClickCoinAdapter.
 */
package com.renvetra.core.home.adapter;

public interface OnClickCoin {
    void clickCoinHistory(int position);
}
