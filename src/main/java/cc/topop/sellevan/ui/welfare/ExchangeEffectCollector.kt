/*
 * Turns each exchange response collected from the flow into a ResultUpdate state change on the
 * welfare view model.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.base.BaseBeanNoData
import kotlinx.coroutines.flow.FlowCollector

internal class ExchangeEffectCollector(
    private val model: WelfareFmViewModel
) : FlowCollector<BaseBeanNoData> {
    override suspend fun emit(value: BaseBeanNoData) {
        model.updateState(ResultUpdate(value))
    }
}
