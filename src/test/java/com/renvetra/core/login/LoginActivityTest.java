/*
 * Robolectric tests for the sign-in screen's Google and Facebook buttons and for signing in again
 * from a saved account. signInWith acts as the external sign-in flow. It captures the intent that
 * LoginActivity starts for a result and runs the stub screen with that intent. It then fills the
 * stub's fields found by tag, clicks the done view and feeds the stub's result code and intent
 * back to LoginActivity. assertHomeOpened then waits for the asynchronous server login to start
 * MainActivity and finish the sign-in screen.
 */
package com.renvetra.core.login;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.facebook.login.StubFacebookLoginActivity;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.auth.api.signin.StubSignInActivity;
import com.renvetra.AppRobolectric;
import com.renvetra.R;
import com.renvetra.core.home.MainActivity;
import com.renvetra.utilities.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in with the Google and Facebook stand-ins, and the automatic sign-in on later starts.
 */
public class LoginActivityTest extends AppRobolectric {

    private LoginActivity login;

    /**
     * Clicks a sign-in button, fills the stand-in screen it opens and hands its result back.
     */
    private void signInWith(int button, Class<? extends Activity> screenClass, String done, String... fields) {
        login.findViewById(button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // Cleared so that assertHomeOpened sees only the screen started after sign-in, not this
        // request.
        shadowOf(login).clearNextStartedActivities();
        assertEquals(screenClass.getName(), request.intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(screenClass, request.intent).setup().get();
        View root = screen.getWindow().getDecorView();
        // fields holds tag and text pairs, so its length must be even: element i is a tag and
        // element i + 1 is its text.
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) root.findViewWithTag(fields[i])).setText(fields[i + 1]);
        }
        root.findViewWithTag(done).performClick();
        // Hands the stub's result to LoginActivity the way the system would after the stub
        // finishes.
        shadowOf(login).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private void assertHomeOpened() throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the intent in place for the assertion that follows.
                return shadowOf(login).peekNextStartedActivity() != null;
            }
        });
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void googleSignInSavesSessionAndBalanceAndOpensHome() throws Exception {
        // A balance left over from an earlier account, which the new account's 0 must replace.
        shared.saveBalance("999");
        // Set to false so the check below proves the login reply switched recharge on.
        Constant.isEnableRecharge = false;
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.txt_login_facebook).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.txt_login_google).getVisibility());

        signInWith(R.id.txt_login_google, StubSignInActivity.class, StubSignInActivity.TAG_SIGN_IN,
                StubSignInActivity.EXTRA_NAME, "Ann Google",
                StubSignInActivity.EXTRA_EMAIL, "login-google@test.example");
        assertHomeOpened();
        assertNotNull(shared.getSessionId());
        assertNotNull(shared.getGoogleId());
        assertEquals("login-google@test.example", shared.getEmail());
        assertEquals("0", shared.getBalance());
        assertEquals("US", shared.getCountry());
        assertTrue(Constant.isEnableRecharge);
        // The first sign-in sends the advertising id, and the reply's id is kept.
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(context).getId(), shared.getEMDeviceId());
    }

    @Test
    public void facebookSignInSendsTheFacebookAccount() throws Exception {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signInWith(R.id.txt_login_facebook, StubFacebookLoginActivity.class,
                StubFacebookLoginActivity.TAG_LOG_IN, StubFacebookLoginActivity.EXTRA_NAME, "Bob Facebook",
                StubFacebookLoginActivity.EXTRA_EMAIL, "login-facebook@test.example",
                StubFacebookLoginActivity.EXTRA_GENDER, "male");
        assertHomeOpened();
        assertNotNull(shared.getFacebookId());
        assertEquals("Bob Facebook", shared.getUserName());
        assertEquals("male", shared.getSex());
        assertEquals("https://graph.facebook.com/" + shared.getFacebookId() + "/picture?type=large", shared.getAvatarUrl());
    }

    @Test
    public void savedAccountSignsInAgainByItself() throws Exception {
        String userId = signIn("Carol", "login-auto@test.example").getUser_id();
        String oldSession = shared.getSessionId();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A saved account hides both buttons and signs in without any tap.
        assertEquals(View.GONE, login.findViewById(R.id.txt_login_facebook).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.txt_login_google).getVisibility());
        assertHomeOpened();
        assertEquals(userId, shared.getUserId());
        // The same user must be given a new session id.
        assertNotEquals(oldSession, shared.getSessionId());
    }
}
