package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.data.http.RequestErrorEffect
import kotlin.Result

internal class ToRequestUserError(
    private val isShowLoading: Boolean,
    private val modelResult: Result<BaseViewModel<UIState, UIEvent>>,
) {
    /**
     * Runs from onCompletion, so despite its name it also fires after a successful request, not
     * only after a failure.
     */
    fun show() {
        if (isShowLoading) {
            modelResult.getOrNull()?.setEffect(RequestErrorEffect)
        }
    }
}
