/*
 * Lets a collector of values receive Deferreds, awaiting each one and forwarding its result.
 */
package cc.topop.sellevan.ui.home

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

class DeferredAwaitEmitter<T>(private val collector: FlowCollector<T>) :
    FlowCollector<Deferred<T>> {
    override suspend fun emit(value: Deferred<T>): Unit = collector.emit(value.await())

}
