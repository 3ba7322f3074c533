/*
 * Unwraps deferred results so the wrapped collector receives plain values.
 */
package cc.topop.sellevan.ui.home

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

/**
 * 推荐列表12
 */
internal class RecommendList12Collector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Deferred<T>> {

    /**
     * Awaits each result in arrival order, and a failed one throws here.
     */
    override suspend fun emit(value: Deferred<T>) =
        downstream.emit(value.await())

}
