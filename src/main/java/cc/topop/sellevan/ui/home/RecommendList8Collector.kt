/*
 * Passes the completed value of each deferred result on to the wrapped collector.
 */
package cc.topop.sellevan.ui.home

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

/**
 * 推荐列表8
 */
internal class RecommendList8Collector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Deferred<T>> {

    /**
     * Suspends until the result is ready, so values leave in arrival order.
     */
    override suspend fun emit(value: Deferred<T>) =
        downstream.emit(value.await())

}
