/*
 * Collects refresh request sources, loads each one and passes its container to the receiving
 * collector in arrival order. An exception from load ends the collection and reaches the caller.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.DescribeMachineContainer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import cc.topop.sellevan.ui.home.RequestSource

internal suspend fun FlowCollector<DescribeMachineContainer>.collectRefreshData(
    transform: Flow<RequestSource<DescribeMachineContainer>>
) {
    transform.collect(object : FlowCollector<RequestSource<DescribeMachineContainer>> {
        override suspend fun emit(value: RequestSource<DescribeMachineContainer>) {
            this@collectRefreshData.emit(value.load())
        }
    })
}
