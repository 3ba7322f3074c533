/*
 * Adds classify descriptions to each recommend response before passing it on. For every response,
 * the boxes from all of its blocks are gathered together with their ids. A classify description
 * request is then made for those ids, and its deferred result is awaited on IO. That result, the
 * original response and the boxes are handed to FavoriteMarkCollector with the downstream
 * collector. Responses are handled one at a time, because each emit suspends until this chain
 * finishes.
 */
package cc.topop.sellevan.ui.home

import androidx.lifecycle.viewModelScope
import cc.topop.sellevan.bean.requestbean.ClassifyDescRequestBean
import cc.topop.sellevan.bean.responsebean.Box
import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import cc.topop.sellevan.data.http.getClassifyDesc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class RefreshTransformBlock(
    private val source: Flow<OuQiRecommendResponse>,
    private val viewModel: OqsFmViewModel,
) {
    suspend operator fun invoke(downstream: FlowCollector<OuQiRecommendResponse>) {
        source.collect(object : FlowCollector<OuQiRecommendResponse> {
            override suspend fun emit(value: OuQiRecommendResponse) {
                // ids and boxes stay parallel: blocks [[a, b], [c]] give boxes [a, b, c] and ids
                // [a.id, b.id, c.id]. With no boxes, the request is still made with an empty id
                // list.
                val ids = mutableListOf<Long>()
                val boxes = mutableListOf<Box>()
                value.blocks.forEach { block ->
                    block.list.forEach { box ->
                        boxes.add(box)
                        ids.add(box.id)
                    }
                }
                val refreshDeferred = flowOf(
                    getClassifyDesc(viewModel.viewModelScope,
                        ClassifyDescRequestBean().apply { this.ids = ids })
                )
                // Await the deferred request and pass its result on
                val classifyDescFlow = flow {
                    refreshDeferred.collect(RefreshAsFlowCollector(this))
                }
                    .flowOn(Dispatchers.IO)
                classifyDescFlow.collect(
                    FavoriteMarkCollector(
                        downstream = downstream,
                        response = value,
                        boxes = boxes
                    )
                )
            }
        })
    }
}
