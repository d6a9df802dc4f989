package com.renvetra.core.about;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.renvetra.R;
import com.renvetra.base.BaseActivity;
import com.renvetra.utilities.Constant;

/**
 * The notification setting, kept in Constant.isNotify.
 */
public class SettingsActivity extends BaseActivity {
    @BindView(R.id.tool_bar_setting)
    Toolbar toolBarSetting;
    @BindView(R.id.cb_notify)
    CheckBox cbNotify;

    @Override
    public int getLayoutActivity() {
        return R.layout.activity_settings;
    }

    @Override
    public void initLayout() {
        toolBarSetting.setNavigationIcon(R.drawable.ic_back);
        toolBarSetting.setTitle(getString(R.string.settings));
        setSupportActionBar(toolBarSetting);
        cbNotify.setChecked(Constant.isNotify);
        cbNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Constant.isNotify = isChecked;
            }
        });

        toolBarSetting.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
