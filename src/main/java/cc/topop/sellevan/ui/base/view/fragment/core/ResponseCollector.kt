/*
 * Hands every response emitted by the request flow to the owner model, wrapped in
 * SetResponseStateLambda, as new state.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import cc.topop.sellevan.bean.responsebean.YiFanResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ResponseCollector(
    private val model: BaseOqsRecyFmViewModel,
) : FlowCollector<YiFanResponse> {
    override suspend fun emit(value: YiFanResponse) =
        model.setState(SetResponseStateLambda(value))
}
