/*
 * Connects the home view to HomeModel. On construction it registers itself as the model's only
 * result listener. It builds referral requests from the entered code and the stored user and
 * session ids, and it forwards each model callback unchanged to the attached view. It also finds a
 * local IPv4 address from the device's network interfaces. The callbacks call view() directly, so
 * a view must be attached through BasePresenter before any result arrives.
 */
package com.renvetra.core.home.presenter;

import android.content.Context;

import com.renvetra.base.BasePresenter;
import com.renvetra.base.EMSharedPreferences;
import com.renvetra.core.home.entity.AccountReferral;
import com.renvetra.core.home.entity.ReferralInputData;
import com.renvetra.core.home.entity.ReferralParameter;
import com.renvetra.core.home.entity.ReferralPost;
import com.renvetra.core.home.entity.ReferralUserExecute;
import com.renvetra.core.home.model.HomeModel;
import com.renvetra.core.home.model.OnHomeResult;
import com.renvetra.core.home.view.HomeView;
import com.renvetra.utilities.L;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class HomePresenter extends BasePresenter<HomeView> implements OnHomeResult {
    private HomeModel model;

    public HomePresenter(HomeModel model) {
        this.model = model;
        // Once registered, model results reach this presenter; a second presenter built on the
        // same model would replace it as the listener.
        model.setResult(this);
    }

    public void referralCode(String referral_code, EMSharedPreferences pre) {
        ReferralInputData inputData = new ReferralInputData(referral_code);
        // pre supplies the user id that goes inside the parameters object; the session id is sent
        // at the top level of the request.
        ReferralUserExecute userExecute = new ReferralUserExecute(pre.getUserId());
        ReferralParameter parameter = new ReferralParameter(inputData, userExecute);
        // The request type is "api" and the server function is "Account.InputReferralCode"; these
        // strings must match what the server expects.
        ReferralPost referralPost = new ReferralPost("api", "Account.InputReferralCode",
                pre.getSessionId(), parameter);

        model.referralCode(referralPost);
    }

    public void checkVpnAndProxy(String url) {
        model.checkVpnAndProxy(url);
    }

    /**
     * Returns the host address of the first non-loopback IPv4 address, in the order the interfaces
     * and their addresses are listed. IPv6 addresses are skipped. It returns null when there is no
     * such address or when the enumeration throws.
     */
    public String getLocalIpAddress(Context context) {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> addresses = networkInterface.getInetAddresses(); addresses.hasMoreElements(); ) {
                    InetAddress inetAddress = addresses.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception ex) {
            L.e("err ip", ex.toString());
        }
        return null;
    }

    @Override
    public void resultError(String message) {
        // Errors from transport or parsing reach the view's errorLoading, while server-reported
        // user errors go to errorByUser below.
        view().errorLoading(message);
    }

    @Override
    public void resultErrorByUser(String errorByUser) {
        view().errorByUser(errorByUser);
    }

    @Override
    public void referralCodeResult(AccountReferral referral) {
        view().referralCodeSuccess(referral);
    }

    @Override
    public void useProxyResult() {
        view().useProxyResult();
    }
}
