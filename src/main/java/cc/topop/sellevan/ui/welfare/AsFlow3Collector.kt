/*
 * Wraps a FlowCollector so that each emitted Deferred is awaited, and its result is forwarded in
 * emission order.
 */
package cc.topop.sellevan.ui.welfare

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

class AsFlow3Collector<T>(private val collector: FlowCollector<T>) : FlowCollector<Deferred<T>> {
    override suspend fun emit(value: Deferred<T>) {
        collector.emit(value.await())
    }
}
