package com.renvetra.core.about;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvetra.R;
import com.renvetra.base.BaseActivity;
import com.renvetra.utilities.Constant;

/**
 * Shows the invite text and coins from the app config, and invites by the Facebook link, by mail
 * or by Messenger.
 */
public class InviteFriendsActivity extends BaseActivity {
    @BindView(R.id.tool_bar_invite)
    Toolbar toolBarInvite;
    @BindView(R.id.txt_intro)
    TextView txtIntro;
    @BindView(R.id.txt_invite_coin)
    TextView txtInviteCoin;

    @Override
    public int getLayoutActivity() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void initLayout() {
        toolBarInvite.setNavigationIcon(R.drawable.ic_back);
        toolBarInvite.setTitle(getString(R.string.invite_title));
        setSupportActionBar(toolBarInvite);
        txtIntro.setText(Constant.textIntro);
        txtInviteCoin.setText(String.format(getString(R.string.invite_coin), Constant.inviteCoin));

        toolBarInvite.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.txt_invite_facebook, R.id.txt_invite_mail, R.id.txt_invite_messenger})
    public void clickInvite(View view) {
        switch (view.getId()) {
            case R.id.txt_invite_facebook:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.inviteFbLink)));
                break;
            case R.id.txt_invite_mail:
                Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                mail.putExtra(Intent.EXTRA_SUBJECT, Constant.inviteTitle);
                mail.putExtra(Intent.EXTRA_TEXT, Constant.inviteContent);
                startActivity(mail);
                break;
            case R.id.txt_invite_messenger:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.inviteMessenger)));
                break;
        }
    }
}
