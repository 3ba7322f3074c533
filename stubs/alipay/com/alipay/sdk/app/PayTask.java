/*
 * Stand-in for the Alipay payment SDK (com.alipay.sdk.app.PayTask). There is no Alipay app or service here:
 * every payment answers resultStatus "6001" (cancelled by the user). Only a test's own call to
 * setNextResultStatus may make the next payment answer otherwise. What each order answered is kept
 * (answered), as Alipay would tell the merchant's server.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PayTask {

    public static final String STATUS_SUCCESS = "9000";
    public static final String STATUS_CANCELLED = "6001";

    private static String nextStatus;
    private static final Map<String, String> answered = new LinkedHashMap<>();

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the resultStatus the next payment answers. */
    public static synchronized void setNextResultStatus(String status) {
        nextStatus = status;
    }

    /** The orders paid through here (their order info) and the resultStatus each answered last. */
    public static synchronized Map<String, String> answered() {
        return new LinkedHashMap<>(answered);
    }

    private static synchronized String takeStatus(String orderInfo) {
        String s = nextStatus == null ? STATUS_CANCELLED : nextStatus;
        nextStatus = null;
        answered.put(orderInfo, s);
        return s;
    }

    /** Pays an order; the map holds resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = takeStatus(orderInfo);
        Map<String, String> r = new HashMap<>();
        r.put("resultStatus", status);
        r.put("result", "");
        r.put("memo", STATUS_CANCELLED.equals(status) ? "用户取消" : "");
        return r;
    }

    /** The same as payV2, as the "resultStatus={..};result={..};memo={..}" string. */
    public String pay(String orderInfo, boolean showLoading) {
        Map<String, String> r = payV2(orderInfo, showLoading);
        return "resultStatus={" + r.get("resultStatus") + "};result={" + r.get("result") + "};memo={" + r.get("memo") + "}";
    }
}
