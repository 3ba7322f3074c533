/*
 * Stand-in for the UnionPay payment plugin (com.unionpay.UPPayAssistEx). There is no UnionPay app or
 * service here: a started payment comes back to the calling Activity's onActivityResult as RESULT_OK
 * with "pay_result" = "cancel", and the secure-element query answers onError (no secure element).
 * Only a test's own call to setNextPayResult may make the next payment answer otherwise. What each order (tn)
 * answered is kept (answered), as UnionPay would tell the merchant's server.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public class UPPayAssistEx {

    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;

    /** The result the plugin hands back; the Activity request code it answers to. */
    public static final String PAY_RESULT_CANCEL = "cancel";
    public static final int REQUEST_CODE = 10;

    private static String nextPayResult;
    private static final Map<String, String> answered = new LinkedHashMap<>();

    /** For tests only: the "pay_result" ("success", "fail", "cancel") the next payment answers. */
    public static synchronized void setNextPayResult(String payResult) {
        nextPayResult = payResult;
    }

    /** The orders paid through here (their tn) and the "pay_result" each answered last. */
    public static synchronized Map<String, String> answered() {
        return new LinkedHashMap<>(answered);
    }

    private static synchronized String takePayResult(String tn) {
        String r = nextPayResult == null ? PAY_RESULT_CANCEL : nextPayResult;
        nextPayResult = null;
        answered.put(tn, r);
        return r;
    }

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        if (!(context instanceof Activity) || tn == null) {
            return PLUGIN_NOT_FOUND;
        }
        answer((Activity) context, takePayResult(tn));
        return PLUGIN_VALID;
    }

    public static int startSEPay(Context context, String spId, String sysProvider, String tn, String mode, String seType) {
        return startPay(context, spId, sysProvider, tn, mode);
    }

    public static int getSEPayInfo(Context context, final UPQuerySEPayInfoCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onError(null, null, "01", "no secure element payment on this device"));
        }
        return PLUGIN_VALID;
    }

    /** Delivers the result the way the plugin's screen would: through the Activity's onActivityResult. */
    private static void answer(final Activity activity, final String payResult) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent data = new Intent();
            data.putExtra("pay_result", payResult);
            try {
                Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
