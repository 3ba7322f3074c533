package cc.topop.sellevan.ui.eggcabinet.view.fragment

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

class FavoriteFlowCollector2<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every upstream value must be a Deferred; anything else, including null, throws
        // ClassCastException here and ends the collection.
        value as Deferred<*>
        val it = value.await()
        // The cast is unchecked because T is erased, so a wrong type surfaces only where
        // downstream uses the value.
        downstream.emit(it as T)
    }
}
