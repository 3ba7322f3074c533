package cc.topop.sellevan.ui.base.view.fragment.core

import cc.topop.sellevan.bean.responsebean.YiFanResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every item collected from upstream is passed through ToRefreshItemCollector, which writes to
 * this collector with the model.
 */
inline suspend fun FlowCollector<YiFanResponse>.toRefreshItemTransform(
    upstream: Flow<YiFanResponse>,
    model: BaseOqsRecyFmViewModel
) {
    upstream.collect(ToRefreshItemCollector(this,model))
}
