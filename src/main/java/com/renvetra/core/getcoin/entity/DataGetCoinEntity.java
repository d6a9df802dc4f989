/*
 * Holds the request, function, session ID and parameters that getSystemApp turns into JSON with
 * Gson, which reads these private fields directly since there are no getters.
 */
package com.renvetra.core.getcoin.entity;

public class DataGetCoinEntity {
    private String request;

    private String function;

    private String session_id;

    private GetCoinParameter parameters;

    public DataGetCoinEntity(String request, String function, String session_id, GetCoinParameter parameters) {
        this.request = request;
        this.function = function;
        this.session_id = session_id;
        this.parameters = parameters;
    }
}
