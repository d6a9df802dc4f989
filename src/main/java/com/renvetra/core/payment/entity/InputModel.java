/*
 * Holds a recharge request as nested objects. The top level carries the request, session and
 * function strings plus a Parameters block, which holds the input data and the executing user.
 * Callers build an InputData and a UserExecute, put both into a Parameters and set that on the
 * model before it is serialised. The classes have setters only, so a field that is never set stays
 * null.
 */
package com.renvetra.core.payment.entity;

/**
 * Request body of the recharge calls. Gson writes the field names as the JSON keys.
 */
public class InputModel {
    String request;
    String session_id;
    String function;
    Parameters parameters;

    public void setRequest(String request) {
        this.request = request;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    /**
     * Every value, including amount and btcPrice, is a String, so numbers reach the JSON as quoted
     * text.
     */
    public static class InputData {
        String number;
        String operatorSlug;
        String country;
        String valuePackage;
        String amount;
        String btcPrice;
        String email;

        public void setNumber(String number) {
            this.number = number;
        }

        public void setOperatorSlug(String operatorSlug) {
            this.operatorSlug = operatorSlug;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setValuePackage(String valuePackage) {
            this.valuePackage = valuePackage;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBtcPrice(String btcPrice) {
            this.btcPrice = btcPrice;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }

    /**
     * Groups the input data and the user under one parameters object. With Gson's default
     * settings, a part left unset is left out of the JSON.
     */
    public static class Parameters {
        InputData inputData;
        UserExecute userExecute;

        public void setInputData(InputData inputData) {
            this.inputData = inputData;
        }

        public void setUserExecute(UserExecute userExecute) {
            this.userExecute = userExecute;
        }
    }

    /**
     * Only the user id is sent for the executing user.
     */
    public static class UserExecute {
        String user_id;

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
