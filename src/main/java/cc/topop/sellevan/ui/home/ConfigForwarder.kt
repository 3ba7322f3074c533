/*
 * Wraps a FilterConfig callback as a function object that passes each config straight through.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.FilterConfig

/**
 * 转发器：将配置转发给上层回调
 */
internal class ConfigForwarder(
    private val callback: (FilterConfig) -> Unit
) : (FilterConfig) -> Unit {
    fun forward(config: FilterConfig) {
        callback(config)
    }

    override fun invoke(config: FilterConfig) {
        // Call syntax delegates to forward, so both entry points behave alike.
        forward(config)
    }
}
