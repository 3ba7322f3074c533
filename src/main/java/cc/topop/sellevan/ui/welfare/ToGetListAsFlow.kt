package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.responsebean.DescribeMachineContainer
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Wraps a flow of Deferred describe results; asFlow emits the awaited results.
 */
class ToGetListAsFlow(
    private val deferredFlow: Flow<Deferred<DescribeMachineContainer?>>
) {
    /**
     * Emits awaited results in the same order as the upstream Deferreds, one at a time.
     */
    fun asFlow() = flow { deferredFlow.collect(ToGetListAsFlowCollector(this)) }
}

/**
 * Flow<Deferred<T>> -> Flow<T>: emits each started request's result, awaited in upstream order.
 */
fun <T> Flow<Deferred<T>>.asFlow(): Flow<T> = flow { this@asFlow.collect(AsFlow3Collector(this)) }
