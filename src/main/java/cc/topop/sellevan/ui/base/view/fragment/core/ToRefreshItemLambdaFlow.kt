package cc.topop.sellevan.ui.base.view.fragment.core

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The body of a flow { } that awaits each Deferred of the upstream and emits its result in order.
 */
internal class ToRefreshItemLambdaFlow<T>(private val upstream: Flow<Deferred<T>>) {
    suspend fun invoke(collector: FlowCollector<T>) = upstream.collect(ToRefreshItemAsFlowCollector(collector))
}
