/*
 * Wraps the user id as a user_id key for the review request.
 */
package com.renvetra.core.finish.entity;

public class ReviewUserExecute {
    private String user_id;

    public ReviewUserExecute(String user_id) {
        this.user_id = user_id;
    }
}
