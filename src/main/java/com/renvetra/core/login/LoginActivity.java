/*
 * Runs the login screen. On creation it starts crash reporting, the Facebook SDK and the
 * presenter, then stops if the device is offline or is an emulator. A user with a stored user id
 * is logged in again silently from saved profile fields; otherwise the Facebook and Google buttons
 * are shown, and either login fills the same str* fields. Every path then asks the presenter for
 * device info: onGetMoreInfoSuccess saves country and city and calls createAccount, and
 * createAccountSuccess saves the session and profile and opens MainActivity.
 */
package com.renvetra.core.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvetra.R;
import com.renvetra.base.BaseActivity;
import com.renvetra.base.EMManager;
import com.renvetra.core.home.MainActivity;
import com.renvetra.core.login.entity.AppConfig;
import com.renvetra.core.login.entity.FacebookAccountData;
import com.renvetra.core.login.entity.ResCreateAccount;
import com.renvetra.core.login.entity.ResInfoDevice;
import com.renvetra.core.login.model.LoginModel;
import com.renvetra.core.login.presenter.LoginPresenter;
import com.renvetra.core.login.view.LoginView;
import com.renvetra.utilities.Constant;
import com.renvetra.utilities.L;
import com.renvetra.utilities.MixUtils;
import com.renvetra.utilities.Util;
import com.crashlytics.android.Crashlytics;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import io.fabric.sdk.android.Fabric;

