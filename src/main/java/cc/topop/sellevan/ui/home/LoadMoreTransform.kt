/*
 * Turns each YiFanResponse page into an OuQiRecommendResponse and emits it to the given collector.
 * For each page it gathers the box ids, awaits their category descriptions, and writes each box's
 * category into that box. Pages are handled one after another, because the inner collect suspends
 * until its page is emitted.
 */
package cc.topop.sellevan.ui.home

import androidx.lifecycle.viewModelScope
import cc.topop.sellevan.bean.requestbean.ClassifyDescRequestBean
import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.data.http.requestClassifyDesc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform

suspend fun OqsFmViewModel.loadMoreTransform(
    viewModelCollector: Flow<YiFanResponse>,
    collector: FlowCollector<OuQiRecommendResponse>
) {
    viewModelCollector.collect {
        val response = it
        val tIds = ArrayList<Long>()
        response.boxes.forEach { box -> tIds.add(box.id) }
        // The classify request is deferred; it is awaited inside the flow
        flowOf(requestClassifyDesc(viewModelScope, ClassifyDescRequestBean().apply { ids = tIds }))
            .transform { emit(it.await()) }
            .flowOn(Dispatchers.IO)
            .collect { res ->
                val classfiyMap = res.let {
                    // If a box_id appears more than once, associate keeps the last category_id for
                    // it.
                    it.associate { descItem ->
                        descItem.box_id to descItem.category_id
                    }
                }
                // apply changes each box in place, so the boxes of the source response also get
                // their categories, and boxes without a description get null.
                val boxesNew = response.boxes.map { box ->
                    box.apply {
                        OpenBoxCategory = classfiyMap[box.id]
                    }
                }
                // Paging values go into differently named slots, for example current_page into
                // banners and per_page into meta_.
                OuQiRecommendResponse(
                    listOf(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    auction_list = boxesNew,
                    banners = response.current_page,
                    now_server_time = response.last_page,
                    gashapon_list = response.total,
                    meta_ = response.per_page
                ).let {
                    collector.emit(it)
                }
            }
    }
}
