package cc.topop.sellevan.ui.gacha.view

import cc.topop.sellevan.bean.responsebean.RecommendCombineResponseBean
import cc.topop.sellevan.bean.responsebean.HomeRecommendResponse
import cc.topop.sellevan.common.mvi_core.UIState

/**
 * State of GachaRecomdFmViewModel: the header recommend, a refreshed list (recommend) and a
 * loaded-more page (combine).
 */
data class GachaRecomdFmState(
    val header: HomeRecommendResponse?,
    val recommend: RecommendCombineResponseBean?,
    val combine: RecommendCombineResponseBean?
) : UIState()
