/*
 * Passes each filter configuration it receives unchanged to the callback supplied at construction.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.FilterConfig

/** 将筛选配置转交给回调 */
internal class ConfigForwarder2(private val callback: (FilterConfig) -> Unit) {
    fun onConfig(config: FilterConfig) { callback(config) }
}
