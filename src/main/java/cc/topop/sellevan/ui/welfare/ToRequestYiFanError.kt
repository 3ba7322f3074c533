package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.common.mvi_core.BasePageEffect
import kotlin.Result

internal class ToRequestYiFanError(
    private val isShowLoading: Boolean,
    private val modelResult: Result<BaseViewModel<UIState, UIEvent>>,
) {
    /**
     * Called from onCompletion, so despite its name it closes the loading cover after every
     * finished request, including successful ones; the error effect is ToRequestYiFanException's.
     */
    fun show() {
        if (isShowLoading) {
            modelResult.getOrNull()?.setEffect(BasePageEffect.CloseLoading)
        }
    }
}
