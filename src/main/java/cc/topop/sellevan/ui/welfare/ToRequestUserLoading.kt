/*
 * Opens the loading cover when a user request starts, posting ShowLoading only if isShowLoading is
 * set and the view model cast succeeded.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.common.mvi_core.BasePageEffect
import kotlin.Result

internal class ToRequestUserLoading(
    private val isShowLoading: Boolean,
    private val modelResult: Result<BaseViewModel<UIState, UIEvent>>,
) {
    fun show() {
        if (isShowLoading) {
            modelResult.getOrNull()?.setEffect(BasePageEffect.ShowLoading)
        }
    }
}
