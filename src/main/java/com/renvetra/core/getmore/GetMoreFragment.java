/*
 * Builds the list of coin-earning offers for this screen, shows it in a RecyclerView and runs the
 * matching action when a row is tapped, chosen by the row's key. AdColony interstitials are
 * requested on resume, on tap when none is ready, and again when one expires. When an ad opens, a
 * coin-award request goes through GetMorePresenter. The request input is kept so that
 * reLoginSuccess can send it again after a session re-login. The presenter callbacks close the
 * progress dialog and show either the coins gained or an error, and the daily ad cap is kept in
 * sharedP.
 */
package com.renvetra.core.getmore;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyUserMetadata;
import com.adcolony.sdk.AdColonyZone;
import com.renvetra.R;
import com.renvetra.base.BaseActivity;
import com.renvetra.base.BaseFragment;
import com.renvetra.base.EMManager;
import com.renvetra.core.getmore.adapter.GetMoreAdapter;
import com.renvetra.core.getmore.entity.AdsNetwork;
import com.renvetra.core.getmore.model.GetMoreModel;
import com.renvetra.core.getmore.presenter.GetMorePresenter;
import com.renvetra.core.getmore.view.GetMoreView;
import com.renvetra.core.home.MainActivity;
import com.renvetra.core.login.model.ReLoginModel;
import com.renvetra.core.login.presenter.ReLoginPresenter;
import com.renvetra.core.login.view.ReLoginView;
import com.renvetra.core.lucky.LuckyWheelActivity;
import com.renvetra.utilities.Constant;
import com.renvetra.utilities.InternetConnect;
import com.renvetra.utilities.L;
import com.renvetra.utilities.MixUtils;
import com.renvetra.utilities.Util;
import com.renvetra.widget.recyclerview.ItemClickSupport;
import com.playerize.superrewards.SuperRewards;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMoreFragment extends BaseFragment implements GetMoreView, ReLoginView {

    /**
     * Package-private so GetMoreFragment_ViewBinding can assign it directly.
     */
    @BindView(R.id.rc_get_more)
    RecyclerView rcGetMore;
    private GetMoreModel model;
    private GetMorePresenter presenter;
    /**
     * Row order here is the adapter order, and the click handler looks entries up by position, so
     * the two must stay in step.
     */
    private ArrayList<AdsNetwork> listAds;
    private GetMoreAdapter adapter;
    private SuperRewards superRewards;
    private AdColonyAdOptions ad_options;
    private AdColonyInterstitialListener listener;
    /**
     * Last filled interstitial; stays null until onRequestFilled runs.
     */
    private AdColonyInterstitial adVideo;
    private ReLoginModel reLoginModel;
    private ReLoginPresenter reLoginPresenter;
    /**
     * Kept with isAddCoin so that one add-coin request that failed on an invalid session can be
     * sent again by reLoginSuccess.
     */
    private List<String> inputAddCoin;
    private boolean isAddCoin;
    /**
     * Created only in onOpened, yet dismissed by every presenter callback below.
     */
    private ProgressDialog progressDialog;

    @Override
    public int getLayoutView() {
        return R.layout.fragment_get_more;
    }

    @Override
    public void initLayout() {
        this.model = new GetMoreModel();
        this.presenter = new GetMorePresenter(model);
        // The view is attached before the list is built, so presenter callbacks have a target.
        this.presenter.attachView(this);
        initGetMore();
    }

    private void initGetMore() {
        inputAddCoin = new ArrayList<>();
        listAds = new ArrayList<>();
        // The fan-page row is always first; optional rows follow, and the coin-click and
        // lucky-wheel rows are always last.
        AdsNetwork fanpageFacebook = new AdsNetwork("fanpageFacebook",
                R.drawable.ic_like_page, getString(R.string.title_like_fanpage), getString(R.string.content_like_fanpage));
        listAds.add(fanpageFacebook);

        if (Constant.isDailyLogin) {
            AdsNetwork dailyLogin = new AdsNetwork("daily_login",
                    R.drawable.ic_daily_login, getString(R.string.daily_login), getString(R.string.daily_description));
            listAds.add(dailyLogin);
        }

        if (Constant.isAdColony) {
            AdsNetwork adcolony = new AdsNetwork("adcolony",
                    R.drawable.ic_adcolony_logo, getString(R.string.adcolony), getString(R.string.adcolony_description));
            listAds.add(adcolony);
        }

        if (Constant.isSuperReward) {
            // nextInt(100) gives 0 to 99, so with superRewardFillRate 30 the row appears when ran
            // is 0 to 29, about 30% of the time; 0 hides it always, 100 or more shows it always.
            int ran = new Random().nextInt(100);
            if (ran < Constant.superRewardFillRate) {
                AdsNetwork superreward = new AdsNetwork("superreward",
                        R.drawable.ic_superreward_logo, getString(R.string.superrewards), getString(R.string.superrewards_description));
                listAds.add(superreward);
            }
        }

        listAds.add(new AdsNetwork("getMoreCoin", R.drawable.ic_coin_get, getString(R.string.click_get_coin), getString(R.string.click_get_coin_description)));
        listAds.add(new AdsNetwork("luckyWheel", R.drawable.ic_coin_get, getString(R.string.lucky_wheel), getString(R.string.lucky_wheel_description)));


        superRewards = new SuperRewards(getResources(), "moneyapp.com.getmoneyapp");
        initAdcolony();
        initListGetMore();
    }

    /**
     * Configures the SDK and builds the shared listener but requests no ad; onResume sends the
     * first request.
     */
    private void initAdcolony() {
        AdColonyAppOptions app_options = new AdColonyAppOptions()
                .setUserID("ADCOLONY_USER_ID");

        L.e("Ccc", Constant.adColonyId + " " + Constant.adColonyZone);

        AdColony.configure(getActivity(), app_options, Constant.adColonyId, Constant.adColonyZone);
        AdColonyUserMetadata metadata = new AdColonyUserMetadata()
                .setUserAge(26)
                .setUserEducation(AdColonyUserMetadata.USER_EDUCATION_BACHELORS_DEGREE)
                .setUserGender(AdColonyUserMetadata.USER_MALE);

        ad_options = new AdColonyAdOptions()
                .setUserMetadata(metadata);


        listener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                adVideo = ad;
                L.e("onRequestFilled");
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {

                L.e("onRequestNotFilled");
            }


            // Coins are requested as soon as the ad opens, not when it finishes. The input is
            // label, coin amount, label, and it is saved along with isAddCoin so a session failure
            // can be retried after re-login.
            @Override
            public void onOpened(AdColonyInterstitial ad) {
                try {

                    List<String> inputAdColony = new ArrayList<>();
                    inputAdColony.add("AdColony_video_reward");
                    inputAdColony.add(String.valueOf(Constant.adcolonyCoin));
                    inputAdColony.add("AdColony_video_reward");
                    isAddCoin = true;
                    inputAddCoin = inputAdColony;
                    progressDialog = ProgressDialog.show(context, "AdColony video reward", "Loading...");
                    presenter.addCoinGetMore(sharedP, inputAdColony);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                L.e("onOpened");

            }

            // Asks for a replacement with the same listener, so the new ad also lands in adVideo.
            @Override
            public void onExpiring(AdColonyInterstitial ad) {
                AdColony.requestInterstitial(Constant.adColonyZone, this, ad_options);
                L.e("onExpiring");
            }


        };


    }

    @Override
    public void onResume() {
        super.onResume();
        // Only requests when no usable ad is held, so each resume does not queue duplicates.
        if (adVideo == null || adVideo.isExpired()) {
            AdColony.requestInterstitial(Constant.adColonyZone, listener, ad_options);
        }


    }

    private void initListGetMore() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rcGetMore.setLayoutManager(linearLayoutManager);
        adapter = new GetMoreAdapter(context, listAds);
        rcGetMore.setAdapter(adapter);
        ItemClickSupport.addTo(rcGetMore).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The position maps straight into listAds, relying on the adapter showing the same
                // list in the same order.
                clickGetMore(listAds.get(position));
            }
        });
    }

    private void clickGetMore(final AdsNetwork network) {
        // Without a connection a tap does nothing and shows no message.
        if (InternetConnect.isNetwork(getActivity())) {
            String key = network.getKey();
            if (key.equals("daily_login")) {
                DailyLoginFragment dailyLoginFragment = new DailyLoginFragment();
                EMManager.getInstance().nextFragmentTag(getFragmentManager(), R.id.frame_home, dailyLoginFragment, "dailyLoginFragment");

            } else if (key.equals("adcolony")) {
                // Blocked only when a window has started, less than 24 hours (86400000 ms) have
                // passed, and the count has reached countDailyAdcolony.
                if (sharedP.getAdcolonyTime() != 0 && System.currentTimeMillis() - sharedP.getAdcolonyTime() < 86400000 && sharedP.getCountAdcolonyShow() >= Constant.countDailyAdcolony) {
                    Toast.makeText(getActivity(), "No Video!", Toast.LENGTH_SHORT).show();
                } else {
                    // The count moves only when an ad is really shown. With a cap of 3: shows one
                    // to three store counts 1 to 3 (the first also stores the window start), and a
                    // fourth tap within 24 hours is blocked. The first show after 24 hours resets
                    // the time and stores 0.
                    if (adVideo != null && !adVideo.isExpired()) {
                        adVideo.show();
                        int numberCount = sharedP.getCountAdcolonyShow();
                        if (numberCount >= Constant.countDailyAdcolony) {
                            sharedP.saveAdcolonyTime(System.currentTimeMillis());
                            sharedP.saveCountAdcolonyShow(0);
                        } else {
                            if (numberCount == 0) {
                                sharedP.saveAdcolonyTime(System.currentTimeMillis());
                            }
                            sharedP.saveCountAdcolonyShow(numberCount + 1);
                        }
                    } else {
                        // The ad arrives later through onRequestFilled, so the user has to tap
                        // again.
                        AdColony.requestInterstitial(Constant.adColonyZone, listener, ad_options);
                        Toast.makeText(getActivity(), "No Video!", Toast.LENGTH_SHORT).show();

                    }
                }

                // Reset the daily counter once a full day has passed
                if (sharedP.getAdcolonyTime() != 0 && System.currentTimeMillis() - sharedP.getAdcolonyTime() >= 86400000) {
                    // This runs after either branch, so a tap after 24 hours with no ad ready
                    // still starts a new window from now.
                    sharedP.saveAdcolonyTime(System.currentTimeMillis());
                    sharedP.saveCountAdcolonyShow(0);
                }
            } else if (key.equals("superreward")) {
                MixUtils.sendAnalytic(getActivity(), "onClickSuperReward", "action", "onClickSuperReward");
                // The offer wall is keyed by the stored user id.
                superRewards.showOffers(getActivity(), Constant.superRewardHash, sharedP.getUserId());
            } else if (key.equals("fanpageFacebook")) {
                try {
                    // If no app can open the fan-page intent, the tap is ignored.
                    startActivity(Util.newFacebookIntent(getActivity().getPackageManager(), Constant.idFanpage));
                } catch (ActivityNotFoundException ex) {
                }
            } else if (key.equals("getMoreCoin")) {
                try {
                    // The cast requires the host activity to be a BaseActivity.
                    EMManager.getInstance().nextActivity((BaseActivity) getActivity(), ClickGetCoinActivity.class, false);
                } catch (ActivityNotFoundException ex) {

                }
            } else if (key.equals("luckyWheel")) {
                try {
                    EMManager.getInstance().nextActivity((BaseActivity) getActivity(), LuckyWheelActivity.class, false);
                } catch (ActivityNotFoundException ex) {

                }
            }
        }
    }

    @Override
    public void errorLoading(String message) {
        // Also covers failures from reLoginPresenter, which shares this view.
        progressDialog.dismiss();
        EMManager.getInstance().showToastError(context, message);

    }

    /**
     * The message is read as JSON. Status "vpn" opens the VPN dialog, and status "1" with a
     * SESSION_INVALID: message starts a re-login. Anything else is shown as a plain dialog, and
     * unparseable text is only logged.
     */
    @Override
    public void errorByUser(String message) {
        progressDialog.dismiss();
        try {
            JSONObject objectResult = new JSONObject(message);
            String mess = "SESSION_INVALID:";
            if (objectResult.getString("status").equals("vpn")) {
                Util.showDialogVPN(getActivity());
            } else if (objectResult.getString("status").equals("1") && objectResult.getString("message").startsWith(mess)) {
                if (Constant.isLoginRepeat) {
                    // The flag is cleared before re-login starts, so a second session error does
                    // not start another re-login.
                    Constant.isLoginRepeat = false;
                    reLoginModel = new ReLoginModel();
                    reLoginPresenter = new ReLoginPresenter(reLoginModel, sharedP);
                    // This fragment is the ReLoginView, so success comes back through
                    // reLoginSuccess.
                    reLoginPresenter.attachView(this);
                    reLoginPresenter.reLogin(context);
                }
            } else {
                AlertDialog.Builder builderMess = new AlertDialog.Builder(getActivity());
                builderMess.setTitle("Result");
                builderMess.setMessage(objectResult.getString("message"));
                builderMess.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog dialogMess = builderMess.create();
                dialogMess.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Left empty; this screen never asks for this reward.
     */
    @Override
    public void adCoinOpenAppSuccess(String result) {

    }

    /**
     * Left empty; the daily-login reward is handled by DailyLoginFragment.
     */
    @Override
    public void addCoinDailyLoginSuccess(String result) {

    }

    @Override
    public void addMoreCoinSuccess(String result) {
        progressDialog.dismiss();
        try {
            MixUtils.sendAnalytic(getContext(), "addMoreCoin", "action", "addMoreCoin");
            JSONObject respond = new JSONObject(result);
            AlertDialog.Builder builderMess = new AlertDialog.Builder(getActivity());
            builderMess.setTitle("Result");
            // The gain is the new balance minus the stored one, read before saveBalance. For
            // example, stored 120 and response 150 gives "You receive +30 coin".
            builderMess.setMessage("You receive +" + String.valueOf(Integer.valueOf(respond.getString("balance")) - Integer.valueOf(sharedP.getBalance())) + " coin");
            builderMess.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            AlertDialog dialogMess = builderMess.create();
            dialogMess.show();
            // Saved only after the gain is computed; swapping the order would always show +0.
            sharedP.saveBalance(respond.getString("balance"));
            ((MainActivity) getActivity()).updateTotalCoin();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void reLoginSuccess(String result) {
        // Resends only the request saved in onOpened, and the flag is cleared so it is retried at
        // most once.
        if (isAddCoin) {
            presenter.addCoinGetMore(sharedP, inputAddCoin);
        }
        isAddCoin = false;
    }
}
