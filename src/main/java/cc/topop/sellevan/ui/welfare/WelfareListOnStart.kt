/*
 * Start hook that posts ShowLoading when isShowLoading is set and the view model Result holds a
 * value. Otherwise it does nothing.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.common.mvi_core.BasePageEffect

fun welfareListOnStart(
    isShowLoading: Boolean,
    mModel: Result<BaseViewModel<UIState, UIEvent>>
) {
    if (isShowLoading) {
        mModel.getOrNull()?.setEffect { BasePageEffect.ShowLoading }
    }
}
