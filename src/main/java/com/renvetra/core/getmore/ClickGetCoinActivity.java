/*
 * Screen where each touch on a character image adds one to a stored click count, shows it on a
 * flip counter and reports one coin to the presenter. initLayout reads the stored count, builds
 * the ClickCoinModel and ClickCoinPresenter pair and attaches itself as view before the touch
 * listener is set, so presenter is ready when the first touch arrives. Each touch also floats a
 * "+1" label upward and pulses the image. The presenter's success callback stores the balance from
 * the reply. A banner ad is requested when the screen starts.
 */
package com.renvetra.core.getmore;

import android.animation.Animator;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renvetra.R;
import com.renvetra.base.BaseActivity;
import com.renvetra.core.getmore.model.ClickCoinModel;
import com.renvetra.core.getmore.presenter.ClickCoinPresenter;
import com.renvetra.core.getmore.view.ClickCoinView;
import com.renvetra.utilities.L;
import com.renvetra.widget.animation.Techniques;
import com.renvetra.widget.animation.YoYo;
import com.renvetra.widget.count.Flipmeter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.json.JSONException;
import org.json.JSONObject;

public class ClickGetCoinActivity extends BaseActivity implements ClickCoinView {

    @BindView(R.id.tool_bar_click) Toolbar toolBarClick;
    @BindView(R.id.img_character_click) ImageView imgCharacterClick;
    @BindView(R.id.rl_click_more) RelativeLayout rlClickMore;
    @BindView(R.id.flip_meter) Flipmeter flipMeter;
    @BindView(R.id.adClickGetCoin) AdView adClickGetCoin;

    private ClickCoinModel model;
    private ClickCoinPresenter presenter;
    /**
     * Running click total, seeded from shared storage in initLayout and written back on every
     * press.
     */
    private int valueClick = 0;
    private YoYo.YoYoString ropeClick;

    @Override
    public int getLayoutActivity() {
        return R.layout.activity_click_get_more;
    }

    @Override
    public void initLayout() {
        // Restores the count saved by earlier visits, so the meter continues from it instead of
        // starting at 0.
        valueClick = shared.getCoinClicked();
        flipMeter.setValue(valueClick, true, true);
        model = new ClickCoinModel();
        presenter = new ClickCoinPresenter(model);
        presenter.attachView(this);

        initClick();
        initAdmobAds();

        toolBarClick.setNavigationIcon(R.drawable.ic_back);
        toolBarClick.setTitle(R.string.click_get_coin);
        setSupportActionBar(toolBarClick);
        toolBarClick.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initClick() {

        imgCharacterClick.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only the press counts, so each tap adds exactly one; move and up events fall
                // through.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    valueClick = valueClick + 1;
                    // The local count is saved at once, whatever the server later replies.
                    shared.saveCoinClicked(valueClick);
                    // Reports a credit of 1 coin to the presenter, passing the shared store along
                    // with it.
                    presenter.updateCoinAfterClick(shared, 1);
                    flipMeter.setValue(valueClick, true, true);

                    // The label is placed at the touch point, which is measured from the image's
                    // top-left corner.
                    final float x = event.getX();
                    final float y = event.getY();

                    final TextView textView = new TextView(context);
                    textView.setText("+1");
                    textView.setTextSize(16);
                    textView.setX(x);
                    textView.setY(y);
                    rlClickMore.addView(textView);
                    animationClick(imgCharacterClick);

                    // Moves the label 500 px upward over 5 s. setFillAfter keeps it at the end
                    // position until the end listener removes it.
                    TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f,0.0f, -500.0f);
                    animation.setDuration(5000);
                    animation.setFillAfter(true);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Removing the label here stops each tap from leaving an extra view
                            // behind in rlClickMore.
                            rlClickMore.removeView(textView);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    textView.startAnimation(animation);

                }
                // Returning false leaves the event unconsumed, so the image's own touch handling
                // still runs.
                return false;
            }
        });
    }

    private void animationClick(View view) {
        // Each tap starts a 0.5 s pulse on the image. The handle is kept in ropeClick, and all
        // four listener callbacks are empty.
        ropeClick = YoYo.with(Techniques.Pulse)
                .duration(500)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).playOn(view);
    }

    /**
     * Initializes the Mobile Ads SDK with the app id and then requests a banner. An exception
     * while loading is logged, not thrown, so the screen still opens.
     */
    public void initAdmobAds() {
        // Init admob ads
        MobileAds.initialize(getApplicationContext(),
                "ca-app-pub-0000000000000000~0000000000");


        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            adClickGetCoin.loadAd(adRequest);
        } catch (Exception e) {
            L.e("err", e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void errorLoading(String res) {

    }

    @Override
    public void errorByUser(String res) {

    }

    @Override
    public void updateCoinClickSuccess(JSONObject result) {
        try {
            // Stores the balance string exactly as the server returned it. If the reply has no
            // "balance", the JSONException is printed and the stored balance stays unchanged.
            shared.saveBalance(result.getString("balance"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
