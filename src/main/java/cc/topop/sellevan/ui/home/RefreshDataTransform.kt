/*
 * Awaits every deferred recommend response from the upstream and emits it through this collector
 * in turn.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 刷新数据
 */
internal suspend inline fun FlowCollector<OuQiRecommendResponse>.refreshDataTransform(
    upstream: Flow<Deferred<OuQiRecommendResponse>>
) {
    val collector = RefreshDataCollector(this)
    // Does not return until the upstream finishes, and a failed response ends it.
    upstream.collect(collector)
}
