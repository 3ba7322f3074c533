/*
 * Forwards each received value as a YiFanResponse after copying favorite flags onto the held
 * response's matching boxes in place, so successive emits accumulate.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.responsebean.DescribeMachineContainer
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import kotlinx.coroutines.flow.FlowCollector

class FavoriteMergeCollector<T>(
        private val collector: FlowCollector<YiFanResponse>,
        private val response: YiFanResponse
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Unchecked cast: a value that isn't a DescribeMachineContainer throws ClassCastException
        // here.
        mergeFavorites(value as DescribeMachineContainer)
    }

    // copies the favorite flags of each machine onto the box with the same id, then emits a new response
    private suspend fun mergeFavorites(data: DescribeMachineContainer) {
        for (machine in data.boxes) {
            // Machines with no box of the same id are skipped; with duplicate ids only the first
            // box is updated.
            val box = response.boxes.firstOrNull {
                it.id == machine.id
            }
            if (box != null) {
                box.is_favorite = machine.is_favorite
                box.favorite = machine.favorite
            }
        }

        val boxes = YiFanResponse().apply {
            this.boxes = response.boxes
        }

        collector.emit(boxes)
    }
}
