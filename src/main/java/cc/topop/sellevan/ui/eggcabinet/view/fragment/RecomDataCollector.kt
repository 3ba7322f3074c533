/*
 * Casts each value to LocalMachineList and turns it into a view state on CabinetFmViewModel,
 * moving the recommendation page counter. An update restores recomPage from prevRecomPage.
 * Otherwise the page advances and isMore picks the filtered or default state.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import cc.topop.sellevan.bean.responsebean.LocalMachineList
import kotlinx.coroutines.flow.FlowCollector

internal class RecomDataCollector<T>(
    private val isUpdate: Boolean,
    private val model: CabinetFmViewModel,
    private val isMore: Boolean,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException when T is not LocalMachineList.
        val list = value as LocalMachineList
        if (isUpdate) {
            model.recomPage = model.prevRecomPage
            model.setViewState(CabinetFmViewModel.ListStateUpdate(list))
        } else {
            model.recomPage++
            if (isMore) {
                model.setViewState(CabinetFmViewModel.FilteredListStateUpdate(list))
            } else {
                model.setViewState(CabinetFmViewModel.DefaultListStateUpdate(list))
            }
        }
    }
}
