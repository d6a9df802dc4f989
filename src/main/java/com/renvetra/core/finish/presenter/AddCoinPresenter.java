/*
 * Builds two server request payloads and hands them to AddCoinModel: an install-finished report
 * and a review check that carries device metadata. It also relays the model's outcomes to the
 * attached AddCoinView. The constructor registers this presenter as the model's result listener,
 * so the model's success and error callbacks arrive at the three overridden methods, which forward
 * them through view() without a null check. The install report takes the app's details from the
 * static Constant.appCoin, which must be set first. It writes its JSON into
 * Constant.jsonSendServer before sending.
 */
package com.renvetra.core.finish.presenter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.renvetra.base.BasePresenter;
import com.renvetra.base.EMSharedPreferences;
import com.renvetra.core.finish.entity.FinishDataPost;
import com.renvetra.core.finish.entity.FinishInputData;
import com.renvetra.core.finish.entity.FinishParameter;
import com.renvetra.core.finish.entity.FinishUserExecute;
import com.renvetra.core.finish.entity.ReviewDataPost;
import com.renvetra.core.finish.entity.ReviewDeviceMetaData;
import com.renvetra.core.finish.entity.ReviewInputData;
import com.renvetra.core.finish.entity.ReviewParameters;
import com.renvetra.core.finish.entity.ReviewUserExecute;
import com.renvetra.core.finish.model.AddCoinModel;
import com.renvetra.core.finish.model.OnAddCoinResult;
import com.renvetra.core.finish.view.AddCoinView;
import com.renvetra.utilities.Constant;
import com.renvetra.utilities.L;
import com.google.gson.Gson;

import java.util.Locale;

public class AddCoinPresenter extends BasePresenter<AddCoinView> implements OnAddCoinResult {
    private AddCoinModel model;

    public AddCoinPresenter(AddCoinModel model) {
        // Stored before setResult so the model is in place when it is wired back to this
        // presenter.
        this.model = model;
        // Without this registration the model has no listener for its results, and none of the
        // view callbacks below would run.
        this.model.setResult(this);
    }

    /**
     * Needs Constant.appCoin to be non-null. App code, title, coin, ads network and campaign id
     * all come from it, and country, city, device and user id come from preferences. A null
     * campaign id is sent as an empty string, and the revenue rate is always 1.
     */
    public void addCoinFinishInstallApp(EMSharedPreferences sharedPreferences) {
        FinishInputData inputData = new FinishInputData();
        inputData.setApp_id("");
        inputData.setApp_code(Constant.appCoin.getApp_code());
        inputData.setApp_name(Constant.appCoin.getApp_title());
        inputData.setOs("android");
        inputData.setCoin(Constant.appCoin.getCoin());
        inputData.setCountry(sharedPreferences.getCountry());
        inputData.setCity(sharedPreferences.getCity());
        inputData.setFrom_ads_network(Constant.appCoin.getAdsNetwork());
        inputData.setCampaign_id(Constant.appCoin.getCampaign_id() == null ? "" : Constant.appCoin.getCampaign_id());
        Locale locale = Locale.getDefault();
        // Joins language and country with an underscore, so a default locale of en and US gives
        // "en_US".
        inputData.setLanguage(locale.getLanguage() + "_" + locale.getCountry());
        inputData.setDevice_id(sharedPreferences.getEMDeviceId());
        inputData.setRevenue_rate(1);

        FinishUserExecute execute = new FinishUserExecute(sharedPreferences.getUserId());
        FinishParameter parameter = new FinishParameter(execute, inputData);
        // Wraps the input and user in an envelope naming the "App.InstallFinished" call and
        // carrying the stored session id.
        FinishDataPost dataPost = new FinishDataPost("api", "App.InstallFinished", sharedPreferences.getSessionId(), parameter);
        // Overwrites the shared static on every call, so it only ever holds the most recent
        // install report.
        Constant.jsonSendServer = new Gson().toJson(dataPost);
        model.addCoinFinishInstallApp(dataPost);
    }

    /**
     * Any exception while gathering device data or sending is caught and passed to L.e. In that
     * case no request is made and the view gets no callback.
     */
    public void userReviewApp(EMSharedPreferences preferences, Context context, String app_check) {
        try {
            ReviewInputData data = new ReviewInputData();

            data.setApp_check(app_check);
            data.setAuthor_name(preferences.getUserName());
            data.setOs("android");
            data.setDevice(Build.DEVICE);

            ReviewDeviceMetaData deviceMetaData = new ReviewDeviceMetaData();
            deviceMetaData.setProductName(Build.MODEL);
            deviceMetaData.setManufacturer(Build.MANUFACTURER);
            boolean tablet = isTablet(context);
            deviceMetaData.setDeviceClass(tablet ? "tablet" : "phone");

            // Uses the default display of the given context, so the size below is that display's
            // size in pixels.
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            int height = size.y;
            deviceMetaData.setScreenWidthPx(width);
            deviceMetaData.setScreenHeightPx(height);
            // CPU_ABI is used below API 21, where SUPPORTED_ABIS does not exist. From API 21 the
            // first SUPPORTED_ABIS entry, the device's preferred ABI, is used.
            String platform = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? Build.CPU_ABI : Build.SUPPORTED_ABIS[0];
            deviceMetaData.setNativePlatform(platform);

            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            deviceMetaData.setScreenDensityDpi(metrics.densityDpi);
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // reqGlEsVersion is the packed OpenGL ES version, with the major version in the upper
            // 16 bits and the minor in the lower 16, so 0x30000 means 3.0.
            deviceMetaData.setGlEsVersion(activityManager.getDeviceConfigurationInfo().reqGlEsVersion);
            deviceMetaData.setCpuModel("");
            deviceMetaData.setCpuMake("");
            deviceMetaData.setRamMb(2);
            data.setDeviceMetadata(deviceMetaData);

            ReviewUserExecute execute = new ReviewUserExecute(preferences.getUserId());
            ReviewParameters parameters = new ReviewParameters(execute, data);
            ReviewDataPost dataPost = new ReviewDataPost("api", "App.CheckUserReviewApp", preferences.getSessionId(), parameters);
            model.userReviewApp(dataPost);
        } catch (Exception e) {
            L.e(e.toString());
        }
    }

    /**
     * Masking screenLayout leaves only the size class. LARGE (3) and XLARGE (4) both pass the >=
     * check and count as tablet, while SMALL and NORMAL count as phone.
     */
    public boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public void onAddCoinInstallAppResult(String result) {
        // Passes the raw server response straight to the view without parsing it.
        view().addCoinInstallAppSuccess(result);
    }

    @Override
    public void resultError(String msg) {
        view().errorLoading(msg);
    }

    @Override
    public void resultErrorByUser(String string) {
        view().errorByUser(string);
    }
}
