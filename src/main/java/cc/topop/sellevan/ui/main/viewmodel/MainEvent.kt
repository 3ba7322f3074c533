package cc.topop.sellevan.ui.main.viewmodel

import cc.topop.sellevan.common.mvi_core.UIEvent

sealed class MainEvent : UIEvent {
    /** Loads the logged-in user's data and starts watching logins. */
    object Init : MainEvent()

    /** Reloads the unread notification total. */
    object TotalNotify : MainEvent()
}
