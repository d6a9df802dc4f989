/*
 * Static helpers with no shared state. They detect an emulator from build properties, detect a
 * VPN-like network interface that is up, show a VPN warning that cannot be cancelled, and build a
 * view intent for a Facebook page that prefers the app over the browser. Each can be called on its
 * own and in any order.
 */
package com.renvetra.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.net.NetworkInterface;
import java.util.Collections;

public class Util {
    /**
     * true on the usual emulator builds (generic or sdk images, Genymotion).
     */
    public static boolean isEmulator() {
        // Any single match is enough. The brand test needs both brand and device to start with
        // "generic", and the product test needs an exact "google_sdk".
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    /**
     * true while a VPN interface (tun, ppp, pptp) is up.
     */
    public static boolean checkVPN() {
        try {
            // Interfaces are judged only by name prefix and by being up. An interface named
            // otherwise never counts, and a tun0 that is down is skipped.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = networkInterface.getName();
                if (networkInterface.isUp() && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp"))) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any error while listing or reading the interfaces is logged, and the method falls
            // through to report no VPN.
            L.e(e.toString());
        }
        return false;
    }

    public static void showDialogVPN(Activity activity) {
        // setCancelable(false) stops the back key and outside taps from closing the dialog, so OK
        // is the only way out. OK only dismisses it, and whatever follows is left to the caller.
        new AlertDialog.Builder(activity)
                .setTitle("VPN or proxy")
                .setMessage("Please turn off your VPN or proxy to use the app.")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Opens the fan page in the Facebook app when it is installed, else in the browser.
     */
    public static Intent newFacebookIntent(PackageManager pm, String pageId) {
        Uri uri = Uri.parse("https://www.facebook.com/" + pageId);
        try {
            if (pm.getApplicationInfo("com.facebook.katana", 0).enabled) {
                uri = Uri.parse("fb://page/" + pageId);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }
}
