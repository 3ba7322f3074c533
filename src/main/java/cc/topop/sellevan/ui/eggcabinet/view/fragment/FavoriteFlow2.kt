package cc.topop.sellevan.ui.eggcabinet.view.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoriteFlow2(private val source: Flow<Any?>) {
    /**
     * Suspends until source completes, forwarding each o0_2 as its B() result.
     */
    suspend fun invoke(collector: FlowCollector<String>) =
        source.collect(FavoriteFlowCollector2(collector))
}
