package cc.topop.sellevan.ui.home

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.data.http.RequestErrorEffect

/**
 * Runs on every completion, success or failure; the error effect is posted only after a
 * failed request.
 */
class ShowLoadingErrorCoroutine(
    private val isShowLoading: Boolean,
    private val mModel: Any?,
) {
    suspend fun invoke(e: Throwable?) {
        if (isShowLoading && e != null)
            ((mModel as Result<*>).getOrNull() as BaseViewModel<*, *>?)?.setEffect(RequestErrorEffect)
    }
}
