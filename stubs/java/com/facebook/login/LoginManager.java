// Stand-in for the Facebook SDK (com.facebook.login.LoginManager): login opens
// StubFacebookLoginActivity; its reply reaches the registered callback through
// CallbackManager.onActivityResult (RESULT_OK with an email: onSuccess; RESULT_CANCELED:
// onCancel; anything else: onError).
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.UUID;

public class LoginManager {

    /** Request code of the login screen, the one the real SDK uses. */
    public static final int REQUEST_CODE = 0xface;

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, new CallbackManager.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    callback.onCancel();
                    return true;
                }
                String email = data == null ? null : data.getStringExtra(StubFacebookLoginActivity.EXTRA_EMAIL);
                if (resultCode != Activity.RESULT_OK || TextUtils.isEmpty(email)) {
                    callback.onError(new FacebookException("Login failed: no account was given"));
                    return true;
                }
                // The same email always gives the same numeric id.
                UUID uuid = UUID.nameUUIDFromBytes(("facebook:" + email).getBytes(StandardCharsets.UTF_8));
                String id = Long.toString(uuid.getMostSignificantBits() & Long.MAX_VALUE);
                callback.onSuccess(new LoginResult(new AccessToken(id,
                        data.getStringExtra(StubFacebookLoginActivity.EXTRA_NAME), email,
                        data.getStringExtra(StubFacebookLoginActivity.EXTRA_GENDER))));
                return true;
            }
        });
    }

    /** No session is kept between logins, so there is nothing to clear. */
    public void logOut() {
    }

    /**
     * The permissions are ignored here. The real SDK asks the user to grant them.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(activity, StubFacebookLoginActivity.class), REQUEST_CODE);
    }
}
