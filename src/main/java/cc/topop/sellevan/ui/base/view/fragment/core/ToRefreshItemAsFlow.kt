/*
 * Turns a flow of Deferred values into a flow of their results by awaiting each value as it
 * arrives and emitting the result downstream.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import cc.topop.sellevan.bean.responsebean.DescribeMachineContainer
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 *Flow<Deferred<T>>   -> Flow<T>
 * 将 Flow<Deferred<T>> 转换成 Flow<T>
 */
class ToRefreshItemAsFlowCollector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<Deferred<T>> {
    override suspend fun emit(value: Deferred<T>) {
        // Suspends until this Deferred completes, so results keep upstream order. A failed
        // Deferred throws here and ends the collection.
        downstream.emit(value.await())
    }
}

/**
 *  Flow<Deferred<T>>   -> Flow<T>
 */
suspend inline fun FlowCollector<DescribeMachineContainer>.toRefreshItemAsFlow(upstream: Flow<Deferred<DescribeMachineContainer>>) {
    upstream.collect(ToRefreshItemAsFlowCollector(this))
}
