/*
 * Wraps a flow of Deferred users as a cold flow of their awaited values, in order.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.responsebean.User
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ToGetmeInfoAsFlow(
    private val deferredFlow: Flow<Deferred<User?>>
) {
    fun asFlow() = flow { deferredFlow.collect(ToGetmeInfoAsFlowCollector(this)) }
}
