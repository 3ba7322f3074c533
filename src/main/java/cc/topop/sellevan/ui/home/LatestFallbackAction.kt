/*
 * When invoked with no arguments, it requests the "最新开售" configuration for the filter key through
 * loadConfigStatic on the manager and passes the result to the callback.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.FilterConfig

/** 回调“最新开售”的兜底配置 */
internal class LatestFallbackAction(
    private val callback: (FilterConfig) -> Unit,
    private val manager: FilterConfigManager,
    private val filterKey: FilterKey,
) {
    operator fun invoke() {
        callback(FilterConfigManager.loadConfigStatic(manager, filterKey.key, assetName = "最新开售"))
    }
}
