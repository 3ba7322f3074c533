/*
 * Suspends until each emitted Deferred completes, then forwards its value to the wrapped
 * collector.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

class EggDetailsFlowCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<Deferred<T>> {
    override suspend fun emit(value: Deferred<T>) {
        collector.emit(value.await())
    }
}
