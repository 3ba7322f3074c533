/*
 * Lets a window paint its own status bar in a chosen colour and, on Android 6.0 (API 23) and
 * later, asks for dark status bar icons.
 */
package cc.topop.sellevan.common.utils.flyn

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * Status bar colouring.
 */
object Eyes {

    /**
     * Status bar in [color] with dark icons (for light backgrounds).
     */
    @JvmStatic
    fun setStatusBarLightMode(activity: Activity, color: Int) {
        val window = activity.window
        // A translucent status bar ignores statusBarColor, so that flag is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // ORed in so the decor view's existing flags stay set.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
