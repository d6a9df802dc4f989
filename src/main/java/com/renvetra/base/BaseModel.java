package com.renvetra.base;

public class BaseModel {
    /** HTTP code of the last reply this model received. */
    protected int code;
    /** What a model reports when the server cannot be reached. */
    protected String errorConnect = "Cannot connect to the server, please try again.";
}
