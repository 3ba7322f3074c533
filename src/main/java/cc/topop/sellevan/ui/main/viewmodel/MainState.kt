package cc.topop.sellevan.ui.main.viewmodel

import cc.topop.sellevan.bean.responsebean.NoobConfig
import cc.topop.sellevan.common.mvi_core.UIState

/**
 * State of MainViewModel: the new-user prize config, the toy-cabinet count and the unread
 * notification total.
 */
data class MainState(
    val noobConfig: NoobConfig? = null,
    val toyCabinetCount: Int = 0,
    val totalUnReadCount: Int = 0
) : UIState()
