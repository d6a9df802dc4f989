package com.renvetra.core.getcoin.entity;

/**
 * The loading row at the end of the get-coin list.
 */
public class LoadingEntity implements GetCoinCommon {
    @Override
    public int getTypeShow() {
        return 2;
    }
}
