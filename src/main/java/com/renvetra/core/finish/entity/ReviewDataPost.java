/*
 * Review counterpart of FinishDataPost. It has the same four fields and is Gson-serialized and
 * Base64-encoded by AddCoinModel.userReviewApp; only the parameters type differs.
 */
package com.renvetra.core.finish.entity;

public class ReviewDataPost {
    private String request;
    private String function;
    private String session_id;
    private ReviewParameters parameters;

    public ReviewDataPost(String request, String function, String session_id, ReviewParameters parameters) {
        this.request = request;
        this.function = function;
        this.session_id = session_id;
        this.parameters = parameters;
    }
}
