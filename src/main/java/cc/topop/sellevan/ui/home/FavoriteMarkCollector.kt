package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.Box
import cc.topop.sellevan.bean.responsebean.DescribeMachineContainer
import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Copies the favourite flags of the described boxes onto the matching boxes (by id) of a refresh
 * response, then hands the response on downstream.
 */
class FavoriteMarkCollector(
    private val downstream: FlowCollector<OuQiRecommendResponse>,
    private val response: OuQiRecommendResponse,
    private val boxes: List<Box>
) : FlowCollector<DescribeMachineContainer> {
    override suspend fun emit(value: DescribeMachineContainer) {
        value.boxes.forEach { described ->
            boxes.filter { it.id == described.id }.forEach { box ->
                box.is_favorite = described.is_favorite
                box.favorite = described.favorite
            }
        }
        downstream.emit(response)
    }
}
