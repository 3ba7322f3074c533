/*
 * Re-emits an upstream of deferred responses as plain values through this collector, one at a
 * time.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.YiFanResponse
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 推荐列表8
 */
internal suspend inline fun FlowCollector<YiFanResponse>.recommendList8Transform(
    upstream: Flow<Deferred<YiFanResponse>>
) {
    val collector = RecommendList8Collector(this)
    // Suspends until the upstream ends, and a failed response stops it.
    upstream.collect(collector)
}
