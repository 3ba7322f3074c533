package cc.topop.sellevan.ui.home

import cc.topop.sellevan.common.mvi_core.UIEvent

sealed class RecommendEvent : UIEvent {
    /** Reloads the banner and the first page. */
    object RefreshEvent : RecommendEvent()

    /** Loads the next page. */
    object LoadMoreEvent : RecommendEvent()
}
