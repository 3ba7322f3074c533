/*
 * Defines configuration holders for a set of monitors. An abstract base stores a plugin number, a
 * mode value, a threshold, descriptive strings and a report counter, and each nested subclass
 * supplies its own defaults for these through constructor parameters. Every subclass implements
 * parseConfig, which always calls the inherited parseBaseConfig first and then, in some
 * subclasses, copies extra keys from a JSONObject into mutable fields that callers read
 * afterwards. When a key is missing, some fields keep their current value and others reset to a
 * fixed default, and the two list fields are only appended to, so calling parseConfig more than
 * once does not always give the same result as calling it once.
 */
package com.tencent.qapmsdk

import com.tencent.qapmsdk.base.config.SDKConfig
import org.json.JSONObject
import java.util.Locale

internal abstract class PluginInfo(
    @JvmField val plugin: Int,
    @JvmField val mode: Long,
    @JvmField var threshold: Int,
    @JvmField var pluginName: String = "",
    @JvmField var category: String = "",
    @JvmField var entrance: String = "",
    @JvmField var curReportNum: Int = 0
) : BaseConfig() {

    /**
     * Maps a trigger name to a ReportTrigger by exact, case-sensitive match. Any other string
     * falls back to defaultTrigger, including an empty one or "AT_ONCE" in capitals. For example,
     * "page_change" gives PAGE_CHANGE, and "Page_Change" gives the default.
     */
    fun parseTriggerType(type: String, defaultTrigger: ReportTrigger): ReportTrigger = when (type) {
        "at_once" -> ReportTrigger.AT_ONCE
        "page_change" -> ReportTrigger.PAGE_CHANGE
        "to_frontend_change" -> ReportTrigger.FRONT_ENT_CHANGE
        "to_backend_change" -> ReportTrigger.BACK_END_CHANGE
        else -> defaultTrigger
    }

    /**
     * Each subclass calls parseBaseConfig before reading its own keys, so its own assignments run
     * after whatever the base parsing sets.
     */
    internal abstract fun parseConfig(config: JSONObject)

    /**
     * Uses 0 for plugin, mode and threshold and an empty entrance, and reads only the base keys.
     */
    class TestConfig(
        plugin: Int = 0,
        mode: Long = 0L,
        threshold: Int = 0,
        pluginName: String = "test",
        category: String = "",
        entrance: String = ""
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {

        override fun parseConfig(config: JSONObject) {
            parseBaseConfig(config)
        }
    }

    /**
     * Starts with a threshold of 200, which parseConfig may replace with "lag_threshold".
     */
    class LooperConfig(
        plugin: Int = 102,
        mode: Long = 4L,
        threshold: Int = 200,
        pluginName: String = "Looper",
        category: String = "PERF_LAG",
        entrance: String = "com.tencent.qapmsdk.looper.LooperMonitor"
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {
        /**
         * Reset to false by parseConfig when "open_over_q" is absent, whatever it held before.
         */
        @JvmField
        var openOverQ = false
        var reportTrigger: ReportTrigger = ReportTrigger.AT_ONCE
        @JvmField
        var openNativeStack = true

        override fun parseConfig(config: JSONObject) {
            parseBaseConfig(config)
            openOverQ = config.optBoolean("open_over_q", false)
            // Reset to true when "open_native_stack" is absent.
            openNativeStack = config.optBoolean("open_native_stack", true)
            // A missing "lag_threshold" keeps the current threshold, which defaults to 200.
            threshold = config.optInt("lag_threshold", threshold)
            // A missing "lag_ration" key gives 0.3 rather than the previous lagRatio, and the
            // double is narrowed to Float.
            lagRatio = config.optDouble("lag_ration", 0.3).toFloat()
            // The trigger name is read from the key "at_once". When that key is absent, optString
            // returns an empty string, which matches no case in parseTriggerType, so the trigger
            // becomes AT_ONCE.
            val triggerType = config.optString("at_once")
            reportTrigger = parseTriggerType(triggerType, ReportTrigger.AT_ONCE)
        }
    }

    /**
     * Only the base keys are parsed. Its mode, 1048576, is 2 to the power 20.
     */
    class NativeLooperConfig(
        plugin: Int = 103,
        mode: Long = 1048576L,
        threshold: Int = 100,
        pluginName: String = "Native Looper",
        category: String = "PERF_CUSTOM_ISSUE",
        entrance: String = "com.tencent.qapmsdk.looper.NativeLooperMonitor"
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {

        /**
         * An expression-bodied override has to match the Unit return type of parseConfig, so
         * parseBaseConfig's result is what gets returned here.
         */
        override fun parseConfig(config: JSONObject) = parseBaseConfig(config)
    }

    /**
     * Has mode 0 and an empty entrance, and reads only the base keys.
     */
    class WatchDogLooperConfig(
        plugin: Int = 148,
        mode: Long = 0L,
        threshold: Int = 100,
        pluginName: String = "WatchDog Looper",
        category: String = "PERF_CUSTOM_ISSUE",
        entrance: String = ""
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {

        override fun parseConfig(config: JSONObject) = parseBaseConfig(config)
    }

    /**
     * Has the same mode 0, empty entrance and threshold of 100 as the watchdog config, but a
     * different plugin number, 150.
     */
    class DeadLockLooperConfig(
        plugin: Int = 150,
        mode: Long = 0L,
        threshold: Int = 100,
        pluginName: String = "DeadLock Looper",
        category: String = "PERF_CUSTOM_ISSUE",
        entrance: String = ""
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {

        override fun parseConfig(config: JSONObject) = parseBaseConfig(config)
    }

    /**
     * Only the base keys are parsed. Its mode, 2048, is 2 to the power 11.
     */
    class AnrConfig(
        plugin: Int = 140,
        mode: Long = 2048L,
        threshold: Int = 100,
        pluginName: String = "Anr",
        category: String = "PERF_ANR",
        entrance: String = "com.tencent.qapmsdk.crash.AnrMonitor"
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {

        override fun parseConfig(config: JSONObject) = parseBaseConfig(config)
    }

    /**
     * The three extra fields below keep their values between parses when their keys are missing
     * (see parseConfig).
     */
    class MemoryLeakConfig(
        plugin: Int = 107,
        mode: Long = 64L,
        threshold: Int = 100,
        pluginName: String = "MemoryLeak",
        category: String = "PERF_MEM_LEAK",
        entrance: String = "com.tencent.qapmsdk.memory.MemoryLeakMonitor"
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {
        /**
         * Checked after parseBaseConfig, and replaced only when "check_interval" is present.
         */
        @JvmField
        var checkInterval = 5000
        @JvmField
        var maxCheckCount = 100
        @JvmField
        var cropEnabled = true

        override fun parseConfig(config: JSONObject) {
            parseBaseConfig(config)
            // A missing key keeps the field's current value, which defaults to 5000, 100 or true.
            checkInterval = config.optInt("check_interval", checkInterval)
            maxCheckCount = config.optInt("max_check_count", maxCheckCount)
            // A missing "is_crop" key keeps the current flag, which starts as true.
            cropEnabled = config.optBoolean("is_crop", cropEnabled)
        }
    }

    /**
     * Keeps three launch thresholds apart from the inherited threshold. parseConfig never writes
     * the inherited threshold, so it stays 2500 unless parseBaseConfig or a caller changes it.
     */
    class LaunchMonitorConfig(
        plugin: Int = 166,
        mode: Long = 4194304L,
        threshold: Int = 2500,
        pluginName: String = "LaunchMonitor",
        category: String = "PERF_LAUNCH",
        entrance: String = "com.tencent.qapmsdk.launch.LaunchMonitor"
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {
        /**
         * Private with explicit getters, so outside code can read these values but can change them
         * only through parseConfig.
         */
        private var coldLaunchThreshold = 2500
        private var warmLaunchThreshold = 2500
        private var firstLaunchThreshold = 2500

        fun getColdLaunchThreshold(): Int = coldLaunchThreshold

        fun getWarmLaunchThreshold(): Int = warmLaunchThreshold

        fun getFirstLaunchThreshold(): Int = firstLaunchThreshold

        override fun parseConfig(config: JSONObject) {
            parseBaseConfig(config)
            // A missing key keeps the current threshold, which defaults to 2500.
            coldLaunchThreshold = config.optInt("cold_launch_threshold", coldLaunchThreshold)
            warmLaunchThreshold = config.optInt("warm_launch_threshold", warmLaunchThreshold)
            firstLaunchThreshold = config.optInt("first_launch_threshold", firstLaunchThreshold)
        }
    }

    /**
     * The inherited threshold here is a percentage: 85 by default, and parseConfig fills it from a
     * fractional key.
     */
    class MemoryCeilingHprofConfig(
        plugin: Int = 108,
        mode: Long = 128L,
        threshold: Int = 85,
        pluginName: String = "MemoryCellingHprof",
        category: String = "PERF_MEM_CEILING",
        entrance: String = "com.tencent.qapmsdk.memory.MemoryMonitor"
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {
        @JvmField
        var checkInterval = 5000
        @JvmField
        var cropEnabled = true

        override fun parseConfig(config: JSONObject) {
            parseBaseConfig(config)
            // Unlike DialConfig, a missing key keeps the current interval instead of resetting it.
            checkInterval = config.optInt("check_interval", checkInterval)
            // check_threshold is read as a fraction and scaled to a percentage: 0.85 becomes 85. A
            // missing key yields NaN from optDouble, in which case the current threshold, 85 by
            // default, is kept.
            val checkThreshold = config.optDouble("check_threshold")
            if (!checkThreshold.isNaN()) {
                // toInt truncates toward zero, so 0.857 becomes 85.7 and then 85. A value above 1,
                // such as 1.2, gives 120.
                threshold = (checkThreshold.toFloat() * 100).toInt()
            }
            // A missing "is_crop" key keeps the current flag.
            cropEnabled = config.optBoolean("is_crop", cropEnabled)
        }
    }

    /**
     * Shares its entrance with the hprof config but has its own plugin number, 109, and mode,
     * 134217728, which is 2 to the power 27. Its category is empty and only the base keys are
     * read.
     */
    class MemoryCeilingValueConfig(
        plugin: Int = 109,
        mode: Long = 134217728L,
        threshold: Int = 85,
        pluginName: String = "MemoryCellingValue",
        category: String = "",
        entrance: String = "com.tencent.qapmsdk.memory.MemoryMonitor"
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {

        override fun parseConfig(config: JSONObject) = parseBaseConfig(config)
    }

    /**
     * Holds dial scheduling limits. Every field is reset to a fixed default when its key is
     * absent, not kept at its previous value.
     */
    class DialConfig(
        plugin: Int = 70,
        mode: Long = 1099511627776L,
        threshold: Int = 100,
        pluginName: String = "MobileDial",
        category: String = "PERF_DIAL",
        entrance: String = "com.tencent.qapmsdk.network.dial.DialMonitor"
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {
        /**
         * 10 * 60 * 1000 evaluates to 600000.
         */
        @JvmField
        var pollingInterval = 10 * 60 * 1000
        @JvmField
        var maxDialCount = 100
        @JvmField
        var dailyMaxCount = 1000
        @JvmField
        var uploadQueueCount = 20
        /**
         * 60 * 1000 evaluates to 60000.
         */
        @JvmField
        var uploadInterval = 60 * 1000

        override fun parseConfig(config: JSONObject) {
            parseBaseConfig(config)
            // A missing key sets 600000 again even if an earlier parse had changed the interval,
            // and the same holds for the four lines after it.
            pollingInterval = config.optInt("polling_interval", 10 * 60 * 1000)
            maxDialCount = config.optInt("max_dial_cnt", 100)
            dailyMaxCount = config.optInt("daily_max_cnt", 1000)
            uploadQueueCount = config.optInt("upload_queue_cnt", 20)
            uploadInterval = config.optInt("upload_interval", 60 * 1000)
        }
    }

    /**
     * Shares mode 1099511627776 (2 to the power 40) and pluginName "MobileDial" with DialConfig,
     * and differs in plugin number, category and entrance. Only the base keys are parsed.
     */
    class MtrConfig(
        plugin: Int = 71,
        mode: Long = 1099511627776L,
        threshold: Int = 100,
        pluginName: String = "MobileDial",
        category: String = "PERF_MTR",
        entrance: String = ""
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {

        override fun parseConfig(config: JSONObject) = parseBaseConfig(config)
    }

    /**
     * Has mode 1, the lowest single-bit value among these configs, and reads only the base keys.
     */
    class IoCanaryConfig(
        plugin: Int = 106,
        mode: Long = 1L,
        threshold: Int = 100,
        pluginName: String = "IO",
        category: String = "",
        entrance: String = "com.tencent.qapmsdk.io.IoCanaryCore"
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {

        override fun parseConfig(config: JSONObject) = parseBaseConfig(config)
    }

    /**
     * Has mode 2, and reads only the base keys.
     */
    class SQLiteLintConfig(
        plugin: Int = 105,
        mode: Long = 2L,
        threshold: Int = 100,
        pluginName: String = "DB",
        category: String = "",
        entrance: String = "com.tencent.qapmsdk.db.SQLiteLintCore"
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {

        override fun parseConfig(config: JSONObject) = parseBaseConfig(config)
    }

    /**
     * Has mode 8, and reads only the base keys.
     */
    class DropFrameConfig(
        plugin: Int = 101,
        mode: Long = 8L,
        threshold: Int = 100,
        pluginName: String = "DropFrame",
        category: String = "",
        entrance: String = "com.tencent.qapmsdk.dropframe.DropFrameMonitor"
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {

        override fun parseConfig(config: JSONObject) = parseBaseConfig(config)
    }

    /**
     * Has mode 65536, which is 2 to the power 16, and reads only the base keys.
     */
    class BatteryConfig(
        plugin: Int = 124,
        mode: Long = 65536L,
        threshold: Int = 100,
        pluginName: String = "Battery",
        category: String = "",
        entrance: String = "com.tencent.qapmsdk.qqbattery.QQBatteryMonitor"
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {

        override fun parseConfig(config: JSONObject) = parseBaseConfig(config)
    }

    /**
     * Has mode 0 and an empty entrance, and reads only the base keys.
     */
    class DeviceConfig(
        plugin: Int = 131,
        mode: Long = 0L,
        threshold: Int = 100,
        pluginName: String = "Device",
        category: String = "",
        entrance: String = ""
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {

        override fun parseConfig(config: JSONObject) = parseBaseConfig(config)
    }

    /**
     * Besides its own flag, parseConfig can write the global SDKConfig.RES_TYPE, which every
     * instance shares.
     */
    class ResourceConfig(
        plugin: Int = 138,
        mode: Long = 512L,
        threshold: Int = 2500,
        pluginName: String = "Resource",
        category: String = "",
        entrance: String = "com.tencent.qapmsdk.resource.ResourceMonitor"
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {
        var globalEnabled = false

        override fun parseConfig(config: JSONObject) {
            parseBaseConfig(config)
            // The one-argument optBoolean gives false when "is_global" is absent or cannot be read
            // as a boolean.
            globalEnabled = config.optBoolean("is_global")
            // When the flag is false, RES_TYPE is left as it was rather than being cleared, so a
            // later parse with the flag off does not undo an earlier one.
            if (globalEnabled) {
                // Sets RES_TYPE to 7, the combined value of OPEN_AUTO.
                SDKConfig.RES_TYPE = ResourceTagMode.OPEN_AUTO.getValue()
            }
        }

        /**
         * Each constant holds a bit value: 1, 2, 7 and 8. OPEN_AUTO is 1 | 2 | 4 = 7, so it
         * includes both OPEN_RESOURCE and OPEN_TAG bits plus bit 4.
         */
        enum class ResourceTagMode(private val value: Int) {
            OPEN_RESOURCE(1 shl 0),
            OPEN_TAG(1 shl 1),
            /**
             * This entry reads the values of entries declared above it, which are already built by
             * then. Moving OPEN_AUTO above either of them would break that.
             */
            OPEN_AUTO(OPEN_RESOURCE.value or OPEN_TAG.value or (1 shl 2)),
            OUTSIDE_TAG(1 shl 3);

            fun getValue(): Int {
                return value
            }
        }
    }

    /**
     * Has a threshold of 150 and mode 131072 (2 to the power 17), and reads only the base keys.
     */
    class BigBitmapConfig(
        plugin: Int = 152,
        mode: Long = 131072L,
        threshold: Int = 150,
        pluginName: String = "BigBitmap",
        category: String = "",
        entrance: String = "com.tencent.qapmsdk.bigbitmap.BitmapMonitor"
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {

        override fun parseConfig(config: JSONObject) = parseBaseConfig(config)
    }

    /**
     * The dump flags start as true, but parseConfig uses its own defaults for missing keys, and
     * several of those are false.
     */
    class JavaCrashConfig(
        plugin: Int = 144,
        mode: Long = 1024L,
        threshold: Int = 100,
        pluginName: String = "Java Crash",
        category: String = "PERF_CRASH",
        entrance: String = "com.tencent.qapmsdk.crash.CrashMonitor"
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {
        @JvmField
        var oomDump = true
        @JvmField
        var dumpTombstone = true
        @JvmField
        var dumpMaps = true
        @JvmField
        var dumpFds = true
        @JvmField
        var dumpNetwork = true
        @JvmField
        var dumpAllNativeStack = true
        @JvmField
        var dumpAllNativeStackMax = 30
        /**
         * Filled by parseConfig from a delimited string. This method never clears it, so entries
         * from earlier parses stay.
         */
        @JvmField
        var whiteList: ArrayList<String> = ArrayList()

        override fun parseConfig(config: JSONObject) {
            parseBaseConfig(config)
            // A missing "is_oom_dump" sets false, although the field starts as true.
            // "is_dump_maps" and "is_dump_fds" behave the same way.
            oomDump = config.optBoolean("is_oom_dump", false)
            dumpTombstone = config.optBoolean("is_dump_tombstone", true)
            dumpMaps = config.optBoolean("is_dump_maps", false)
            dumpFds = config.optBoolean("is_dump_fds", false)
            dumpNetwork = config.optBoolean("is_dump_network", true)
            dumpAllNativeStack = config.optBoolean("is_dump_all_native_stack", true)
            // A missing key resets the limit to 30.
            dumpAllNativeStackMax = config.optInt("dump_all_native_stack_max", 30)
            val whiteList = config.optString("dump_all_native_stack_white_list", "")
            if (whiteList.isNotEmpty()) {
                // String.split with a String delimiter matches it literally, so the $ has no regex
                // meaning. For example, "a&&$&&b" yields "a" and "b".
                if (whiteList.contains("&&$&&")) {
                    val array = whiteList.split("&&$&&")
                    for (r in array) {
                        this.whiteList.add(r)
                    }
                } else {
                    // With no delimiter present, the whole string is added as a single entry.
                    this.whiteList.add(whiteList.toString())
                }
            }
        }
    }

    /**
     * Shares mode 1024 and category PERF_CRASH with JavaCrashConfig, has an empty entrance, and
     * reads only the base keys.
     */
    class NativeCrashConfig(
        plugin: Int = 146,
        mode: Long = 1024L,
        threshold: Int = 100,
        pluginName: String = "Native Crash",
        category: String = "PERF_CRASH",
        entrance: String = ""
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {

        override fun parseConfig(config: JSONObject) = parseBaseConfig(config)
    }

    /**
     * Holds HTTP and socket capture settings. The boolean keys are read either with no default,
     * which gives false, or with an explicit one.
     */
    class HttpConfig(
        plugin: Int = 142,
        mode: Long = 8192L,
        threshold: Int = 100,
        pluginName: String = "Http",
        category: String = "PERF_NET_REQUEST",
        entrance: String = "com.tencent.qapmsdk.socket.TrafficMonitor"
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {
        @JvmField
        var okhttpEnabled = false
        @JvmField
        var httpClientEnabled = false
        @JvmField
        var nativeHttpEnabled = false
        @JvmField
        var needSocket = false
        /**
         * Starts as true, but parseConfig reads it without a default, so a missing key turns it
         * false.
         */
        @JvmField
        var uploadCellularNetwork = true
        @JvmField
        var needErrorStack = true
        @JvmField
        var needOkhttpEvents = true
        @JvmField
        var needDetection = true
        @JvmField
        var httpQueueLimit = 40
        @JvmField
        var socketQueueLimit = 40
        @JvmField
        var customWhiteHeaders: ArrayList<String> = ArrayList()

        override fun parseConfig(config: JSONObject) {
            parseBaseConfig(config)
            // The three library switches also become false when their keys are absent.
            okhttpEnabled = config.optBoolean("is_okhttp_enable")
            httpClientEnabled = config.optBoolean("is_httpclient_enable")
            nativeHttpEnabled = config.optBoolean("is_nativehttp_enable")
            uploadCellularNetwork = config.optBoolean("is_upload_cellular_network")
            needSocket = config.optBoolean("is_need_socket", false)
            needErrorStack = config.optBoolean("is_need_error_stack", true)
            needOkhttpEvents = config.optBoolean("is_need_okhttp_events", true)
            needDetection = config.optBoolean("is_need_detection", true)
            // Both queue limits reset to 40 when their keys are missing.
            httpQueueLimit = config.optInt("http_queue_limit", 40)
            socketQueueLimit = config.optInt("socket_queue_limit", 40)
            // optJSONArray gives null when the key is absent or is not an array, and the let block
            // is then skipped. The headers are added to any already collected, without a duplicate
            // check.
            config.optJSONArray("custom_white_header")?.let {
                for (i in 0 until it.length()) {
                    // Lower-casing with Locale.ROOT keeps the result the same on any device
                    // locale, so "Content-Type" always becomes "content-type".
                    customWhiteHeaders.add(it.optString(i).toLowerCase(Locale.ROOT))
                }
            }

        }
    }

    /**
     * Has mode 34359738368 (2 to the power 35), and reads only the base keys.
     */
    class JsErrorConfig(
        plugin: Int = 143,
        mode: Long = 34359738368L,
        threshold: Int = 100,
        pluginName: String = "JsError",
        category: String = "",
        entrance: String = "com.tencent.qapmsdk.jserror.JsError"
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {

        override fun parseConfig(config: JSONObject) = parseBaseConfig(config)
    }

    /**
     * Has plugin number 0 and threshold 0, and three event switches filled by parseConfig.
     */
    class BreadCrumbConfig(
        plugin: Int = 0,
        mode: Long = 32768L,
        threshold: Int = 0,
        pluginName: String = "BreadCrumb",
        category: String = "",
        entrance: String = "com.tencent.qapmsdk.athena.BreadCrumb"
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {
        /**
         * parseConfig never assigns this flag, so it keeps whatever value was last set on it, true
         * by default.
         */
        var enabledFlag = true
        var openCustomEvent = true
        var openOriginalEvent = true
        var openOriginText = true

        override fun parseConfig(config: JSONObject) {
            parseBaseConfig(config)
            // Each of the three switches is reset to true when its key is absent.
            openCustomEvent = config.optBoolean("open_custom_event", true)
            openOriginalEvent = config.optBoolean("open_original_event", true)
            openOriginText = config.optBoolean("open_origin_text", true)
        }
    }

    /**
     * Has mode 0 and an empty entrance, and reads only the base keys.
     */
    class ErrorConfig(
        plugin: Int = 113,
        mode: Long = 0L,
        threshold: Int = 100,
        pluginName: String = "Error",
        category: String = "",
        entrance: String = ""
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {

        override fun parseConfig(config: JSONObject) = parseBaseConfig(config)
    }

    /**
     * Has a threshold of 2000, like the three WebView configs that follow, and mode 17179869184 (2
     * to the power 34).
     */
    class WebViewConfig(
        plugin: Int = 141,
        mode: Long = 17179869184L,
        threshold: Int = 2000,
        pluginName: String = "WebView",
        category: String = "",
        entrance: String = "com.tencent.qapmsdk.webview.WebViewMonitor"
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {

        override fun parseConfig(config: JSONObject) = parseBaseConfig(config)
    }

    /**
     * Has mode 4294967296 (2 to the power 32), and reads only the base keys.
     */
    class WebViewNetworkConfig(
        plugin: Int = 154,
        mode: Long = 4294967296L,
        threshold: Int = 2000,
        pluginName: String = "WebView_NetWork",
        category: String = "",
        entrance: String = "com.tencent.qapmsdk.webview.WebViewNetworkMonitor"
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {

        override fun parseConfig(config: JSONObject) = parseBaseConfig(config)
    }

    /**
     * Has plugin number 0 and an empty entrance, and mode 137438953472 (2 to the power 37).
     */
    class WebViewBreadConfig(
        plugin: Int = 0,
        mode: Long = 137438953472L,
        threshold: Int = 2000,
        pluginName: String = "WebView_Bread",
        category: String = "",
        entrance: String = ""
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {

        override fun parseConfig(config: JSONObject) = parseBaseConfig(config)
    }

    /**
     * Has plugin number 0 and an empty entrance, and mode 68719476736 (2 to the power 36).
     */
    class WebViewSampleConfig(
        plugin: Int = 0,
        mode: Long = 68719476736L,
        threshold: Int = 2000,
        pluginName: String = "WebView_Sample",
        category: String = "",
        entrance: String = ""
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {

        override fun parseConfig(config: JSONObject) = parseBaseConfig(config)
    }

    /**
     * Has mode 33554432 (2 to the power 25) and a threshold of 2500, and reads only the base keys.
     */
    class LaunchMetricConfig(
        plugin: Int = 114,
        mode: Long = 33554432L,
        threshold: Int = 2500,
        pluginName: String = "LaunchMetric",
        category: String = "",
        entrance: String = ""
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {

        override fun parseConfig(config: JSONObject) = parseBaseConfig(config)
    }

    /**
     * Has mode 0, a threshold of 2500 and an empty entrance, and reads only the base keys.
     */
    class PageMetricConfig(
        plugin: Int = 177,
        mode: Long = 0L,
        threshold: Int = 2500,
        pluginName: String = "PageMetric",
        category: String = "",
        entrance: String = ""
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {

        override fun parseConfig(config: JSONObject) = parseBaseConfig(config)
    }

    /**
     * Has mode 8388608 (2 to the power 23) and a threshold of 2500, and reads only the base keys.
     */
    class PageMonitorConfig(
        plugin: Int = 188,
        mode: Long = 8388608L,
        threshold: Int = 2500,
        pluginName: String = "PageMonitor",
        category: String = "",
        entrance: String = ""
    ) : PluginInfo(
        plugin,
        mode,
        threshold,
        pluginName,
        category,
        entrance
    ) {

        override fun parseConfig(config: JSONObject) = parseBaseConfig(config)
    }
}
