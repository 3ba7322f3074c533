package cc.topop.sellevan.ui.mine.myinfo.view

import cc.topop.sellevan.bean.responsebean.MineFunMenuData
import cc.topop.sellevan.bean.responsebean.NotifyMsgResponseBean
import cc.topop.sellevan.bean.responsebean.OuCardResponse
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.common.mvi_core.UIState

/** State of MineFmViewModel: the user, the unread messages, the vip card and the function menu. */
data class MineFmState(
    val user: User?,
    val notifyMsg: NotifyMsgResponseBean?,
    val ouCard: OuCardResponse?,
    val menu: ArrayList<MineFunMenuData>?
) : UIState()
