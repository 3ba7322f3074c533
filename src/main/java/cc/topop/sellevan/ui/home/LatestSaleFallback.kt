/*
 * Error handler that ignores the throwable and replies with a config loaded for the filter key and
 * the label "最新开售".
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.FilterConfig

/**
 * 出错时的回调：用筛选 key 和“最新开售”生成配置并交给回调
 */
internal class LatestSaleFallback(
    private val callback: (FilterConfig) -> Unit,
    private val manager: FilterConfigManager,
    private val key: FilterKey
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The manager is passed explicitly to the static loader.
        callback(FilterConfigManager.loadConfigStatic(manager, key.key, "最新开售"))
    }
}
