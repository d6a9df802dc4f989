package com.renvetra.base;

public interface BaseResult {
    void resultError(String message);

    void resultErrorByUser(String message);
}
