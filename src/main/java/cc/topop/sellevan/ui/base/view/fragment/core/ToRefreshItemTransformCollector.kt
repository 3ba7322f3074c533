/*
 * For each response, fetches classify descriptions for its boxes and passes them, together with
 * the response, to FavoriteMergingCollector. Each emit suspends until that inner flow finishes, so
 * responses are handled one at a time.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import androidx.lifecycle.viewModelScope
import cc.topop.sellevan.bean.requestbean.ClassifyDescRequestBean
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.data.http.getClassifyDesc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

internal class ToRefreshItemTransformCollector(
    private val downstream: FlowCollector<YiFanResponse>,
    private val model: BaseOqsRecyFmViewModel,
) : FlowCollector<YiFanResponse> {
    override suspend fun emit(value: YiFanResponse) {
        // 按盒子 id 请求分类描述，结果与当前响应一起交给下游
        val ids = value.boxes.map { it.id }
        // The request runs in viewModelScope; an empty box list still produces a request bean with
        // an empty id list.
        val requestClassifyDesc = getClassifyDesc(
            model.viewModelScope,
            ClassifyDescRequestBean().apply { this.ids = ids.toMutableList() }
        )
        // flowOn moves only the builder block to IO; collection into FavoriteMergingCollector
        // stays in the caller's context.
        val flow =
            flow(
                ToRefreshItemLambdaFlow(flowOf(requestClassifyDesc))::invoke
            ).flowOn(Dispatchers.IO)
        flow.collect(FavoriteMergingCollector(downstream, value))
    }
}
