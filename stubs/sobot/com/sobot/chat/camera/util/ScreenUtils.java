/*
 * Stand-in for the Sobot SDK's screen helper (com.sobot.chat.camera.util.ScreenUtils) the app borrows.
 */
package com.sobot.chat.camera.util;

import android.content.Context;

public class ScreenUtils {

    /** The screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
