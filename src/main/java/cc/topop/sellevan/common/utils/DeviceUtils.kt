package cc.topop.sellevan.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Base64
import java.net.NetworkInterface
import java.util.Locale
import java.util.UUID

/**
 * Device facts for the request headers (X-Mid, X-Info, X-Device-Id), the ad/channel reports and
 * the device info screen.
 */
object DeviceUtils {

    private const val KEY_DEVICE_UUID = "device_uuid"
    const val UNKNOWN = "unknown"

    @JvmStatic
    fun base64(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        return Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(context: Context?): String {
        context ?: return ""
        return runCatching {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }.getOrNull() ?: ""
    }

    /**
     * The IMEI where the system still hands it out (needs READ_PHONE_STATE, before Android 10);
     * "unknown" otherwise.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getDeviceImei(context: Context?): String {
        context ?: return UNKNOWN
        return runCatching {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            @Suppress("DEPRECATION")
            tm?.deviceId
        }.getOrNull()?.ifEmpty { null } ?: UNKNOWN
    }

    /**
     * MAC address of wlan0, base64; "" when the system hides it.
     */
    @JvmStatic
    fun getBase64Mac(): String {
        val mac = runCatching {
            NetworkInterface.getNetworkInterfaces()?.toList()
                ?.firstOrNull { it.name.equals("wlan0", ignoreCase = true) }
                ?.hardwareAddress
                ?.joinToString(":") { String.format("%02X", it) }
        }.getOrNull()
        return base64(mac)
    }

    /**
     * An id made once per install and kept in MMKV.
     */
    @JvmStatic
    fun getDeviceUUid(): String {
        val saved = SPUtils.getInstance().getString(KEY_DEVICE_UUID, "")
        if (saved.isNotEmpty()) return saved
        val uuid = UUID.randomUUID().toString()
        SPUtils.getInstance().putString(KEY_DEVICE_UUID, uuid)
        return uuid
    }

    /**
     * The X-Info header: brand, model and system of the device, base64.
     */
    @JvmStatic
    fun getGachaUploadXInfo(): String {
        val info = "brand=${getDeviceBrand()};model=${getDeviceModel()};android=${getDeviceAndroidVersion()};sdk=${getDeviceSDk()}"
        return base64(info)
    }

    @JvmStatic
    fun getDeviceManufacturer(): String = Build.MANUFACTURER ?: ""

    @JvmStatic
    fun getDeviceProduct(): String = Build.PRODUCT ?: ""

    @JvmStatic
    fun getDeviceBrand(): String = Build.BRAND ?: ""

    @JvmStatic
    fun getDeviceModel(): String = Build.MODEL ?: ""

    @JvmStatic
    fun getDeviceBoard(): String = Build.BOARD ?: ""

    @JvmStatic
    fun getDeviceDevice(): String = Build.DEVICE ?: ""

    @JvmStatic
    fun getDeviceSDk(): Int = Build.VERSION.SDK_INT

    @JvmStatic
    fun getDeviceAndroidVersion(): String = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    fun getDeviceDefaultLanguage(): String = Locale.getDefault().language
}
