/*
 * Nests userExecute and inputData under the parameters key of FinishDataPost's JSON.
 */
package com.renvetra.core.finish.entity;

public class FinishParameter {
    private FinishUserExecute userExecute;
    private FinishInputData inputData;

    public FinishParameter(FinishUserExecute userExecute, FinishInputData inputData) {
        this.userExecute = userExecute;
        this.inputData = inputData;
    }
}
