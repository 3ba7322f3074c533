/*
 * Turns a flow of Deferred machine descriptions into their awaited values for a downstream
 * collector.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.responsebean.DescribeMachineContainer
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

class ToGetListAsFlowCollector(
    private val collector: FlowCollector<DescribeMachineContainer?>
) : FlowCollector<Deferred<DescribeMachineContainer?>> {
    override suspend fun emit(value: Deferred<DescribeMachineContainer?>) {
        // Suspends until the Deferred finishes; a failed one rethrows here, and a null result is
        // passed on as is.
        collector.emit(value.await())
    }
}
