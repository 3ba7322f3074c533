package cc.topop.sellevan.ui.gacha.view

import cc.topop.sellevan.common.mvi_core.UIEvent

sealed class GachaRecomdFmEvent : UIEvent {
    /** Reloads the header and the first page of the list. */
    data class Refresh(val id: Int?, val sourceType: Int?, val params: HashMap<String, String>?) : GachaRecomdFmEvent()

    /** Loads the next page of the list. */
    data class LoadMore(val id: Int?, val sourceType: Int?, val params: HashMap<String, String>?) : GachaRecomdFmEvent()
}
