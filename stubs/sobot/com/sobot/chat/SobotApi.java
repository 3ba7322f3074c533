/*
 * Stand-in for the Sobot customer-service SDK entry point (com.sobot.chat.SobotApi). No chat is ever
 * opened here; initSobotSDK keeps the app key and user id, startSobotChat marks the user's chat
 * session open and keeps the Information it was started with, exitSobotChat marks it closed.
 */
package com.sobot.chat;

import android.content.Context;

public class SobotApi {

    private static boolean chatOpen;
    private static String appKey;
    private static String userId;
    private static com.sobot.chat.api.model.Information information;

    public static synchronized void initSobotSDK(Context context, String appkey, String partnerId) {
        appKey = appkey;
        userId = partnerId;
    }

    public static synchronized void startSobotChat(Context context, com.sobot.chat.api.model.Information info) {
        if (info != null && info.partnerid != null) {
            userId = info.partnerid;
        }
        information = info;
        chatOpen = true;
    }

    public static synchronized void exitSobotChat(Context context) {
        chatOpen = false;
    }

    public static synchronized boolean isChatOpen() {
        return chatOpen;
    }

    /** The app key the SDK was set up with; null before initSobotSDK. */
    public static synchronized String getAppKey() {
        return appKey;
    }

    /** The parameters of the last chat opened. */
    public static synchronized com.sobot.chat.api.model.Information getInformation() {
        return information;
    }
}
