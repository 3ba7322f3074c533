/*
 * Turns a HotIdsResponse into YiFanResponse values: its hots ids go into a
 * ClassifyDescRequestBean, getYiFanByIds is called, and each result is forwarded to outFlow.
 */
package cc.topop.sellevan.ui.home

import androidx.lifecycle.viewModelScope
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.data.http.getYiFanByIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flowOf

private suspend fun OqsFmViewModel.recommendListTransform1(
    outFlow: kotlinx.coroutines.flow.FlowCollector<cc.topop.sellevan.bean.responsebean.YiFanResponse>, result: cc.topop.sellevan.bean.responsebean.HotIdsResponse
) {
    val requestData = cc.topop.sellevan.bean.requestbean.ClassifyDescRequestBean().apply {
        ids = result.hots
    }
    // getYiFanByIds runs while this flow is being built, in the caller's context, and flowOn moves
    // only the upstream of collect to IO.
    val collectFlow = flowOf(getYiFanByIds(viewModelScope, requestData)).asFlow()
    collectFlow //网络请求在其他线程
        .flowOn(Dispatchers.IO)
        .collect(object : FlowCollector<YiFanResponse> {
            override suspend fun emit(value: YiFanResponse) {
                outFlow.emit(value)
            }
        })
}
