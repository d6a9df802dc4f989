/*
 * Wraps the user id so that Gson emits it as a user_id key.
 */
package com.renvetra.core.finish.entity;

public class FinishUserExecute {
    private String user_id;

    public FinishUserExecute(String user_id) {
        this.user_id = user_id;
    }
}
