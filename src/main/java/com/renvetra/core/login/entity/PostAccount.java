/*
 * Request body that names a request and a function and carries a LoginParameter. It has no
 * getters, so only a serializer reads its fields.
 */
package com.renvetra.core.login.entity;

public class PostAccount {

    private String request;
    private String function;
    private LoginParameter parameters;

    public PostAccount(String request, String function, LoginParameter parameters) {
        this.request = request;
        this.function = function;
        this.parameters = parameters;
    }
}
