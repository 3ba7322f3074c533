/*
 * The events the cabinet tab sends. Data classes carry query maps, ids, flags and list positions,
 * while objects carry nothing.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import cc.topop.sellevan.common.mvi_core.UIEvent

/** What the cabinet tab asks of [CabinetFmViewModel]. */
sealed class CabinetFmEvent : UIEvent {
    /**
     * map holds the query parameters of the cabinet request.
     */
    data class LoadCabinet(val map: HashMap<String, String>) : CabinetFmEvent()
    data class RefreshCabinet(val map: HashMap<String, String>) : CabinetFmEvent()
    object LoadRecommend : CabinetFmEvent()
    object RefreshRecommend : CabinetFmEvent()
    data class ChangeRecomPage(val page: Int) : CabinetFmEvent()
    /**
     * position is the list row whose protect flag changed.
     */
    data class ChangeEggProtect(val id: Long, val protect: Boolean, val position: Int) : CabinetFmEvent() {
        /**
         * eggId is only another name for id.
         */
        val eggId: Long get() = id
    }
    data class RequestDetail(val id: Long, val position: Int) : CabinetFmEvent()
    /**
     * position is the row the toggle applies to, and sourceType travels with the id.
     */
    data class ToggleFavorite(val id: Long, val isFavorite: Boolean, val sourceType: Int, val position: Int) : CabinetFmEvent()
    object LoadMachineShopList : CabinetFmEvent()
    /** A favourite toggled on a cabinet recommendation; handled as ToggleFavorite. */
    data class EggFavorite(val id: Long, val isFavorite: Boolean, val sourceType: Int, val position: Int) : CabinetFmEvent() {
        /**
         * Copies all four fields, in the same order, into a ToggleFavorite, so an EggFavorite can
         * be stored as a machineAction.
         */
        fun toToggle() = ToggleFavorite(id, isFavorite, sourceType, position)
    }
    data class ToFavorite(val id: Long, val isFavorite: Boolean, val sourceType: Int, val position: Int) : CabinetFmEvent()
}
