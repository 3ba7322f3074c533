/*
 * Feeds a flow of Deferreds into a plain collector, awaiting each in order and emitting its
 * result.
 */
package cc.topop.sellevan.ui.home

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeferredFlowCoroutine<T>(private val source: Flow<Deferred<T>>) {
    suspend fun collectTo(collector: FlowCollector<T>): Unit =
        source.collect(DeferredAwaitEmitter(collector))
}
