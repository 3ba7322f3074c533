/*
 * Awaits each deferred exchange response from the source in order and emits its result through the
 * receiving collector.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.base.BaseBeanNoData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BaseBeanNoData>.forwardExchange(source: Flow<Deferred<BaseBeanNoData>>) {
    source.collect(DeferredCollector(this))
}
