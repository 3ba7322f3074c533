/*
 * Collects a flow of Deferred WelfareListResponse values through AsFlow4Collector, which awaits
 * each one in turn and forwards the result to the given collector.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.responsebean.WelfareListResponse
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun handleEventAsFlow4(
    transform: Flow<Deferred<WelfareListResponse>>,
    collector: FlowCollector<WelfareListResponse>
) {
    transform.collect(AsFlow4Collector(collector))
}
