package com.renvetra.core.about;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvetra.R;
import com.renvetra.base.BaseActivity;
import com.renvetra.utilities.Constant;

/**
 * Shares the app's store link carrying the user's referral code, and shows the coins a share
 * earns.
 */
public class ShareLinkActivity extends BaseActivity {
    @BindView(R.id.tool_bar_share)
    Toolbar toolBarShare;
    @BindView(R.id.txt_share_coin)
    TextView txtShareCoin;
    @BindView(R.id.txt_share_link)
    TextView txtShareLink;

    @Override
    public int getLayoutActivity() {
        return R.layout.activity_share_link;
    }

    @Override
    public void initLayout() {
        toolBarShare.setNavigationIcon(R.drawable.ic_back);
        toolBarShare.setTitle(getString(R.string.share));
        setSupportActionBar(toolBarShare);
        txtShareCoin.setText(String.format(getString(R.string.share_link_coin), Constant.coinShareAppLink));
        txtShareLink.setText("https://play.google.com/store/apps/details?id=" + getPackageName()
                + "&referrer=" + shared.getReferralCode());

        toolBarShare.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.txt_share_app)
    public void shareLink() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, txtShareLink.getText().toString());
        startActivity(Intent.createChooser(send, getString(R.string.share)));
    }
}
