/*
 * Stand-in for the JPush (Aurora push) client SDK entry point (cn.jpush.android.api.JPushInterface).
 * There is no push service here: the device never registers, so the registration id stays empty;
 * the alias set for the user and the notifications reported opened are kept in memory.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class JPushInterface {

    private static Context appContext;
    private static boolean debugMode;
    private static String alias;
    private static final List<String> openedMessageIds = new ArrayList<>();

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Empty until the device has registered with the push service, which never happens here. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static synchronized String getAlias() {
        return alias;
    }

    public static synchronized void reportNotificationOpened(Context context, String msgId, byte romType) {
        if (msgId != null) {
            openedMessageIds.add(msgId);
        }
    }

    public static synchronized List<String> getOpenedMessageIds() {
        return new ArrayList<>(openedMessageIds);
    }
}
