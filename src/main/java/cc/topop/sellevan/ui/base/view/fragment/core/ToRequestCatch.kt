/*
 * Completion action that closes the loading indicator once the request flow ends.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.common.mvi_core.BasePageEffect
import kotlinx.coroutines.flow.FlowCollector

internal class ToRequestCatch(
    private val isShowLoading: Boolean,
    private val mModel: Result<BaseViewModel<UIState, UIEvent>>,
) {

    @Suppress("UNUSED_PARAMETER")
    suspend fun invoke(
        collector: FlowCollector<YiFanResponse>,
        cause: Throwable?,
    ) {
        // Runs whether the flow finished, failed or was cancelled, because cause is ignored; a
        // failed model Result yields null, so nothing is sent.
        if (isShowLoading) mModel.getOrNull()?.setEffect(BasePageEffect.CloseLoading)
    }

}
