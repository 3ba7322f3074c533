/*
 * Copies the favourite flags of each fetched box onto the box with the same id in an existing
 * response, then emits that response downstream.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import cc.topop.sellevan.bean.responsebean.DescribeMachineContainer
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteMergingCollector(
    private val collector: FlowCollector<YiFanResponse>,
    private val response: YiFanResponse
) :
    FlowCollector<DescribeMachineContainer> {
    /**
     * Mutates response in place. Fetched ids with no matching box are skipped, and only the first
     * match is updated. The response is emitted once, after every box is processed.
     */
    override suspend fun emit(value: DescribeMachineContainer) {
        value.boxes.forEach { result ->
            response.boxes.firstOrNull { box ->
                box.id == result.id
            }.apply {
                this?.isFavorite = result.is_favorite
                this?.favorite = result.favorite
            }
        }
        collector.emit(response)
    }
}
