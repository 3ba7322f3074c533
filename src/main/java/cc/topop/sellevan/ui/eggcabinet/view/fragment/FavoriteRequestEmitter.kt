/*
 * Each value the upstream sends becomes a MachineSelectUpdate view state built from the stored
 * ToFavorite event; the value itself is discarded.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import kotlinx.coroutines.flow.FlowCollector

class FavoriteRequestEmitter<T>(private val model: CabinetFmViewModel, private val event: CabinetFmEvent.ToFavorite) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        model.setViewState(
            CabinetFmViewModel.MachineSelectUpdate(
                event
            )
        )
    }
}
