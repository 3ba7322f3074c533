/*
 * Forwards each emitted YiFanResponse to the welfare view model, wrapped in SetYiFanResponseState,
 * with one updateState call per emission.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.responsebean.YiFanResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ResultCollector(
    private val model: WelfareFmViewModel,
) : FlowCollector<YiFanResponse> {
    override suspend fun emit(value: YiFanResponse) {
        model.updateState(SetYiFanResponseState(value))
    }
}
