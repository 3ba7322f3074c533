/*
 * Stand-in for the Sobot customer-service SDK entry point (com.sobot.chat.SobotApi). No chat is ever
 * opened here; initSobotSDK keeps the key, startSobotChat / exitSobotChat mark the user's chat session
 * open / closed.
 */
package com.sobot.chat;

import android.content.Context;

public class SobotApi {

    private static boolean chatOpen;
    private static String appKey;

    /** Keeps the app key; there is no service to register with. */
    public static synchronized void initSobotSDK(Context context, String key, String partnerId) {
        appKey = key;
    }

    /** No chat screen: the session is only marked open for the user in info. */
    public static synchronized void startSobotChat(Context context, com.sobot.chat.api.model.Information info) {
        chatOpen = true;
    }

    public static synchronized void exitSobotChat(Context context) {
        chatOpen = false;
    }

    public static synchronized boolean isChatOpen() {
        return chatOpen;
    }
}
