/*
 * Daily lucky wheel screen: a tap on the rotate button is accepted once per day of month, spins
 * the wheel image to a random one of sixteen segments, and when the animation ends asks the
 * presenter to credit that segment's coin amount. The presenter sends the request through the
 * model and forwards the reply to luckyWheelSuccess, which stores the returned balance in shared
 * preferences. The model, presenter and ad banner are all set up in initLayout, before any tap can
 * reach clickRotate.
 */
package com.renvetra.core.lucky;

import android.animation.Animator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvetra.R;
import com.renvetra.base.BaseActivity;
import com.renvetra.base.EMManager;
import com.renvetra.core.lucky.model.LuckyWheelModel;
import com.renvetra.core.lucky.presenter.LuckyWheelPresenter;
import com.renvetra.core.lucky.view.LuckyWheelView;
import com.renvetra.utilities.L;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Calendar;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class LuckyWheelActivity extends BaseActivity implements LuckyWheelView {

    @BindView(R.id.tool_bar_lucky)
    Toolbar toolBarLucky;
    @BindView(R.id.btn_rotate)
    ImageView btnRotate;
    @BindView(R.id.img_wheel)
    ImageView imgWheel;
    @BindView(R.id.adView)
    AdView adView;
    private LuckyWheelPresenter presenter;
    private LuckyWheelModel model;
    /**
     * Day of month (1 to 31), read once in initLayout; a screen left open past midnight keeps
     * comparing against the day it was opened.
     */
    private int dateOfMonth;

    @Override
    public int getLayoutActivity() {
        return R.layout.activity_lucky_wheel;
    }

    @Override
    public void initLayout() {
        model = new LuckyWheelModel();
        presenter = new LuckyWheelPresenter(model);
        presenter.attachView(this);

        dateOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        initAdmobAds();

        toolBarLucky.setNavigationIcon(R.drawable.ic_back);
        toolBarLucky.setTitle(R.string.click_get_coin);
        setSupportActionBar(toolBarLucky);
        toolBarLucky.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Coin amount for each of the 16 wheel segments, indexed by positionPoint; rotateWheel only
     * draws indexes 0 to 15, which matches the array length.
     */
    String prizeAmounts[] = new String[]{"50", "100", "500", "50", "100", "300", "50", "100", "50", "200", "100", "50", "1000", "100", "50", "200"};

    /**
     * Segment drawn by the latest spin; the animation end callback reads it again to pick the
     * prize, so it must not change while the wheel turns.
     */
    private int positionPoint;

    @OnClick(R.id.btn_rotate)
    public void clickRotate(View view) {
        switch (view.getId()) {
            case R.id.btn_rotate:
                // A spin is refused when the saved spin day equals today's day of month.
                if (dateOfMonth == shared.getDateClick()) {
                    EMManager.getInstance().showToastError(context, getString(R.string.already_drawn));
                } else {
                    // Saved before the spin, so a tap while the wheel still turns is refused.
                    shared.saveDateClick(dateOfMonth);
                    rotateWheel();
                }
            default:
                break;
        }
    }

    /**
     * Spins the wheel ten full turns plus a random segment over five seconds.
     */
    private void rotateWheel() {
        // Each segment covers 360 / 16 = 22.5 degrees; e.g. index 4 from rotation 0 targets 3600 +
        // 4 * 22.5 = 3690 degrees.
        positionPoint = new Random().nextInt(16);
        float currentDeg =  (float) (imgWheel.getRotation() + 3600 + positionPoint * 22.5);
        // Rotation is added to the current angle, so a repeated spin continues from where the last
        // one stopped rather than snapping back.
        imgWheel.animate().rotation(currentDeg)
                .setDuration(5000).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                L.e("deg", prizeAmounts[positionPoint] + " " + positionPoint + " " + imgWheel.getRotation());
                // Passes the segment's amount as a string; the presenter parses it into an integer
                // for the request.
                presenter.addCoinLuckyWheel(shared, prizeAmounts[positionPoint]);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public void initAdmobAds() {
        // Initialises the ads SDK before the banner request below.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        // Ad loading failures are only logged, so the wheel screen still opens.
        try {
            AdRequest adsRequest = new AdRequest.Builder().build();
            adView.loadAd(adsRequest);
        } catch (Exception e) {
            L.e("err", e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void errorLoading(String err) {

    }

    @Override
    public void errorByUser(String err) {

    }

    @Override
    public void luckyWheelSuccess(JSONObject account) {
        // Keeps the account's balance string from the reply; a reply without "balance" is only
        // printed and leaves the stored balance unchanged.
        try {
            shared.saveBalance(account.getString("balance"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
