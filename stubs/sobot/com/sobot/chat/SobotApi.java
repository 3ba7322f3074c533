/*
 * Stand-in for the Sobot customer-service SDK entry point (com.sobot.chat.SobotApi). No chat is ever
 * opened here; exitSobotChat just marks the user's chat session closed.
 */
package com.sobot.chat;

import android.content.Context;

public class SobotApi {

    private static boolean chatOpen;

    public static synchronized void exitSobotChat(Context context) {
        chatOpen = false;
    }

    public static synchronized boolean isChatOpen() {
        return chatOpen;
    }
}
