/*
 * Suspends on each incoming deferred User until it completes, then emits that User to the wrapped
 * downstream collector.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.responsebean.User
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

internal class DeferredUserCollector(
    private val downstream: FlowCollector<User>
) : FlowCollector<Deferred<User>> {
    override suspend fun emit(value: Deferred<User>) = downstream.emit(value.await())
}
