/*
 * When loading was shown, sends RequestErrorEffect to the view model held in mModel; a failed
 * Result or a null value does nothing.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.data.http.RequestErrorEffect

internal fun toRequestCatch(isShowLoading: Boolean, mModel: Result<Any>) {
    if (isShowLoading) {
        (mModel.getOrNull() as BaseViewModel<*, *>?)?.setEffect(RequestErrorEffect)
    }
}
