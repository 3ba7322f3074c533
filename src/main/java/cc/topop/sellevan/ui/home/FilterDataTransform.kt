/*
 * Turns a flow of Deferred values into FilterConfig emissions by collecting the source through
 * FilterDataCollector.
 */
package cc.topop.sellevan.ui.home

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import cc.topop.sellevan.bean.responsebean.FilterConfig

/**
 * 收集Deferred流，把每个结果发给FilterConfig收集器
 */
class FilterDataTransform(
    private val source: Flow<Deferred<*>>
) {
    suspend operator fun invoke(collector: FlowCollector<FilterConfig>) {
        // Returns once the source finishes, with each item awaited and emitted in turn.
        source.collect(FilterDataCollector(collector))
    }
}
