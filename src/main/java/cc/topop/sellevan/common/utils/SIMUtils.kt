/*
 * Reports the SIM operator as a numeric code and the current connection type as a text label,
 * using TelephonyManager and ConnectivityManager from the application context.
 * getCellularOperatorType first checks for a SIM, then for mobile data, and then maps the SIM's
 * MCC+MNC code to 1–3. getSubscriptionOperatorType applies the same mapping to the registered
 * network's code and skips the mobile-data check. isMobileDataEnabled reads a hidden
 * ConnectivityManager method by reflection and falls back to false. getNetworkState reports WiFi
 * first, then a 2G–5G label, and "未知" for anything unmatched or failing.
 */
package cc.topop.sellevan.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_NR
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS
import android.text.TextUtils
import android.util.Log
import cc.topop.sellevan.OQiApplication

class SIMUtils {

    /**
     * Read when each instance is created; the !! throws if the application instance is not yet
     * available.
     */
    val context = OQiApplication.getInstance()!!

    /**
     * 获取 SIM 卡类型
     *
     * -1：无 SIM 卡
     * -2：移动数据未开启
     *  0：未知运营商
     *  1：中国移动
     *  2：中国联通
     *  3：中国电信
     */
    fun getCellularOperatorType(): Int {
        val context = context
        // The SIM check comes first, so a device with no SIM and mobile data off returns -1, not
        // -2.
        if (!hasSim(context)) {
            return -1
        }
        if (!isMobileDataEnabled(context)) {
            // Any failure inside isMobileDataEnabled also lands here, because that method then
            // returns false.
            return -2
        }
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Any code not listed below maps to 0.
        val operatorCode = tm.simOperator //获取运营商编码
        return when (operatorCode) {
            "46000", "46002", "46004", "46007" -> {
                //中国移动
                1
            }
            "46001", "46006", "46009" -> {
                //中国联通
                2
            }
            "46003", "46005", "46011" -> {
                //中国电信
                3
            }
            else -> {
                //未知运营商
                0
            }
        }

    }

    /**
     * 根据当前注册网络的运营商编码获取运营商类型（-1 表示无 SIM 卡，其余取值同 getCellularOperatorType）
     */
    fun getSubscriptionOperatorType(): Int {
        val context = context
        if (!hasSim(context)) {
            return -1
        }
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The registered network's code can differ from the SIM's. This method never returns -2
        // because it does not check mobile data.
        val operatorCode = tm.networkOperator //获取运营商编码
        return when (operatorCode) {
            "46000", "46002", "46004", "46007" -> {
                //中国移动
                1
            }
            "46001", "46006", "46009" -> {
                //中国联通
                2
            }
            "46003", "46005", "46011" -> {
                //中国电信
                3
            }
            else -> {
                //未知运营商
                0
            }
        }
    }

    /**
     * 是否有SIM卡
     */
    private fun hasSim(context: Context): Boolean {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // && binds tighter than ||, so this reads (API ≥ 28 and SIM ready) or operator non-empty.
        // Below API 28 only the operator string decides.
        return Build.VERSION.SDK_INT >= 28 && tm.simState == TelephonyManager.SIM_STATE_READY || !TextUtils.isEmpty(tm.simOperator)
    }

    /**
     * 移动网络是否可用
     */
    fun isMobileDataEnabled(context: Context): Boolean {
        var isEnable = false
        try {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // getMobileDataEnabled is not public API, so it is looked up by reflection. Any error,
            // such as the method being absent or the call being refused, is caught below.
            val method = ConnectivityManager::class.java.getDeclaredMethod("getMobileDataEnabled")
            method.isAccessible = true
            isEnable = method.invoke(manager) as Boolean
        } catch (e: Throwable) {
            // Only a fixed message is logged; the exception itself is dropped.
            Log.d("isMobileDataEnabled", "Check mobile data encountered exception")
        }
        return isEnable
    }

    /**
     * 获取网络类型
     */
    @SuppressLint("MissingPermission")
    fun getNetworkState(context: Context): String {
        return try {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE)  as ConnectivityManager? ?:return "未知"
            val info = manager.activeNetworkInfo
            // With no active, available network the result is "未知" even before Wi-Fi is checked.
            if (info == null || !info.isAvailable) return "未知"
            //wifi
            val netWorkWifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            if (null != netWorkWifiInfo) {
                val state = netWorkWifiInfo.state
                // A Wi-Fi link that is connected or still connecting takes precedence over
                // cellular.
                if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                    return "WiFi"
                }
            }
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // The when expression is the value of the try. Unlisted types give "未知", and any
            // exception thrown while reading the type, including a missing permission, is also
            // turned into "未知".
            when (telephonyManager.networkType) {
                //2g
                NETWORK_TYPE_GPRS, NETWORK_TYPE_EDGE, NETWORK_TYPE_CDMA, NETWORK_TYPE_1xRTT, NETWORK_TYPE_IDEN -> "2G"
                //3g
                NETWORK_TYPE_UMTS, NETWORK_TYPE_EVDO_0, NETWORK_TYPE_EVDO_A, NETWORK_TYPE_HSDPA, NETWORK_TYPE_HSUPA,
                NETWORK_TYPE_HSPA, NETWORK_TYPE_EVDO_B, NETWORK_TYPE_EHRPD, NETWORK_TYPE_HSPAP -> "3G"
                //4g，19 为系统隐藏的 LTE_CA 类型
                NETWORK_TYPE_LTE, 19 -> "4G"
                //5g
                NETWORK_TYPE_NR -> "5G"
                else -> "未知"
            }
        } catch (t: Throwable) {
            "未知"
        }
    }
}
