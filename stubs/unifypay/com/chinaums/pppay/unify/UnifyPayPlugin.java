/*
 * Stand-in for the Chinaums UnifyPay plugin (com.chinaums.pppay.unify.UnifyPayPlugin). No wallet app can
 * be reached here, so every payment request answers the listener with "1001" (cancelled). Only a
 * test's own call to setNextResult may make the next request answer otherwise.
 */
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnifyPayPlugin {

    public static final String CODE_SUCCESS = "0000";
    public static final String CODE_CANCEL = "1001";

    private static UnifyPayPlugin instance;
    private static String nextCode;
    private static String nextInfo;

    private UnifyPayListener listener;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    /** For tests only: the code and message the next payment request answers. */
    public static synchronized void setNextResult(String resultCode, String resultInfo) {
        nextCode = resultCode;
        nextInfo = resultInfo;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        final String code;
        final String info;
        synchronized (UnifyPayPlugin.class) {
            code = nextCode == null ? CODE_CANCEL : nextCode;
            info = nextCode == null ? "用户取消支付" : nextInfo;
            nextCode = null;
            nextInfo = null;
        }
        final UnifyPayListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onResult(code, info));
        }
    }
}
