package cc.topop.sellevan.common.utils

import android.content.Context

/**
 * Advertising ids for the channel reports.
 */
object DeviceIdUtils {

    /** MMKV key under which the OAID (from the device's MSA service) is kept once obtained. */
    const val KEY_OAID = "device_oaid"

    @JvmStatic
    fun getOaid(): String = SPUtils.getInstance().getString(KEY_OAID, "")

    /**
     * The IMEI when available, else the Android id.
     */
    @JvmStatic
    fun getDeviceId(context: Context?): String? {
        val imei = DeviceUtils.getDeviceImei(context)
        if (imei != DeviceUtils.UNKNOWN) return imei
        return DeviceUtils.getAndroidId(context).ifEmpty { null }
    }
}
