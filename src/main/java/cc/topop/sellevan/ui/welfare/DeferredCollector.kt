package cc.topop.sellevan.ui.welfare

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

/**
 * Awaits each deferred value and forwards its result downstream.
 */
internal class DeferredCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Deferred<T>> {
    /**
     * Await rethrows a failed deferred's exception, which ends collection of the source flow.
     */
    override suspend fun emit(value: Deferred<T>) {
        downstream.emit(value.await())
    }
}
