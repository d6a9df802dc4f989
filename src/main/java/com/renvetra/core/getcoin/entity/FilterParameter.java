/*
 * Nested as "parameters" inside FilterDataGet, so Gson emits its list and user data under the keys
 * inputData and userExecute.
 */
package com.renvetra.core.getcoin.entity;

import java.util.ArrayList;

public class FilterParameter {
    private ArrayList<FilterInputData> inputData;

    private FilterUserExecute userExecute;

    public FilterParameter(ArrayList<FilterInputData> inputData, FilterUserExecute userExecute) {
        this.inputData = inputData;
        this.userExecute = userExecute;
    }
}
