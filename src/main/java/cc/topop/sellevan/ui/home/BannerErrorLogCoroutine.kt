/*
 * Logs a failed banner request's cause and message, then optionally posts a request-error effect
 * to the view model.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.data.http.RequestErrorEffect

class BannerErrorLogCoroutine(private val isShowLoading: Boolean, private val mModel: Any?) {
    suspend fun invoke(e: Throwable) {
        TLog.e("newUI", e.cause?.message)
        TLog.e("newUI", "请求异常+" + e.message)
        // A failed runCatching yields null here, so no effect is posted.
        if (isShowLoading)
            ((mModel as Result<*>).getOrNull() as BaseViewModel<*, *>?)?.setEffect(RequestErrorEffect)
    }
}
