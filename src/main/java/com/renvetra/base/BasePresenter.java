package com.renvetra.base;

public class BasePresenter<V extends BaseView> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public V view() {
        return view;
    }
}
