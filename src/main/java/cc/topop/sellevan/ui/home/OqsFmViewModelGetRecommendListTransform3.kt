/*
 * Builds the recommend request from a pair of YiFanResponse values. The box ids of both are merged
 * into one ClassifyDescRequestBean and getOuQiRecommend is called. The pair's machine lists are
 * then rewritten from the reply before the reply is passed to outFlow.
 */
package cc.topop.sellevan.ui.home

import androidx.lifecycle.viewModelScope
import cc.topop.sellevan.bean.requestbean.ClassifyDescRequestBean
import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.data.http.getOuQiRecommend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flowOf

private suspend fun OqsFmViewModel.recommendListTransform3(
    outFlow: kotlinx.coroutines.flow.FlowCollector<OuQiRecommendResponse>, pair: kotlin.Pair<YiFanResponse, YiFanResponse>
) {
    //合并数据
    val ids = ArrayList<Long>()
    // The first response's box ids come before the second's. Duplicates are kept, and an empty box
    // list adds nothing.
    pair.first.boxes.forEach { box ->
        ids.add(box.id)
    }
    pair.second.boxes.forEach { box ->
        ids.add(box.id)
    }
    val requestData = ClassifyDescRequestBean().apply {
        this.ids = ids
    }

    flowOf(getOuQiRecommend(viewModelScope, requestData)).asFlow() //网络请求在其他线程
        .flowOn(Dispatchers.IO)
        .collect(object : FlowCollector<OuQiRecommendResponse> {
            override suspend fun emit(response: OuQiRecommendResponse) {
                pair?.let {
                    val holdResponsePair = it
                    // The reply's newGoodsJoinMachineAcceList is converted and set on both
                    // responses of the pair. Each box's own list is converted using its useRmblot
                    // flag, and the pair objects are changed in place.
                    holdResponsePair.first?.newGoodsJoinMachineAcceList = getMachineAcceConvertList(response.newGoodsJoinMachineAcceList)
                    holdResponsePair.first?.boxes?.forEach {
                        it.goodsJoinMachineAcceList = getMachineAcceConvertList(it.goodsJoinMachineAcceList, it.useRmblot)
                    }

                    holdResponsePair.second?.newGoodsJoinMachineAcceList = getMachineAcceConvertList(response.newGoodsJoinMachineAcceList)
                    holdResponsePair.second?.boxes?.forEach {
                        it.goodsJoinMachineAcceList = getMachineAcceConvertList(it.goodsJoinMachineAcceList, it.useRmblot)
                    }

                }
                // outFlow receives the recommend reply, not the updated pair.
                outFlow.emit(response)
            }
        })

}
