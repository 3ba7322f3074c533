package cc.topop.sellevan.ui.eggcabinet.view.fragment

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

class FavoriteFlowCollector3<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any non-Deferred value, null included, fails this cast and aborts the flow.
        value as Deferred<*>
        val it = value.await()
        // Unchecked under erasure; a mismatch only fails downstream.
        downstream.emit(it as T)
    }
}
