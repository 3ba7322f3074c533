package cc.topop.sellevan.ui.base.view.fragment.core

import cc.topop.sellevan.common.mvi_core.UIEvent

sealed class BaseGachaRecyFmEvent : UIEvent {
    /**
     * Favourites (isCancel = false) or unfavourites the machine id of the given source type, shown
     * at position in the list.
     */
    data class GachaFavoriteEvent(
        val id: Long,
        val position: Int,
        val type: Int,
        val isCancel: Boolean
    ) : BaseGachaRecyFmEvent()
}
