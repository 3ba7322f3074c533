package cc.topop.sellevan.ui.eggcabinet.view.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoriteFlow3(private val source: Flow<Any?>) {
    /**
     * Completes when source does; each item reaches collector as await() of a Deferred.
     */
    suspend fun invoke(collector: FlowCollector<String>) =
        source.collect(FavoriteFlowCollector3(collector))
}
