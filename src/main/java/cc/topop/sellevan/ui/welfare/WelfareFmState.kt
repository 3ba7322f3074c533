package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.bean.responsebean.WelfareListResponse
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.common.mvi_core.UIState

/**
 * State of WelfareFmViewModel; each request result replaces its own field through the reducers
 * (BoxListUpdate, UserUpdate, ...).
 */
data class WelfareFmState(
    val user: User? = null,
    val boxList: WelfareListResponse? = null,
    val classifyList: WelfareListResponse? = null,
    val recommendList: WelfareListResponse? = null,
    val favorite: WelfareFmEvent.FavoriteEvent? = null,
    val result: BaseBeanNoData? = null,
    val yiFan: YiFanResponse? = null
) : UIState()
