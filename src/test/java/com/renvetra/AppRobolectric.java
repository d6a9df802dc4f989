package com.renvetra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.renvetra.base.EMSharedPreferences;
import com.renvetra.core.login.entity.FacebookAccountData;
import com.renvetra.core.login.entity.ResCreateAccount;
import com.renvetra.core.login.entity.ResInfoDevice;
import com.renvetra.core.login.model.LoginModel;
import com.renvetra.core.login.presenter.LoginPresenter;
import com.renvetra.core.login.view.LoginView;
import com.renvetra.network.NUtilities;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in server runs in-process on a free loopback port and the
 * app's server setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRobolectric {
    /**
     * Shared by every test in the JVM and started only once; only the server setting is reset for
     * each test.
     */
    protected static StubServer server;
    private static String address;
    private static HttpServer fixed;
    private static volatile int fixedCode;
    private static volatile String fixedBody;
    protected Context context;
    protected EMSharedPreferences shared;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            // Port 0 lets the system pick a free port. The socket is then closed so StubServer can
            // bind that port.
            ServerSocket socket = new ServerSocket(0);
            int port = socket.getLocalPort();
            socket.close();
            server = StubServer.start(port);
            address = "http://127.0.0.1:" + port + "/";
        }
        // Reset before each test because serverDown and serverReplies repoint it.
        NUtilities.server = address;
        // ButterKnife turns its click guard back on by a post to the looper; a test that ends
        // right after a click would leave it off for the next test.
        Field guard = DebouncingOnClickListener.class.getDeclaredField("enabled");
        guard.setAccessible(true);
        // The field is static, hence the null target.
        guard.setBoolean(null, true);
        context = RuntimeEnvironment.getApplication();
        shared = new EMSharedPreferences(context);
    }

    /**
     * Points the app at a loopback port where nothing listens, as when the network is down.
     */
    protected static void serverDown() throws IOException {
        ServerSocket socket = new ServerSocket(0);
        // Once the socket closes nothing listens on that port, so calls are refused and end in
        // onError.
        NUtilities.server = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        socket.close();
    }

    /**
     * Points the app at a loopback server that answers every request with this code and body.
     */
    protected static void serverReplies(int code, String body) throws IOException {
        // These are volatile because the handler reads them on the server's thread. A later call
        // changes the replies of the server that is already running.
        fixedCode = code;
        fixedBody = body;
        // Created once and kept running for later tests.
        if (fixed == null) {
            fixed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            fixed.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    byte[] bytes = fixedBody.getBytes(StandardCharsets.UTF_8);
                    // An empty body gives length 0, which this API treats as a chunked reply;
                    // close then ends it with no bytes.
                    exchange.sendResponseHeaders(fixedCode, bytes.length);
                    exchange.getResponseBody().write(bytes);
                    exchange.close();
                }
            });
            fixed.start();
        }
        NUtilities.server = "http://127.0.0.1:" + fixed.getAddress().getPort() + "/";
    }

    /**
     * Runs the main looper, where server replies arrive, until the condition holds.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Fails after 10 seconds rather than hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            // The sleep lets the network thread finish, and idle then runs the callbacks it posted
            // to the main looper.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Waits until the "VPN or proxy" dialog is the latest one shown.
     */
    protected static void waitForVpnDialog() throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                return dialog != null && "VPN or proxy".equals(String.valueOf(shadowOf(dialog).getTitle()));
            }
        });
    }

    /**
     * Touches the middle of the view where it lies on screen, through the activity's window, so
     * a view with no room is missed.
     */
    protected static void tap(Activity activity, View view) {
        // Runs pending layout and posts so the view's position and size are current.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        // Sent to the decor view so normal hit-testing decides which view gets it. The up comes 10
        // ms after the down, so it reads as a tap.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs a Google user in through LoginPresenter and saves what LoginActivity saves.
     */
    protected FacebookAccountData signIn(String name, String email) throws Exception {
        final ResCreateAccount[] reply = new ResCreateAccount[1];
        LoginPresenter presenter = new LoginPresenter(new LoginModel());
        presenter.attachView(new LoginView() {
            @Override
            public void createAccountSuccess(ResCreateAccount data) {
                reply[0] = data;
            }

            @Override
            public void onGetMoreInfoSuccess(ResInfoDevice data) {
            }

            @Override
            public void errorLoading(String message) {
                // Any server error fails the test at once.
                throw new AssertionError(message);
            }

            @Override
            public void errorByUser(String message) {
                throw new AssertionError(message);
            }
        });
        // The Google id is "g-" plus the email, and the device id is "device-" plus the email.
        presenter.createAccount(context, false, "g-" + email, name, email, "", "", "device-" + email, "VN", "Hanoi");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return reply[0] != null;
            }
        });
        FacebookAccountData data = reply[0].getData();
        // Saves the same values LoginActivity saves, so the screens find a signed-in user.
        shared.saveSessionId(reply[0].getSession_id());
        shared.saveGoogleId("g-" + email);
        shared.saveUserId(data.getUser_id());
        shared.saveUserName(data.getUsername());
        shared.saveEmail(data.getEmail());
        shared.saveReferralCode(data.getReferral_code());
        shared.saveCountry("VN");
        shared.saveCity("Hanoi");
        shared.saveBalance(data.getAccount().getBalance());
        presenter.saveAppConfig(data.getApp_config(), shared);
        return data;
    }
}
