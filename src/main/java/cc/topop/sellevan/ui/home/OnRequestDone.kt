/*
 * After a request, closes the loading effect only when loading was shown and the model result
 * holds a value.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.BasePageEffect

suspend fun onRequestDone(
    isShowLoading: Boolean,
    mModel: Result<BaseViewModel<*, *>>
) {
    if (isShowLoading) {
        mModel.getOrNull()?.setEffect(BasePageEffect.CloseLoading)
    }
}
