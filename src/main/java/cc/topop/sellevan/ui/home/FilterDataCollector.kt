package cc.topop.sellevan.ui.home

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

/**
 * 数据收集器：等待每个Deferred的结果并发给下游
 */
class FilterDataCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-Deferred value throws ClassCastException; await suspends until the result is ready
        // and rethrows its failure.
        val config = (value as Deferred<*>).await()
        // Unchecked cast: a wrong result type fails only where downstream uses it.
        downstream.emit(config as T)
    }
}
