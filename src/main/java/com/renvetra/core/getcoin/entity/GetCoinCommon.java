/*
 * Lets list items report a display type; AppCoin returns 1.
 */
package com.renvetra.core.getcoin.entity;

public interface GetCoinCommon {
    int getTypeShow();
}
