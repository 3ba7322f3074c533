/*
 * Two entry points that run an upstream flow through a dedicated collector and push the results
 * into a given FlowCollector.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import cc.topop.sellevan.bean.responsebean.YiFanResponse
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ToRefreshItemTransform(
    private val upstream: Flow<Deferred<*>>,
) {
    suspend fun invoke(collector: FlowCollector<YiFanResponse>) =
        upstream.collect(ToRefreshItemCollector(collector))
}

/**
 * Meant to run inside a flow builder, with the outer collector as receiver; it suspends until
 * upstream completes.
 */
suspend fun FlowCollector<YiFanResponse>.toRefreshItemTransform(
    upstream: Flow<YiFanResponse>,
    model: BaseOqsRecyFmViewModel
) {
    upstream.collect(ToRefreshItemTransformCollector(this,model))
}
