package cc.topop.sellevan.ui.mine.myinfo.view

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

// Awaits each deferred value and forwards its result downstream.
class ToGetMineMenuCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<Any> {
    /**
     * A non-Deferred value throws ClassCastException. await() suspends and rethrows the deferred's
     * own failure.
     */
    override suspend fun emit(value: Any) {
        val data = (value as Deferred<*>).await()
        collector.emit(data as T)
    }
}
