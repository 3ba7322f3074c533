package cc.topop.sellevan.ui.yifan.ouqi.view

import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import cc.topop.sellevan.common.mvi_core.UIState

/** State of OqsCommonFmViewModel: the refreshed first page (list) and the last loaded-more page (response). */
data class OqsCommonFmState(
    val list: OuQiRecommendResponse?,
    val response: OuQiRecommendResponse?
) : UIState()
