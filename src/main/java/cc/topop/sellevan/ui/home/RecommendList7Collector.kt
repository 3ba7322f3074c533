/*
 * Turns each incoming deferred result into its value for the wrapped collector.
 */
package cc.topop.sellevan.ui.home

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

/**
 * 推荐列表7
 */
internal class RecommendList7Collector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Deferred<T>> {

    /**
     * Waits for this result before taking the next, and a failure is rethrown.
     */
    override suspend fun emit(value: Deferred<T>) =
        downstream.emit(value.await())

}
