/*
 * Pairs the executing user with the input data for a request. The fields have no getters, so only
 * serialization reads them.
 */
package com.renvetra.core.login.entity;

public class LoginParameter {

    private UserExecute userExecute;
    private InputData inputData;

    public LoginParameter(UserExecute userExecute, InputData inputData) {
        this.userExecute = userExecute;
        this.inputData = inputData;
    }

}
