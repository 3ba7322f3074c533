package cc.topop.sellevan.common.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * The app's configuration values by name: the application's manifest meta-data first, then the
 * values the app declares in code (InitUtils).
 */
class AppConfig private constructor() {

    fun getValue(context: Context, key: String): String? {
        val meta = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        meta?.get(key)?.let { return it.toString() }
        return when (key) {
            "WX_APPID" -> InitUtils.WX_APP_ID
            else -> null
        }
    }

    companion object {
        @JvmField
        val instance = AppConfig()
    }
}
