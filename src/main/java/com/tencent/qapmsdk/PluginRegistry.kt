/*
 * Static registry of plugin descriptors, each created once and then grouped into fixed lists:
 * core, extended, fallback, debug and last. The flags SDKConfig.IS_PRIVATE_MODE and
 * SDKConfig.PURE_QAPM decide some list members, and they are read once, when the companion is
 * initialized. Lookup helpers search extended then debug (or last then debug for names) and pass
 * each match to a caller block. The mask properties OR the plugins' pluginMode bits together,
 * lazily on first access. The lists, not the flags, are what later calls see.
 */
package com.tencent.qapmsdk

import com.tencent.qapmsdk.base.config.SDKConfig

class PluginRegistry {
    companion object PluginFinder {
        /**
         * Lazy because the lists it reads are declared further down and are still unset while the
         * companion's initializers run. A plugin found in several lists only ORs the same bits
         * again, so modes 0b01 and 0b10 give 0b11 however often each appears. The core and
         * fallback lists are not included.
         */
        val allPluginMask:Long by lazy {
            var mask:Long = 0
            listOf(extendedPlugins, debugPlugins, lastPlugins).forEach { pv ->
                pv.forEach { mask = mask.or(it.pluginMode) }
            }
            mask
        }
        /**
         * Read-only view of the debug list; the lookup helpers go through this getter.
         */
        val debugPluginList: List<PluginInfo>
            get() {
                return debugPlugins
            }

        /**
         * In private mode the resource and breadcrumb bits are missing from this mask, because
         * they are left out of corePlugins.
         */
        val corePluginMask: Long by lazy {
            var mask:Long = 0
            corePlugins.forEach { mask = mask.or(it.pluginMode) }
            mask
        }

        /**
         * Matches on pluginId, not on pluginMode.
         */
        fun isExtendedPlugin(plugin:Int): Boolean {
            return extendedPlugins.any { it.pluginId == plugin }
        }

        fun isDebugPlugin(plugin: Int): Boolean {
            return debugPluginList.any { it.pluginId == plugin }
        }

        /**
         * True only for the Java crash, native crash and ANR plugins.
         */
        fun isFallbackPlugin(plugin: Int): Boolean {
            return fallbackPlugins.any { it.pluginId == plugin }
        }

        // Returns the result of the last block invocation, or null if no plugin matched
        fun withPlugin(plugin:Int, block: (plugin: PluginInfo) -> Any?): Any? {
            var result: Any? = null
            // Takes the first match by id in each list in turn, so a plugin found in both lists
            // runs the block twice and the debug result replaces the extended one. A block that
            // returns null looks the same as no match.
            listOf(extendedPlugins, debugPluginList).forEach { plugins ->
                plugins.firstOrNull { it.pluginId == plugin }?.let { result = block(it) }
            }
            return result
        }

        /**
         * Tests pluginMode for exact equality, not as a bit mask, so a combined value such as
         * allPluginMask matches a plugin only if that plugin's mode is exactly that value.
         */
        fun withMode(mode:Long, block: (plugin: PluginInfo) -> Any?): Any? {
            var result: Any? = null
            listOf(extendedPlugins, debugPluginList).forEach { plugins ->
                plugins.firstOrNull { it.pluginMode == mode }?.let { result = block(it) }
            }
            return result
        }

        /**
         * Searches only last and debug. A name held only by an extended plugin, such as the ANR
         * plugin's, never runs the block and yields null. All three plugins in lastPlugins are
         * also in debugPlugins, so a match on one of them runs the block twice.
         */
        fun withName(pluginName:String, block: (plugin: PluginInfo) -> Any?): Any? {
            var result: Any? = null
            listOf(lastPlugins, debugPluginList).forEach { plugins ->
                plugins.firstOrNull { it.pluginName == pluginName }?.let { result = block(it) }
            }
            return result
        }

        /**
         * Visits extended, then debug, then last, so the three WebView plugins held in both debug
         * and last are visited twice. The result always comes from the web view bread plugin,
         * because it is the final entry of the non-empty lastPlugins.
         */
        fun forEachPlugin(block: (plugin: PluginInfo) -> Any?): Any? {
            var result: Any? = null
            listOf(extendedPlugins, debugPluginList, lastPlugins).forEach { plugins ->
                plugins.forEach {
                    result = block(it)
                }
            }
            return result
        }

        @JvmField
        val pluginLaunchMonitor: PluginInfo = PluginInfo.LaunchMonitorConfig()
        @JvmField
        val pluginPageMonitor: PluginInfo = PluginInfo.PageMonitorConfig()
        @JvmField
        val pluginPageMetric: PluginInfo = PluginInfo.PageMetricConfig()
        @JvmField
        val pluginTest: PluginInfo = PluginInfo.TestConfig()
        @JvmField
        val pluginDial: PluginInfo = PluginInfo.DialConfig()
        @JvmField
        val pluginMtr: PluginInfo = PluginInfo.MtrConfig()
        @JvmField
        val pluginBattery: PluginInfo = PluginInfo.BatteryConfig()

        @JvmField
        val pluginDropFrame: PluginInfo = PluginInfo.DropFrameConfig()
        @JvmField
        val pluginLooper: PluginInfo = PluginInfo.LooperConfig()
        @JvmField
        val pluginNativeLooper: PluginInfo = PluginInfo.NativeLooperConfig()
        @JvmField
        val pluginWatchDogLooper: PluginInfo = PluginInfo.WatchDogLooperConfig()
        @JvmField
        val pluginDeadLockLooper: PluginInfo = PluginInfo.DeadLockLooperConfig()
        @JvmField
        val pluginSQLiteLint: PluginInfo = PluginInfo.SQLiteLintConfig()
        @JvmField
        val pluginIoCanary: PluginInfo = PluginInfo.IoCanaryConfig()
        @JvmField
        val pluginMemoryLeak: PluginInfo = PluginInfo.MemoryLeakConfig()
        @JvmField
        val pluginMemoryCeilingHprof: PluginInfo = PluginInfo.MemoryCeilingHprofConfig()
        @JvmField
        val pluginMemoryCeilingValue: PluginInfo = PluginInfo.MemoryCeilingValueConfig()
        @JvmField
        val pluginDevice: PluginInfo = PluginInfo.DeviceConfig()
        @JvmField
        val pluginResource: PluginInfo = PluginInfo.ResourceConfig()
        @JvmField
        val pluginJavaCrash: PluginInfo = PluginInfo.JavaCrashConfig()
        @JvmField
        val pluginNativeCrash: PluginInfo = PluginInfo.NativeCrashConfig()
        @JvmField
        val pluginAnr: PluginInfo = PluginInfo.AnrConfig()
        @JvmField
        val pluginWebView: PluginInfo = PluginInfo.WebViewConfig()
        @JvmField
        val pluginWebViewNetwork: PluginInfo = PluginInfo.WebViewNetworkConfig()
        @JvmField
        val pluginWebViewBread: PluginInfo = PluginInfo.WebViewBreadConfig()
        @JvmField
        val pluginWebViewSample: PluginInfo = PluginInfo.WebViewSampleConfig()
        @JvmField
        val pluginHttp: PluginInfo = PluginInfo.HttpConfig()
        @JvmField
        val pluginJsError: PluginInfo = PluginInfo.JsErrorConfig()
        @JvmField
        val pluginBreadCrumb: PluginInfo = PluginInfo.BreadCrumbConfig()
        @JvmField
        val pluginError: PluginInfo = PluginInfo.ErrorConfig()
        @JvmField
        val pluginBigBitmap: PluginInfo = PluginInfo.BigBitmapConfig()
        @JvmField
        val pluginLaunchMetric: PluginInfo = PluginInfo.LaunchMetricConfig()

        /**
         * Companion initializers run in declaration order, so these lists must stay below the
         * plugin fields; placed above them, they would capture unset references.
         */
        private val corePlugins: List<PluginInfo> = listOf(
            pluginLooper,
            pluginDropFrame,
            pluginAnr,
            pluginJavaCrash,
            pluginNativeCrash,
            pluginLaunchMonitor,
            pluginHttp,

            pluginWebViewNetwork,
            pluginWebView,

            pluginWebViewBread,
            pluginJsError,
            pluginDial,
            pluginMtr
        ) + if (!SDKConfig.IS_PRIVATE_MODE) {
            listOf(pluginResource, pluginBreadCrumb)
        } else {
            emptyList()
        }

        /**
         * PURE_QAPM removes the battery plugin, and private mode removes the eight storage,
         * memory, device and native looper plugins.
         */
        private val extendedPlugins: List<PluginInfo> = listOf(
            pluginDropFrame,
            pluginAnr,
            pluginJavaCrash,
            pluginError,
            pluginLaunchMetric,
            pluginLaunchMonitor,
            pluginPageMetric,
            pluginPageMonitor,
            pluginWatchDogLooper,
            pluginDeadLockLooper,
            pluginNativeCrash
        ) + (if (!SDKConfig.PURE_QAPM) {
            // The parentheses close this if; without them the next + would bind into the else
            // branch, and the private-mode list would be added only when PURE_QAPM is set.
            listOf(pluginBattery)
        } else {
            emptyList()
        }) + if (!SDKConfig.IS_PRIVATE_MODE) {
            listOf(
                    pluginSQLiteLint,
                    pluginIoCanary,
                    pluginMemoryLeak,
                    pluginMemoryCeilingHprof,
                    pluginMemoryCeilingValue,
                    pluginDevice,
                    pluginNativeLooper,
                    pluginBigBitmap
            )
        } else {
            emptyList()
        }

        /**
         * Used only by isFallbackPlugin; every member is also in extendedPlugins.
         */
        private val fallbackPlugins: List<PluginInfo> = listOf(
            pluginJavaCrash,
            pluginNativeCrash,
            pluginAnr
        )

        /**
         * Private mode drops the resource and breadcrumb plugins here, just as in corePlugins.
         */
        private val debugPlugins: List<PluginInfo> = listOf(
            pluginLooper,
            pluginWebView,
            pluginHttp,
            pluginJsError,
            pluginWebViewNetwork,
            pluginTest,
            pluginWebViewSample,
            pluginWebViewBread,
            pluginMtr,
            pluginDial
        ) + if (!SDKConfig.IS_PRIVATE_MODE) {
            listOf(pluginResource, pluginBreadCrumb)
        } else {
            emptyList()
        }

        /**
         * Searched first by withName and visited last by forEachPlugin.
         */
        private val lastPlugins: List<PluginInfo> = listOf(
            pluginWebViewNetwork,
            pluginWebViewSample,
            pluginWebViewBread
        )
    }
}
