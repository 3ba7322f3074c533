/*
 * Awaits each Deferred user and forwards the result downstream, null included; a failed Deferred
 * rethrows from await into the flow.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.responsebean.User
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

class ToGetmeInfoAsFlowCollector(
    private val collector: FlowCollector<User?>
) : FlowCollector<Deferred<User?>> {
    override suspend fun emit(value: Deferred<User?>) {
        collector.emit(value.await())
    }
}
