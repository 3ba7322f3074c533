/*
 * Unwraps a flow of deferred results by awaiting each one in turn and forwarding its value to the
 * wrapped collector.
 */
package cc.topop.sellevan.ui.home

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

class RefreshAsFlowCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Deferred<T>> {

    override suspend fun emit(value: Deferred<T>) {
        downstream.emit(value.await())
    }

}
