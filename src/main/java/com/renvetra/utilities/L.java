package com.renvetra.utilities;

import android.util.Log;

/**
 * This class has uses display data to the console
 * Disable show log if ENABLE_LOG = false and enable if ENABLE_LOG = TRUE
 */

public class L {
    /**
     * The one-argument methods log under this shared tag; the two-argument overloads use the
     * caller's tag instead.
     */
    private static final String TAG = "EARN_MONEY";
    /**
     * Private and set only here, so every method below does nothing until this is changed to true
     * and the app is rebuilt.
     */
    private static boolean ENABLE_LOG = false;

    /**
     * display log error data to console out
     *
     * @param message data to log show result in the console
     */
    public static void e(String message) {
        // The caller still builds the message string even while logging is off, because Java
        // evaluates arguments before the call.
        if (ENABLE_LOG)
            Log.e(TAG, message);
    }

    /**
     * display log info data to console out
     *
     * @param message data to log show result in the console
     */
    public static void i(String message) {
        if (ENABLE_LOG)
            Log.i(TAG, message);
    }

    /**
     * display log waring data to console out
     *
     * @param message data to log show result in the console
     */
    public static void w(String message) {
        if (ENABLE_LOG)
            Log.w(TAG, message);
    }

    /**
     * display log debug data to console out
     *
     * @param message data to log show result in the console
     */
    public static void d(String message) {
        if (ENABLE_LOG)
            Log.d(TAG, message);
    }

    /**
     * display log data to console out
     *
     * @param tag     // Used to identify the source
     * @param message data to log show result in the console
     */
    public static void e(String tag, String message) {
        if (ENABLE_LOG)
            Log.e(tag, message);
    }

    /**
     * display log data to console out
     *
     * @param tag     // Used to identify the source
     * @param message data to log show result in the console
     */
    public static void i(String tag, String message) {
        if (ENABLE_LOG)
            Log.i(tag, message);
    }

    /**
     * display log data to console out
     *
     * @param tag     // Used to identify the source
     * @param message data to log show result in the console
     */
    public static void w(String tag, String message) {
        if (ENABLE_LOG)
            Log.w(tag, message);
    }

    /**
     * display log data to console out
     *
     * @param tag     // Used to identify the source
     * @param message data to log show result in the console
     */
    public static void d(String tag, String message) {
        if (ENABLE_LOG)
            Log.d(tag, message);
    }
}
