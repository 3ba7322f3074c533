/*
 * Shows the error effect only when loading was shown and the model result holds a value; unlike
 * onRequestError, it leaves state untouched.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.data.http.RequestErrorEffect

suspend fun onRequestFailed(
    e: Throwable?,
    isShowLoading: Boolean,
    mModel: Result<BaseViewModel<*, *>>
) {
    if (isShowLoading) {
        mModel.getOrNull()?.setEffect(RequestErrorEffect)
    }
}
