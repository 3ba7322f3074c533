/*
 * Each emission, whatever its text, applies a StateUpdateD built from the stored favorite event to
 * the fragment model.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import kotlinx.coroutines.flow.FlowCollector

class ToRequestCollector(
    private val fragmentModel: BaseGachaRecyFmViewModel,
    private val event: BaseGachaRecyFmEvent.GachaFavoriteEvent
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragmentModel.updateState(StateUpdateD(event))

    }


}
