package com.renvetra.base;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.renvetra.network.entity.ErrorCommon;
import com.google.gson.Gson;

/**
 * Shared helpers of the screens: toasts, moving between screens and fragments.
 */
public class EMManager {
    private static EMManager instance;

    public static EMManager getInstance() {
        if (instance == null) {
            instance = new EMManager();
        }
        return instance;
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showToastError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void showToastSuccess(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the "message" of a refusal reply, given as the raw reply JSON.
     */
    public void errorByUser(Context context, String json) {
        ErrorCommon error = new Gson().fromJson(json, ErrorCommon.class);
        showToastError(context, error.getMessage());
    }

    public void nextActivity(BaseActivity activity, Class<?> next, boolean finishCurrent) {
        activity.startActivity(new Intent(activity, next));
        if (finishCurrent) {
            activity.finish();
        }
    }

    public void nextFragmentNoBack(FragmentManager manager, int containerId, Fragment fragment, String tag) {
        manager.beginTransaction().replace(containerId, fragment, tag).commit();
    }

    public void nextFragmentTag(FragmentManager manager, int containerId, Fragment fragment, String tag) {
        manager.beginTransaction().replace(containerId, fragment, tag).addToBackStack(tag).commit();
    }
}
