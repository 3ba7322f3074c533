/*
 * Stand-in for the Reyun TrackingIO attribution/analytics SDK (com.reyun.tracking.sdk.Tracking).
 * Nothing is sent anywhere: the calls are recorded in memory as "name:detail" events, the device id is
 * the platform's ANDROID_ID, and no deep link ever arrives from an attribution service.
 */
package com.reyun.tracking.sdk;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class Tracking {

    public interface DeepLinkListener {
        void onDeepLink(boolean success, String deepLinkUrl);
    }

    private static Context appContext;
    private static String appKey;
    private static String channelId;
    private static String account;
    private static boolean debugMode;
    private static DeepLinkListener deepLinkListener;
    private static final List<String> events = new ArrayList<>();

    private static synchronized void record(String event) {
        events.add(event);
    }

    /** The recorded events, oldest first. */
    public static synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }

    public static synchronized void preInit(Context context, String key) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appKey = key;
    }

    public static synchronized void initWithConfig(Application application, InitParameters parameters) {
        appContext = application;
        appKey = parameters.appKey;
        channelId = parameters.channelId;
        record("init:" + channelId);
    }

    public static synchronized void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void setDeepLinkListener(DeepLinkListener listener) {
        deepLinkListener = listener;
    }

    public static void setEvent(String name) {
        record("event:" + name);
    }

    public static synchronized void setRegisterWithAccountID(String accountId) {
        account = accountId;
        record("register:" + accountId);
    }

    public static synchronized void setLoginSuccessBusiness(String accountId) {
        account = accountId;
        record("login:" + accountId);
    }

    public static synchronized void exitSdk() {
        account = null;
        record("exit");
    }

    public static void setPayment(String transactionId, String paymentType, String currencyType, float amount) {
        record("payment:" + transactionId + "," + paymentType + "," + currencyType + "," + amount);
    }

    public static void setPageDuration(String page, long durationMillis) {
        record("page:" + page + "," + durationMillis);
    }

    public static void setAppDuration(long durationMillis) {
        record("app:" + durationMillis);
    }

    /** The platform's ANDROID_ID, or "unknown" before the SDK has a context. */
    public static synchronized String getDeviceId() {
        if (appContext == null) {
            return "unknown";
        }
        String id = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "unknown" : id;
    }

    /** A device without telephony (as here) has no MEID. */
    public static String getMeid() {
        return "unknown";
    }

    /** A device without telephony (as here) has no second IMEI. */
    public static String getImei2() {
        return "unknown";
    }

    /** The device description the SDK would attach to its reports. */
    public static String getDeviceInfo(Context context) {
        return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL + " Android " + android.os.Build.VERSION.RELEASE;
    }
}
