package com.renvetra.network.entity;

/**
 * A refusal reply of the server: {"status": "1", "message": "..."}.
 */
public class ErrorCommon {
    /**
     * Filled by Gson; the names match the reply's keys.
     */
    private String status;
    private String message;

    public String getMessage() {
        return message;
    }
}
