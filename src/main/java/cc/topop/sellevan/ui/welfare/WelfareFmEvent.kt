package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.common.mvi_core.UIEvent

sealed class WelfareFmEvent : UIEvent {
    /** Loads the user info and the recommended lucky list. */
    object GetListEvent : WelfareFmEvent()

    /** Reloads the user info only. */
    object GetMeInfoEvent : WelfareFmEvent()

    /** Exchanges points for goodsId. */
    data class ExchangeEvent(val goodsId: Int, val token: String) : WelfareFmEvent()

    /** Favourites (isFavorite) or unfavourites a yifan box. */
    data class FavoriteEvent(val boxId: Long, val isFavorite: Boolean) : WelfareFmEvent()

    /** Loads the next (isRefresh) or first page of a classify's box list. */
    data class BoxListEvent(val classifyId: Int?, val isRefresh: Boolean) : WelfareFmEvent()

    /** Loads a given page of a classify's box list. */
    data class ClassifyEvent(val page: Int, val classifyId: Int?) : WelfareFmEvent()
}
