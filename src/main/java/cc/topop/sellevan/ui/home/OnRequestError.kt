/*
 * Logs a request exception and shows the error effect if loading was shown and a model is present.
 * It then always marks the load-more state as failed.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.data.http.RequestErrorEffect

suspend fun onRequestError(
    viewModel: OqsFmViewModel,
    e: Throwable,
    isShowLoading: Boolean,
    mModel: Result<BaseViewModel<*, *>>
) {
    TLog.e("newUI", "请求异常+${e.message}")
    if (isShowLoading) {
        mModel.getOrNull()?.setEffect(RequestErrorEffect)
    }
    viewModel.setState(SetEmptyResponse.RESET)
}
