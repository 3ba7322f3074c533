/*
 * Handles a failed recommend request: logs the message, optionally posts a request-error effect,
 * and always replaces the recommend state.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.data.http.RequestErrorEffect

class RecommendErrorCoroutine(
    private val isShowLoading: Boolean,
    private val mModel: Any?,
    private val viewModel: OqsFmViewModel,
) {
    suspend fun invoke(e: Throwable) {
        TLog.e("newUI", "请求异常+" + e.message)
        if (isShowLoading)
            ((mModel as Result<*>).getOrNull() as BaseViewModel<*, *>?)?.setEffect(RequestErrorEffect)
        // Runs regardless of isShowLoading, storing an empty response flagged isSuccess = false in
        // place of the recommend data.
        viewModel.setState { copy(recommend = OuQiRecommendResponse().apply { isSuccess = false }) }
    }

}
