package cc.topop.sellevan.ui.mine.myinfo.view

import cc.topop.sellevan.common.mvi_core.UIEvent

sealed class MineFmEvent : UIEvent {
    /** Loads the user, the unread messages and the vip card. */
    object LoadInfo : MineFmEvent()

    /** Loads the function menu. */
    object LoadMenu : MineFmEvent()
}
