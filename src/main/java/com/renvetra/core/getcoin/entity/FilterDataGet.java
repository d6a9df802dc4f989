/*
 * Request body for filterAppInstall, serialized by Gson under the field names. Note the
 * constructor takes session_id before function, unlike DataGetCoinEntity.
 */
package com.renvetra.core.getcoin.entity;

public class FilterDataGet {
    private String request;

    private String session_id;

    private String function;

    private FilterParameter parameters;

    public FilterDataGet(String request, String session_id, String function,FilterParameter parameters){
        this.request = request;
        this.session_id = session_id;
        this.function =  function;
        this.parameters = parameters;
    }

}
