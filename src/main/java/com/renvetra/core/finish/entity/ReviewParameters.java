/*
 * Mirrors FinishParameter for reviews, nesting userExecute and inputData under the request's
 * parameters key.
 */
package com.renvetra.core.finish.entity;

public class ReviewParameters {
    private ReviewUserExecute userExecute;
    private ReviewInputData inputData;

    public ReviewParameters(ReviewUserExecute userExecute, ReviewInputData inputData) {
        this.userExecute = userExecute;
        this.inputData = inputData;
    }
}
