package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.responsebean.YiFanResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the wrapped flow through an AsFlowCollector that wraps the given collector, so values
 * reach it only by way of that wrapper.
 */
internal class ToGetListAsFlow(
    private val thisTransform: Flow<YiFanResponse>,
) {
    suspend operator fun invoke(
        collector: FlowCollector<YiFanResponse>
    ) {
        thisTransform.collect(AsFlowCollector(collector))
    }
}
