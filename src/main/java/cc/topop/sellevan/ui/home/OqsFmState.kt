package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import cc.topop.sellevan.bean.responsebean.YiFanHeadResponse
import cc.topop.sellevan.common.mvi_core.UIState

/**
 * State of OqsFmViewModel: the banner header, the recommend list, and the refresh / load-more
 * pages the list reducers (SetRecommendResponse, SetLoadMoreResponse) store.
 */
data class OqsFmState(
    val banner: YiFanHeadResponse?,
    val recommend: OuQiRecommendResponse?,
    val recommendResponse: OuQiRecommendResponse?,
    val loadMoreResponse: OuQiRecommendResponse?
) : UIState()
