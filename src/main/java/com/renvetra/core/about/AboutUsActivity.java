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
 * Shows the contacts from the app config; each one opens its mail, dial or view intent.
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.tool_bar_about)
    Toolbar toolBarAbout;
    @BindView(R.id.txt_about_email)
    TextView txtAboutEmail;
    @BindView(R.id.txt_about_hotline)
    TextView txtAboutHotline;
    @BindView(R.id.txt_about_website)
    TextView txtAboutWebsite;
    @BindView(R.id.txt_about_fanpage)
    TextView txtAboutFanpage;

    @Override
    public int getLayoutActivity() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initLayout() {
        toolBarAbout.setNavigationIcon(R.drawable.ic_back);
        toolBarAbout.setTitle(getString(R.string.about_us));
        setSupportActionBar(toolBarAbout);
        txtAboutEmail.setText(Constant.aboutEmail);
        txtAboutHotline.setText(Constant.aboutHotline);
        txtAboutWebsite.setText(Constant.aboutWebsite);
        txtAboutFanpage.setText(Constant.aboutFanpage);

        toolBarAbout.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.txt_about_email, R.id.txt_about_hotline, R.id.txt_about_website, R.id.txt_about_fanpage})
    public void clickAbout(View view) {
        switch (view.getId()) {
            case R.id.txt_about_email:
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Constant.aboutEmail)));
                break;
            case R.id.txt_about_hotline:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Constant.aboutHotline)));
                break;
            case R.id.txt_about_website:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.aboutWebsite)));
                break;
            case R.id.txt_about_fanpage:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.aboutFanpage)));
                break;
        }
    }
}
