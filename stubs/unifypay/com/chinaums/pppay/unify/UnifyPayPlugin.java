/*
 * Stand-in for the Chinaums UnifyPay plugin (com.chinaums.pppay.unify.UnifyPayPlugin). No wallet app can
 * be reached here, so every payment request answers the listener with "1001" (cancelled). Only a
 * test's own call to setNextResult may make the next request answer otherwise. What each order (its pay
 * data) answered is kept (answered), as the pay service would tell the merchant's server.
 */
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class UnifyPayPlugin {

    public static final String CODE_SUCCESS = "0000";
    public static final String CODE_CANCEL = "1001";

    private static UnifyPayPlugin instance;
    private static String nextCode;
    private static String nextInfo;
    private static final Map<String, String> answered = new LinkedHashMap<>();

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

    /** The orders paid through here (their pay data) and the code each answered last. */
    public static synchronized Map<String, String> answered() {
        return new LinkedHashMap<>(answered);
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
            answered.put(request.payData, code);
        }
        final UnifyPayListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onResult(code, info));
        }
    }
}
