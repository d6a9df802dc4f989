package com.renvetra.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Every fragment inflates its layout, binds its views and then builds itself in initLayout().
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected EMSharedPreferences sharedP;
    protected Dialog dialogLoading;

    public abstract int getLayoutView();

    public abstract void initLayout();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutView(), container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        sharedP = new EMSharedPreferences(context);
        dialogLoading = new ProgressDialog(context);
        dialogLoading.setCancelable(false);
        initLayout();
        return view;
    }
}
