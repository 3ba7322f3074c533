/*
 * Generic collector that loads each request source it receives and forwards the loaded value to
 * the downstream collector.
 */
package cc.topop.sellevan.ui.home

import kotlinx.coroutines.flow.FlowCollector
import cc.topop.sellevan.ui.home.RequestSource

class RequestSourceCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<RequestSource<T>> {
    override suspend fun emit(value: RequestSource<T>) {
        downstream.emit(value.load())
    }
}
