/*
 * Adapts a flow of Deferred results into a flow of their values, awaiting each one strictly in the
 * order it was emitted.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

// 等待每个 Deferred 的结果，再发射给下游
internal class ToRefreshItemCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Deferred<*>> {

    override suspend fun emit(value: Deferred<*>) {
        @Suppress("UNCHECKED_CAST")
        downstream.emit(value.await() as T)
    }

}
