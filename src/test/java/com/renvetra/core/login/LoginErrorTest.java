/*
 * Robolectric tests for the ways LoginActivity fails to sign in. The cases are no active network,
 * an emulator build fingerprint, a server refusal, a proxy address, a reply with no status, and
 * ReLoginPresenter errors. The screen checks the device and signs in during setup, so each test
 * prepares shared preferences, the network or the server before open. Global state that a test
 * changes, such as the Build fingerprint and the server's proxy list, is restored in a finally
 * block.
 */
package com.renvetra.core.login;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import com.renvetra.AppRobolectric;
import com.renvetra.R;
import com.renvetra.core.login.model.ReLoginModel;
import com.renvetra.core.login.presenter.ReLoginPresenter;
import com.renvetra.core.login.view.ReLoginView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the sign-in screen does when it cannot sign in: no network, an emulator, a refusal by the
 * server and a VPN.
 */
public class LoginErrorTest extends AppRobolectric {

    /**
     * Expected for a reply without a status, for a down server and for a 500 reply alike.
     */
    private static final String ERROR_CONNECT = "Cannot connect to the server, please try again.";

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void awaitToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void noNetworkOffersTryAgainAndExit() {
        // With no active network the screen shows a dialog on start. OK starts LoginActivity again
        // and finishes this one, while the negative button only finishes it.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LoginActivity login = open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(login.getString(R.string.title_dialog_internet), shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(login.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        login = open();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emulatorIsRefused() {
        String fingerprint = Build.FINGERPRINT;
        // A generic SDK fingerprint makes the screen show the emulator error and finish during
        // setup. The field is static, so the real value is put back afterwards.
        ReflectionHelpers.setStaticField(Build.class, "FINGERPRINT", "generic/sdk_phone/generic:8.0.0");
        try {
            LoginActivity login = open();
            assertEquals(login.getString(R.string.error_run_emulator), ShadowToast.getTextOfLatestToast());
            assertTrue(login.isFinishing());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "FINGERPRINT", fingerprint);
        }
    }

    @Test
    public void serverRefusalShowsItsMessage() throws Exception {
        // A saved user without a Google or Facebook id is sent without a third-party id.
        shared.saveUserId("1");
        LoginActivity login = open();
        awaitToast("third_party_id is missing");
        assertFalse(login.isFinishing());
    }

    @Test
    public void vpnRefusalShowsTheVpnDialog() throws Exception {
        // A user id plus a Google id make the screen sign in by itself. With the loopback address
        // listed as a proxy, the VPN dialog must appear.
        shared.saveUserId("1");
        shared.saveGoogleId("login-vpn");
        server.proxyList.add("127.0.0.1");
        try {
            open();
            waitForVpnDialog();
        } finally {
            server.proxyList.remove("127.0.0.1");
        }
    }

    @Test
    public void accountReplyWithoutStatusShowsAnError() throws Exception {
        shared.saveUserId("1");
        shared.saveGoogleId("login-nostatus");
        // An empty JSON object carries no status. The screen must show the connect error and stay
        // open.
        serverReplies(200, "{}");
        LoginActivity login = open();
        awaitToast(ERROR_CONNECT);
        assertFalse(login.isFinishing());
    }

    @Test
    public void reLoginFailureReachesTheScreen() throws Exception {
        shared.saveUserId("1");
        final String[] error = new String[1];
        // The presenter is driven directly with a view that fails the test on any callback except
        // errorLoading.
        ReLoginPresenter presenter = new ReLoginPresenter(new ReLoginModel(), shared);
        presenter.attachView(new ReLoginView() {
            @Override
            public void reLoginSuccess(String data) {
                throw new AssertionError(data);
            }

            @Override
            public void errorLoading(String message) {
                error[0] = message;
            }

            @Override
            public void errorByUser(String message) {
                throw new AssertionError(message);
            }
        });
        Callable<Boolean> failed = new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ERROR_CONNECT.equals(error[0]);
            }
        };
        // A down server and a 500 reply with an empty body must both reach errorLoading with the
        // connect error. error is cleared in between, so the second wait needs a new callback.
        serverDown();
        presenter.reLogin(context);
        waitFor(failed);
        error[0] = null;
        serverReplies(500, "");
        presenter.reLogin(context);
        waitFor(failed);
    }
}
