/*
 * Completion hook that posts CloseLoading when loading was shown. A failed view model Result means
 * no effect is posted.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.common.mvi_core.BasePageEffect

fun welfareListOnCompletion(
    isShowLoading: Boolean,
    mModel: Result<BaseViewModel<UIState, UIEvent>>
) {
    if (isShowLoading) {
        mModel.getOrNull()?.setEffect { BasePageEffect.CloseLoading }
    }
}
