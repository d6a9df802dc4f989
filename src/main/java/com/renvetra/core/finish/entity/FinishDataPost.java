/*
 * Top-level request body for the coin call. AddCoinModel serializes it with Gson, so these four
 * field names become the JSON keys, and then Base64-encodes the result.
 */
package com.renvetra.core.finish.entity;

public class FinishDataPost {
    private String request;
    private String function;
    private String session_id;
    private FinishParameter parameters;

    public FinishDataPost(String request, String function, String session_id, FinishParameter parameters) {
        this.request = request;
        this.function = function;
        this.session_id = session_id;
        this.parameters = parameters;
    }
}
