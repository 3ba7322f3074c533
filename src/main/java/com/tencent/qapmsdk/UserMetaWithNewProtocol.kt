/*
 * Holds the device, app and user metadata the SDK reports, checks the fields it needs before
 * starting, and turns them into JSON. Defaults are set at construction, some from build and OS
 * detection; fillOptionalFields overwrites brand, os and isRoot only when SDKConfig allows
 * optional fields. checkRequiredFields builds a single log message, may fill model by calling
 * encodeModel, and returns whether the app key, app id, version, device id and user id are set.
 * toJson then maps the fields to snake_case keys, and billingId is sent under ext2.
 */
package com.tencent.qapmsdk

import android.os.Build
import android.text.TextUtils
import com.tencent.qapmsdk.base.config.SDKConfig
import com.tencent.qapmsdk.base.meta.DefaultUserInfo
import com.tencent.qapmsdk.common.logger.Logger
import java.net.URLEncoder
import org.json.JSONObject

internal data class UserMetaWithNewProtocol(@JvmField var appId     : Int    = 0,
                                            @JvmField var isRoot    : String = "false",
                                            @JvmField var abFactor  : String = "0",
                                            @JvmField var model     : String = EnumFieldValue.USER_NOT_SET,
                                            @JvmField var deviceId  : String = EnumFieldValue.USER_NOT_SET,
                                            @JvmField var needTranslate    : String = "true",
                                            @JvmField var osVersion : String = getOSVersion(),
                                            @JvmField var userId       : String = EnumFieldValue.USER_NOT_SET,
                                            @JvmField var buildId   : String = DefaultUserInfo.getReplaceBuildId(),
                                            @JvmField var billingId : String = "0",
                                            @JvmField var version        : String = EnumFieldValue.USER_NOT_SET,
                                            @JvmField var brand        : String = EnumFieldValue.USER_NOT_AUTHORIZE,
                                            @JvmField var arch   : String = Build.CPU_ABI,
                                            @JvmField var sdkVersion   : String = "5.5.2-pub",
                                            @JvmField var platform   : String = "android",
                                            @JvmField var needOpenTrace   : String = "false",
                                            @JvmField var needOpenOriginText   : String = "false",
                                            @JvmField var os   : String = "android",
                                            @JvmField var distributeChannel       : String = "unsupported",
                                            @JvmField var appKey     : String = "") {

    companion object {
        fun getOSVersion(): String {
            // On HarmonyOS a null version becomes an empty string; otherwise the Android release
            // string is used.
            var version = if (SystemDetector.isHarmonyOs()) SystemDetector.harmonyOsVersion() ?: "" else Build.VERSION.RELEASE
            return version
        }

        fun getPlatform(): String {
            return if (SystemDetector.isHarmonyOs()) "harmonyos" else "android"
        }
    }

    fun checkRequiredFields(): Boolean {
        val requiredFieldsCheck = StringBuilder()

        var fieldPass = true
        // appId must be positive and appKey non-empty; either failing marks the check as failed.
        if (TextUtils.isEmpty(appKey) || appId <= 0) {
            requiredFieldsCheck.append("app_key is not set, value = $appKey\n")
            fieldPass = false
        }

        // A field counts as unset when it still equals USER_NOT_SET or equals USER_SET_EMPTY; any
        // other value passes.
        if (version == EnumFieldValue.USER_NOT_SET || version == EnumFieldValue.USER_SET_EMPTY) {
            requiredFieldsCheck.append("version is not set or set empty, value = $version\n")
            fieldPass = false
        }

        if (deviceId == EnumFieldValue.USER_NOT_SET || deviceId == EnumFieldValue.USER_SET_EMPTY) {
            requiredFieldsCheck.append("device_id is not set or set empty, value = $deviceId\n")
            fieldPass = false
        }

        if (userId == EnumFieldValue.USER_NOT_SET || userId == EnumFieldValue.USER_SET_EMPTY) {
            requiredFieldsCheck.append("user_id is not set or set empty, value = $userId\n")
            fieldPass = false
        }

        // A missing model is tracked separately: it is logged and blocks the success path, but it
        // does not change the returned value.
        var modelPass = true
        if (model == EnumFieldValue.USER_NOT_SET || model == EnumFieldValue.USER_SET_EMPTY) {
            // 二次兜底，尝试自动获取
            encodeModel()
            if (model == EnumFieldValue.USER_NOT_SET || model == EnumFieldValue.USER_SET_EMPTY) {
                requiredFieldsCheck.append("model is not set or set empty, value = $model\n")
                modelPass = false
            }
        }

        // When buildId matches this fixed string, only a note is added, and the failure log below
        // is written even if every field passes.
        if (buildId == "00000000-0000-1000-a000-000000000000") {
            requiredFieldsCheck.append("symbol_id is not set, use default value = $buildId\n")
        } else if (modelPass && fieldPass) {
            Logger.i("QAPM_base_UserMeta", requiredFieldsCheck.append("base field check success, start sdk!!").toString())
            return fieldPass
        }

        // Reached when buildId matched or a check failed; the wording follows fieldPass alone. For
        // example, if only model is missing, the log says the sdk can start and the method returns
        // true.
        if (!fieldPass) {
            requiredFieldsCheck.append("\nbase field check failed, sdk don't start!!!  ")
        } else {
            requiredFieldsCheck.append("\nbase field check failed, but sdk can start!!!  ")
        }
        requiredFieldsCheck.append("please refer to document modification")
        Logger.e("QAPM_base_UserMeta", requiredFieldsCheck.toString())
        return fieldPass
    }

    fun toJson(): JSONObject {
        val info = JSONObject()
        // app_id is sent as a string; needOpenTrace, needOpenOriginText and appKey are not written
        // to the JSON.
        info.put("app_id", appId.toString())
        info.put("is_root", isRoot)
        info.put("ab_factor", abFactor)
        info.put("model", model)
        info.put("device_id", deviceId)
        info.put("need_translate", needTranslate)
        info.put("os_ver", osVersion)
        info.put("user_id", userId)
        info.put("build_id", buildId)
        info.put("version", version)
        info.put("brand", brand)
        info.put("arch", arch)
        info.put("sdk_ver", sdkVersion)
        info.put("platform", platform)
        info.put("os", os)
        info.put("distribute_channel", distributeChannel)
        info.put("ext2", billingId)
        return info
    }

    fun encodeModel() {
        try {
            // URL-encoded as UTF-8, so spaces and symbols become escapes, for example a space
            // becomes '+'.
            model = URLEncoder.encode(SystemDetector.model(), "UTF-8")
        } catch (e: Exception) {
            Logger.w("QAPM_base_UserMeta", "get system model fail")
        }
    }

    fun fillOptionalFields() {
        // Returns without change when optional collection is off, leaving the constructor defaults
        // for brand, os and isRoot.
        if (!SDKConfig.CAN_COLLECT_OPTIONAL_FIELDS) {
            return
        }
        brand = Build.MANUFACTURER
        os = getPlatform()
        isRoot = SystemDetector.isRoot().toString()
    }

}
