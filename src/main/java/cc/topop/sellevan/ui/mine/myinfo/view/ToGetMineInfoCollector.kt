/*
 * Receives each OuCardResponse a flow emits and applies it to the view model as a SetOuCardState.
 */
package cc.topop.sellevan.ui.mine.myinfo.view

import cc.topop.sellevan.bean.responsebean.OuCardResponse
import kotlinx.coroutines.flow.FlowCollector

class ToGetMineInfoCollector(private val mModel: MineFmViewModel) : FlowCollector<OuCardResponse> {
    override suspend fun emit(value: OuCardResponse) {
        mModel.applyState(SetOuCardState(value))
    }
}
