/*
 * Checks whether the app may post notifications, and opens the system screen where the user can
 * change that.
 */
package cc.topop.sellevan.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

object NotificationsUtils {

    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * The system page of this app's notification settings (the app details page on old systems).
     */
    @JvmStatic
    fun openNotificationActivity(context: Context) {
        // From Android 8.0 (API 26) there is a per-app notification settings screen keyed by
        // package name; older versions fall back to the app details page.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        }
        // NEW_TASK lets a non-activity context start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If no activity handles the intent, the failure is swallowed and nothing opens.
        runCatching { context.startActivity(intent) }
    }
}
