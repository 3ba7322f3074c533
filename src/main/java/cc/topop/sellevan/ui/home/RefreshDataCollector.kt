/*
 * Unwraps deferred results one by one for the wrapped collector downstream.
 */
package cc.topop.sellevan.ui.home

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

/**
 * 刷新数据
 */
internal class RefreshDataCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Deferred<T>> {

    /**
     * Awaiting here keeps emission order, and a failed result throws to the emitter.
     */
    override suspend fun emit(value: Deferred<T>) =
        downstream.emit(value.await())

}
