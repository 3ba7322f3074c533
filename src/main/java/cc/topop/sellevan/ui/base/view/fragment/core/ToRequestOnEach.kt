/*
 * Start action that asks the page to show its loading indicator before the request flow runs.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.common.mvi_core.BasePageEffect
import kotlinx.coroutines.flow.FlowCollector

internal class ToRequestOnEach(
    private val isShowLoading: Boolean,
    private val mModel: Result<BaseViewModel<UIState, UIEvent>>,
) {

    @Suppress("UNUSED_PARAMETER")
    suspend fun invoke(
        collector: FlowCollector<YiFanResponse>,
    ) {
        // It is passed to onStart, so it fires once per collection, not once per item; nothing
        // happens if the model cast failed.
        if (isShowLoading) mModel.getOrNull()?.setEffect(BasePageEffect.ShowLoading)
    }

}
