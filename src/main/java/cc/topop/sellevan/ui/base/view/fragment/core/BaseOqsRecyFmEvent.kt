package cc.topop.sellevan.ui.base.view.fragment.core

import cc.topop.sellevan.common.mvi_core.UIEvent

sealed class BaseOqsRecyFmEvent : UIEvent {
    /** Toggles the favourite of box id; isFavorite is its current flag. */
    data class LoadItemEvent(val id: Long, val isFavorite: Boolean) : BaseOqsRecyFmEvent()

    /** Reloads the favourite flags of the boxes shown. */
    data class RefreshItemsEvent(val ids: ArrayList<Long>) : BaseOqsRecyFmEvent()
}
