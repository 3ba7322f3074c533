/*
 * Sends the close-loading effect when a request ends, but only if loading was requested and the
 * cast gave a view model.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.BasePageEffect

fun onCompletionEffect(
    isShowLoading: Boolean,
    mModel: Result<BaseViewModel<*, *>>
) {
    if (isShowLoading) {
        mModel.getOrNull()?.setEffect(BasePageEffect.CloseLoading)
    }
}
