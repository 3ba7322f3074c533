/*
 * For each list response, requests descriptions for all its box ids and hands that result, with
 * the response, to FavoriteMergeCollector, which emits downstream. emit suspends until that inner
 * flow finishes, so responses are handled one at a time.
 */
package cc.topop.sellevan.ui.welfare

import androidx.lifecycle.viewModelScope
import cc.topop.sellevan.bean.requestbean.ClassifyDescRequestBean
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.data.http.getClassifyDesc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class ToGetListTransformCollector(
    private val collector: FlowCollector<YiFanResponse>,
    private val welfareViewModel: WelfareFmViewModel
) : FlowCollector<YiFanResponse> {
    override suspend fun emit(value: YiFanResponse) {
        // Keeps box order: boxes 5 then 9 give [5, 9], and an empty box list still builds a
        // request with an empty id list.
        val ids = mutableListOf<Long>()
        value.boxes.forEach {
            ids.add(it.id)
        }
        val describeFlow = ToGetListAsFlow(
            flowOf(
                getClassifyDesc(
                    welfareViewModel.viewModelScope,
                    ClassifyDescRequestBean().apply {
                        this.ids = ids
                    }
                )
            )
        ).asFlow().flowOn(Dispatchers.IO)
        describeFlow.collect(FavoriteMergeCollector(collector, value))
    }
}
