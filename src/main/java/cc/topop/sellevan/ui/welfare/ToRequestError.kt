/*
 * Logs the failure message under the "newUI" tag; a null message prints as "null".
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.data.http.RequestErrorEffect

internal fun toRequestError(isShowLoading: Boolean, mModel: Result<Any>, e: Throwable) {
    TLog.e("newUI", "请求异常+${e.message}")
    // The error effect is sent only when loading was shown and mModel holds a view model.
    if (isShowLoading) {
        (mModel.getOrNull() as BaseViewModel<*, *>?)?.setEffect(RequestErrorEffect)
    }
}
