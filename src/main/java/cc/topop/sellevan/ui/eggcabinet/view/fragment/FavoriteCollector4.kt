/*
 * On each emission, posts a MachineRefreshUpdate view state built from the stored favorite event
 * and ignores the emitted string.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import kotlinx.coroutines.flow.FlowCollector

class FavoriteCollector4(
    private val model: CabinetFmViewModel,
    private val eggFavoriteEvent: CabinetFmEvent.EggFavorite
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        model.setViewState(
            CabinetFmViewModel.MachineRefreshUpdate(
                eggFavoriteEvent
            )
        )
    }
}
