package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.common.mvi_core.BasePageEffect

class ToGetmeInfoRequest(
    private val isShowLoading: Boolean,
    private val viewModelResult: Result<BaseViewModel<UIState,UIEvent>>
) {
    /**
     * Only shows loading; hiding it is left to the caller, and nothing happens when the view model
     * Result failed.
     */
    suspend fun execute(){
        if (isShowLoading) {
            viewModelResult.getOrNull()?.setEffect(BasePageEffect.ShowLoading)
        }
    }
}
