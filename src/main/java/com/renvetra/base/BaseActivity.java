package com.renvetra.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Every screen sets its layout, binds its views and then builds itself in initLayout().
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected EMSharedPreferences shared;
    protected Dialog dialogLoading;

    public abstract int getLayoutActivity();

    public abstract void initLayout();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutActivity());
        ButterKnife.bind(this);
        context = this;
        shared = new EMSharedPreferences(this);
        dialogLoading = new ProgressDialog(this);
        dialogLoading.setCancelable(false);
        initLayout();
    }
}
