/*
 * Fragment that only supplies the share-app layout; initLayout is empty, so the screen sets up no
 * views or listeners of its own.
 */
package com.renvetra.core.getcoin;

import com.renvetra.R;
import com.renvetra.base.BaseFragment;

public class ShareAppFragment extends BaseFragment {

    public ShareAppFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutView() {
        return R.layout.fragment_share_app;
    }


    @Override
    public void initLayout() {


    }
}
