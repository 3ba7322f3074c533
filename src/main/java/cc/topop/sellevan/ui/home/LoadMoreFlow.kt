/*
 * Collects a stream of request sources, loads each one in turn and emits every result to the
 * receiving collector, so the loads run one after another.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.YiFanResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import cc.topop.sellevan.ui.home.RequestSource

internal suspend fun FlowCollector<YiFanResponse>.collectLoadMore(
    transform: Flow<RequestSource<YiFanResponse>>
) {
    transform.collect(object : FlowCollector<RequestSource<YiFanResponse>> {
        override suspend fun emit(value: RequestSource<YiFanResponse>) {
            // If load throws, the exception ends the whole collection.
            value.load().let { this@collectLoadMore.emit(it) }
        }
    })
}
