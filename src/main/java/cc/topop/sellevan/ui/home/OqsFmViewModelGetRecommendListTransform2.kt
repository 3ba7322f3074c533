package cc.topop.sellevan.ui.home

import androidx.lifecycle.viewModelScope
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.data.http.getYiFanList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flowOf

private suspend fun OqsFmViewModel.recommendListTransform2(
    outFlow: kotlinx.coroutines.flow.FlowCollector<kotlin.Pair<cc.topop.sellevan.bean.responsebean.YiFanResponse, cc.topop.sellevan.bean.responsebean.YiFanResponse>>, previous: cc.topop.sellevan.bean.responsebean.YiFanResponse
) {
    // The page comes from getPage() when the request is built, so it follows whatever page state
    // the view model holds then.
    val collectFlow = flowOf(getYiFanList(viewModelScope, page)).asFlow()
    collectFlow //网络请求在其他线程
        .flowOn(Dispatchers.IO)
        .collect(object : FlowCollector<YiFanResponse> {
            override suspend fun emit(value: YiFanResponse) {
                // Each list response is paired with the earlier response previous, with previous first and value
                // second, which is the order recommendListTransform3 relies on.
                kotlin.Pair(previous, value).let {
                    outFlow.emit(it)
                }
            }
        })

}
