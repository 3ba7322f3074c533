/*
 * For each emitted FilterConfig, this collector adds a price filter with argument 0 through
 * FilterConfigManager, saves the result under filterKey.key, then calls onSuccess.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.FilterConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * 筛选配置成功回调收集器
 */
class FilterConfigSuccessCollector(
    private val filterConfigManager: FilterConfigManager,
    private val filterKey: FilterKey,
    private val onSuccess: (FilterConfig?) -> Unit
) : FlowCollector<FilterConfig> {
    override suspend fun emit(value: FilterConfig) {
        val filterConfigRes: FilterConfig? = value
        var newFilterConfig = filterConfigManager.addPriceFilter(value, 0)
        filterConfigManager.saveConfig(newFilterConfig, filterKey.key)
        // onSuccess gets the emitted value, not newFilterConfig.
        onSuccess(filterConfigRes)
    }
}
