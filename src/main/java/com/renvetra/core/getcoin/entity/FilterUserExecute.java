package com.renvetra.core.getcoin.entity;

public class FilterUserExecute {
    private String user_id;

    public FilterUserExecute(String user_id) {
        this.user_id = user_id;
    }
}
