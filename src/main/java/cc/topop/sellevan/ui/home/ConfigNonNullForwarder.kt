/*
 * Hands a non-null filter configuration unchanged to the callback supplied when the forwarder is
 * built.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.FilterConfig

/** 将非空的筛选配置转交给回调 */
internal class ConfigNonNullForwarder(
    private val callback: (FilterConfig) -> Unit,
) {
    fun onNonNullConfig(it: FilterConfig) { callback(it) }
}
