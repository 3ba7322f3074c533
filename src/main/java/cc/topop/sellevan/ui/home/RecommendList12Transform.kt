/*
 * Re-emits an upstream of deferred containers as awaited values through this collector.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.DescribeMachineContainer
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 推荐列表12
 */
internal suspend inline fun FlowCollector<DescribeMachineContainer>.recommendList12Transform(
    upstream: Flow<Deferred<DescribeMachineContainer>>
) {
    val collector = RecommendList12Collector(this)
    // Suspends until the upstream finishes, and one failed result ends the collection.
    upstream.collect(collector)
}
