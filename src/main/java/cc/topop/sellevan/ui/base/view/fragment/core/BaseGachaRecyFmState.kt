package cc.topop.sellevan.ui.base.view.fragment.core

import cc.topop.sellevan.common.mvi_core.UIState

/** State of BaseGachaRecyFmViewModel: the last favourite change that succeeded. */
data class BaseGachaRecyFmState(
    val favoriteState: BaseGachaRecyFmEvent.GachaFavoriteEvent?
) : UIState() {

    fun withEvent(event: BaseGachaRecyFmEvent.GachaFavoriteEvent): BaseGachaRecyFmState =
        copy(favoriteState = event)
}
