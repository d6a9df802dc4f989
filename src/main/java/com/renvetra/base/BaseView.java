package com.renvetra.base;

public interface BaseView {
    void errorLoading(String message);

    void errorByUser(String message);
}
