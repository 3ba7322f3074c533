package cc.topop.sellevan.ui.welfare

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

class ToExchangeFlowCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every value must be a Deferred, otherwise a ClassCastException is thrown; the unchecked
        // cast to T is not verified.
        collector.emit((value as Deferred<*>).await() as T)
    }
}
