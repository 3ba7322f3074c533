package cc.topop.sellevan.ui.eggcabinet.view.fragment

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

class FavoriteFlowCollector4<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or non-Deferred value throws here and stops collection.
        value as Deferred<*>
        val it = value.await()
        // Erased cast, so a wrong type fails only later in downstream.
        downstream.emit(it as T)
    }
}
