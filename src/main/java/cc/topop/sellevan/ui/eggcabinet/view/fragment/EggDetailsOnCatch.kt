/*
 * Logs a failed request. If loading was requested and the view model cast succeeded, it also sends
 * a request-error effect.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.data.http.RequestErrorEffect

fun onCatchError(
    e: Throwable,
    isShowLoading: Boolean,
    mModel: Result<BaseViewModel<*, *>>
) {
    TLog.e("newUI", "请求异常+${e.message}")
    if (isShowLoading) {
        mModel.getOrNull()?.setEffect(RequestErrorEffect)
    }
}
