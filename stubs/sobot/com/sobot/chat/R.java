/*
 * Stand-in for the Sobot SDK's resource class (com.sobot.chat.R): the two arrow drawables the app
 * borrows, taken from the platform's own arrow images.
 */
package com.sobot.chat;

public final class R {

    public static final class drawable {
        public static final int sobot_icon_arrow_up = android.R.drawable.arrow_up_float;
        public static final int sobot_icon_arrow_down = android.R.drawable.arrow_down_float;
    }
}
