package cc.topop.sellevan.ui.yifan.ouqi.view

import cc.topop.sellevan.common.mvi_core.UIEvent

sealed class OqsCommonFmEvent : UIEvent {
    /** Loads the first page (loadMore = false) or the next page of the list with these filters. */
    data class LoadPageEvent(val loadMore: Boolean, val params: HashMap<String, String>) : OqsCommonFmEvent()
}
