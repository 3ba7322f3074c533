package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.common.mvi_core.UIEvent

sealed class CostDetailEvent : UIEvent {
    /** Loads the first (more = false) or next page of the energy details. */
    data class EnergyDetailEvent(val more: Boolean) : CostDetailEvent()

    /** Loads the first (more = false) or next page of the cookie details. */
    data class CookieDetailEvent(val more: Boolean) : CostDetailEvent()

    /** Loads the first (more = false) or next page of the coin details of a month (type, the date) and action (filter). */
    data class CoinDetailEvent(val more: Boolean, val type: String, val filter: String?) : CostDetailEvent()
}