import java.security.MessageDigest;
import java.util.Arrays;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements LoginView, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Receives Facebook login results that onActivityResult forwards; it is created in initLayout
     * before any login can start.
     */
    CallbackManager callbackManager;
    @BindView(R.id.txt_login_facebook)
    TextView txtLoginFacebook;
    @BindView(R.id.txt_login_google)
    TextView txtLoginGoogle;

    private LoginModel model;
    private LoginPresenter presenter;
    private Fabric fabric;

    //facebook
    private String strEmail = "";
    /**
     * These profile fields, with strEmail above, are shared by the stored, Facebook and Google
     * login paths and are read together in onGetMoreInfoSuccess.
     */
    private String strName = "";
    private String strGender = "";
    private String strId = "";
    private String strUrl = "";
    /**
     * Tells createAccount which provider strId belongs to. It is set by the button tapped or, on
     * silent login, by a stored Facebook id.
     */
    private boolean isFacebook;

    //google
    private int RC_SIGN_IN = 100;
    /**
     * Built only when no user id is stored; loginGoogle uses it to check the connection and start
     * the sign-in intent.
     */
    private GoogleApiClient mGoogleApiClient;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // FLAG_FULLSCREEN hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutActivity() {
        return R.layout.activity_login;
    }

    @Override
    public void initLayout() {
        // Crash reporting and the Facebook SDK are set up before the callback manager is created,
        // and the presenter is attached before any request so its callbacks have a view.
        initFabric();
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        model = new LoginModel();
        presenter = new LoginPresenter(model);
        presenter.attachView(this);
        MixUtils.sendAnalytic(context, "Open ActivityLogin", "action", "Open ActivityLogin");
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // With no active connection only the retry dialog appears. On an emulator a toast is shown
        // and the activity finishes without logging in.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            if (Util.isEmulator()) {
                MixUtils.sendAnalytic(context, "runEmulator", "action", "runEmulator");
                EMManager.getInstance().showToast(context, getString(R.string.error_run_emulator));
                finish();
            } else {
                initLogin();
            }
        } else {
            openDialogNoInternet();
        }
    }

    /**
     * if user login success one time. user not login agian. auto login next instance
     */
    private void initLogin() {
        // A non-empty stored user id means an earlier login succeeded, so the buttons are hidden
        // and the saved profile is reused. Only a null Facebook id selects the Google branch; an
        // empty string would still take the Facebook branch.
        if (!TextUtils.isEmpty(shared.getUserId())) {
            dialogLoading.show();
            txtLoginFacebook.setVisibility(View.GONE);
            txtLoginGoogle.setVisibility(View.GONE);
            strEmail = shared.getEmail();
            strGender = shared.getSex();
            strName = shared.getUserName();
            strUrl = shared.getAvatarUrl();
            if (shared.getFacebookId() == null) {
                strId = shared.getGoogleId();
                // getMoreInfoDevice leads on to onGetMoreInfoSuccess and then createAccount, the
                // same chain a fresh login uses.
                presenter.getMoreInfoDevice();
            } else {
                isFacebook = true;
                strId = shared.getFacebookId();
                presenter.getMoreInfoDevice();

            }
        } else {
            txtLoginFacebook.setVisibility(View.VISIBLE);
            txtLoginGoogle.setVisibility(View.VISIBLE);
            initLoginGoogle();
            // The Facebook callback is registered only on this branch. onSuccess continues in
            // getInfoUserFacebook, a cancel is only logged, and an error is shown as a toast and
            // sent to analytics.
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    getInfoUserFacebook(loginResult);//get name from facebook
                    MixUtils.sendAnalytic(LoginActivity.this, "loginFacebook", "action", "loginFacebook");
                }

                @Override
                public void onCancel() {
                    L.e("cancel", "cancel");
                }

                @Override
                public void onError(FacebookException error) {
                    L.e("error facebook", error.getMessage());
                    EMManager.getInstance().showToast(context, error.getMessage());
                    MixUtils.sendAnalytic(LoginActivity.this, "ErrorLoginFacebook", "ErrorLoginFacebook", error.getMessage());
                }
            });
        }
    }

    private void initFabric() {
        fabric = new Fabric.Builder(this)
                .kits(new Crashlytics())
                .debuggable(true)
                .build();
        Fabric.with(fabric);
    }

    /**
     * init login google
     */
    private void initLoginGoogle() {
        // requestEmail adds the email to the default sign-in scope so that acct.getEmail can be
        // filled. enableAutoManage ties the client to this activity's lifecycle and sends
        // connection failures to onConnectionFailed.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        mGoogleApiClient.connect();

    }

    /**
     * get user info from facebook
     */
    private void getInfoUserFacebook(LoginResult loginResult) {
        // The device model and device id are stored before the Graph request, so they are already
        // saved when account creation runs.
        dialogLoading.show();
        //save device
        shared.saveDeviceModel(Build.MODEL);
        //save device id
        presenter.getDeviceId(context, shared);

        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                try {
                    // Fields missing from the response keep their earlier values, which start as
                    // empty strings.
                    if (object.has("id")) {
                        strId = object.getString("id");
                    }
                    if (object.has("email")) {
                        strEmail = object.getString("email");
                    }
                    if (object.has("gender")) {
                        strGender = object.getString("gender");
                    }
                    if (object.has("name")) {
                        strName = object.getString("name");
                    }
                    // The avatar URL is built from strId with type=large, so if id is absent it
                    // uses whatever strId held before.
                    strUrl = "https://graph.facebook.com/" + strId + "/picture?type=large";

                    // Saving the Facebook id makes the next launch's initLogin take the Facebook
                    // branch.
                    shared.saveFacebookId(strId);
                    presenter.getMoreInfoDevice();

                } catch (Exception ex) {
                    Log.e("e", ex.toString());
                }
            }

        });
        Bundle parameters = new Bundle();
        // Six fields are requested, but only id, name, email and gender are read above.
        parameters.putString("fields", "id,name,email,gender, birthday,friends");
        request.setParameters(parameters);
        request.executeAsync();

    }

    @OnClick({R.id.txt_login_facebook, R.id.txt_login_google})
    public void clickLogin(View view) {
        switch (view.getId()) {
            case R.id.txt_login_facebook:
                //face
                isFacebook = true;
                // logOut clears the current Facebook session first. Login then asks only for
                // public_profile, so email may be missing, which the has checks above allow for.
                LoginManager.getInstance().logOut();
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
                break;
            case R.id.txt_login_google:
                isFacebook = false;
                loginGoogle();
                break;
        }
    }

    /**
     * login google run
     */
    private void loginGoogle() {
        //logout old account
        if (mGoogleApiClient.isConnected()) {
            // The sign-out result is ignored and not awaited; the sign-in intent starts right
            // after it.
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(@NonNull Status status) {
                }
            });
            //login agian
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } else {
            // A client that is not connected only gets a toast, and no sign-in is attempted.
            EMManager.getInstance().showToast(context, getString(R.string.error_support_login_google));
        }
    }

    //get hash key fb
    PackageInfo packageInfo;

    /**
     * Logs the Base64 SHA digest of each signing certificate, which is the key hash that Facebook
     * login is set up with. Any exception is swallowed.
     */
    public void getKey() {
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                L.e("hash key", new String(Base64.encode(md.digest(), Base64.DEFAULT)));
            }
        } catch (Exception ex) {
        }
    }

    /**
     * result login face and google
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RC_SIGN_IN (100) marks the Google sign-in result; every other request code is passed to
        // the Facebook callback manager.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * get result login google
     */
    private void handleSignInResult(GoogleSignInResult result) {
        // On success, a missing photo becomes an empty URL and gender is empty because it is not
        // set from the Google account. The Google id is saved for silent login next time.
        if (result.isSuccess()) {
            // Signed in successfully
            GoogleSignInAccount acct = result.getSignInAccount();
            MixUtils.sendAnalytic(LoginActivity.this, "LoginGoogle", "resultLoginGoogle", result.isSuccess() + "");
            dialogLoading.show();
            strName = acct.getDisplayName();
            strEmail = acct.getEmail();
            strUrl = acct.getPhotoUrl() == null ? "" : acct.getPhotoUrl().toString();
            strGender = "";
            strId = acct.getId();
            shared.saveGoogleId(strId);
            presenter.getMoreInfoDevice();
        } else {
            Toast.makeText(getBaseContext(), getString(R.string.error_support_login_google), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetMoreInfoSuccess(ResInfoDevice resInfoDevice) {
        //save country code and CityName vpn
        String country = resInfoDevice.getCountryCode();
        shared.saveCountry(country);
        String city = resInfoDevice.getCity();
        shared.saveCity(city);
        presenter.createAccount(context, isFacebook, strId, strName, strEmail, strUrl, strGender, presenter.getDeviceId(context, shared),
                country, city);
    }

    @Override
    public void createAccountSuccess(ResCreateAccount resCreateAccount) {
        createUserSuccess(resCreateAccount);
    }

    @Override
    public void errorByUser(String message) {
        dialogLoading.dismiss();
        // Dismissing the loading dialog first keeps it from covering the error.
        EMManager.getInstance().errorByUser(context, message);

    }

    /**
     * Saves the session id and profile to preferences and sets the static Constant.userId and
     * isNotify; any non-zero notification setting counts as on. App config saving is guarded so a
     * failure there does not stop the screen change, and finish removes this screen from the back
     * stack.
     */
    private void createUserSuccess(ResCreateAccount resCreateAccount) {
        //session_id
        shared.saveSessionId(resCreateAccount.getSession_id());
        FacebookAccountData faData = resCreateAccount.getData();

        //save data login
        shared.saveUserName(faData.getUsername());
        shared.saveAvatarUrl(faData.getAvatar_url());
        shared.saveEmail(faData.getEmail());
        shared.saveSex(faData.getSex());
        shared.saveUserId(faData.getUser_id());
        shared.saveReferralCode(faData.getReferral_code());
        shared.saveEMDeviceId(faData.getDevice_id());
        Constant.userId = faData.getUser_id();
        shared.saveBalance(faData.getAccount().getBalance());
        Constant.isNotify = faData.getNotification_setting() != 0;

        try {
            AppConfig appConfig = faData.getApp_config();
            presenter.saveAppConfig(appConfig, shared);
        } catch (Exception e) {
            L.e(e.toString());
        }
        dialogLoading.dismiss();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * activity not internet
     */
    public void openDialogNoInternet() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.title_dialog_internet));
            builder.setMessage(getString(R.string.content_dialog_internet));
            builder.setCancelable(false);
            // The dialog cannot be cancelled, so the user must choose. Try Again restarts this
            // activity, which runs the connectivity check again; Exit only finishes.
            builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            });
            builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            L.e(e.toString());
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Shows the Google API connection error message as a toast.
        EMManager.getInstance().showToastError(context, connectionResult.getErrorMessage());
    }

    @Override
    public void errorLoading(String message) {
        dialogLoading.dismiss();
        // The message "vpn" opens the VPN dialog instead of a toast; any other message is shown as
        // a toast.
        if(message.equals("vpn")){
            Util.showDialogVPN(this);
        }else{
            EMManager.getInstance().showToastError(context, message);
        }
    }
}
