package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.AchieveFloatIcon
import cc.topop.sellevan.bean.responsebean.HomeConfig
import cc.topop.sellevan.bean.responsebean.YiFanHeadResponse
import cc.topop.sellevan.common.mvi_core.UIState

/** State of HomeFmViewModel: the banner header, the achievement float icon and the home configs. */
data class HomeState(
    val banner: YiFanHeadResponse?,
    val achieveFloatIcon: AchieveFloatIcon?,
    val configs: HomeConfig?
) : UIState()
