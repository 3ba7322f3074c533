/*
 * Error handler that, when invoked, requests the "热门" configuration for the filter key's key via
 * loadConfigStatic on the manager and hands the result to the callback.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.FilterConfig

/** 出错时回调“热门”的兜底配置 */
internal class HotFallbackOnError(
    private val callback: (FilterConfig) -> Unit,
    private val manager: FilterConfigManager,
    private val filterKey: FilterKey,
) {
    operator fun invoke(e: Throwable) {
        callback(FilterConfigManager.loadConfigStatic(manager, filterKey.key, assetName = "热门"))
    }
}
