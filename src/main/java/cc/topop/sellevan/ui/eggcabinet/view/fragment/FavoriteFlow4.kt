package cc.topop.sellevan.ui.eggcabinet.view.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoriteFlow4(private val source: Flow<Any?>) {
    /**
     * Returns once source completes, mapping each Deferred through await().
     */
    suspend fun invoke(collector: FlowCollector<String>) =
        source.collect(FavoriteFlowCollector4(collector))
}
