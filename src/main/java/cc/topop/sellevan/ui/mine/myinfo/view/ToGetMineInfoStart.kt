/*
 * Shows the loading indicator before the info request starts, only when isShowLoading is set and
 * the view model cast succeeded.
 */
package cc.topop.sellevan.ui.mine.myinfo.view

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.common.mvi_core.BasePageEffect

suspend fun toGetMineInfoStart(
    isShowLoading: Boolean,
    mModel: kotlin.Result<BaseViewModel<UIState, UIEvent>>
) {
    if (isShowLoading) {
        mModel.getOrNull()?.setEffect(BasePageEffect.ShowLoading)
    }
}
