/*
 * Acts as an error handler: for any throwable it gets the "热门" configuration for the filter key
 * through FilterConfigManager.loadConfigStatic and passes it to the callback.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.FilterConfig

/** 出错时回调“热门”的兜底配置 */
internal class HotFallbackErrorHandler(
    private val callback: (FilterConfig) -> Unit,
    private val manager: FilterConfigManager,
    private val filterKey: FilterKey,
) {
    operator fun invoke(e: Throwable) {
        callback(FilterConfigManager.loadConfigStatic(manager, filterKey.key, assetName = "热门"))
    }
}
