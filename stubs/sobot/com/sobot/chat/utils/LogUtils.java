/*
 * Stand-in for the Sobot SDK's log helper (com.sobot.chat.utils.LogUtils) the app borrows.
 */
package com.sobot.chat.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "sobot_log";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
