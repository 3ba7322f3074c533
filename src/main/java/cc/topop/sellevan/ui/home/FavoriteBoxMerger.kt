/*
 * Merges favorite flags from each collected container into a held response, matching boxes by id,
 * then emits that response's boxes downstream as a new recommend response.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.DescribeMachineContainer
import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteBoxMerger(
    private val collector: FlowCollector<OuQiRecommendResponse>,
    private val response: YiFanResponse
) : FlowCollector<DescribeMachineContainer> {

    override suspend fun emit(value: DescribeMachineContainer) {
        val container: DescribeMachineContainer = value

        // A machine with no matching id changes nothing, and if ids repeat, only the first box
        // found is updated.
        container.boxes.forEach { machine ->
            response.boxes.find { it.id == machine.id }
                ?.apply {
                    is_favorite = machine.is_favorite
                    favorite = machine.favorite
                }
        }

        collector.emit(OuQiRecommendResponse().apply { totalBoxes = response.boxes })
    }
}
