/*
 * Awaits each deferred User from the source in order and emits it through the receiving collector.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.responsebean.User
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<User>.forwardUsers(source: Flow<Deferred<User>>) {
    source.collect(DeferredUserCollector(this))
}
