package cc.topop.sellevan.ui.eggcabinet.view.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoriteFlow2(private val source: Flow<Any?>) {
    /**
     * Suspends until source completes, forwarding each Deferred as its await() result.
     */
    suspend fun invoke(collector: FlowCollector<String>) =
        source.collect(FavoriteFlowCollector2(collector))
}
