/*
 * Collects a flow of Deferred strings and forwards each awaited result, in order, into the given
 * collector.
 */
package cc.topop.sellevan.ui.welfare

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun handleEventAsFlow(
    transform: Flow<Deferred<String>>,
    collector: FlowCollector<String>
) {
    transform.collect(AsFlow3Collector(collector))
}
