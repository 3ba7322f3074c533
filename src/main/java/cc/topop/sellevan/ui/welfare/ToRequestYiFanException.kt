/*
 * Handles a failed YiFan request from catch: logs the throwable's message under the tag newUI,
 * then posts RequestErrorEffect when loading was shown.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.data.http.RequestErrorEffect
import kotlin.Result

internal class ToRequestYiFanException(
    private val error: Throwable,
    private val isShowLoading: Boolean,
    private val modelResult: Result<BaseViewModel<UIState, UIEvent>>,
) {
    fun show() {
        TLog.e("newUI", "请求异常" + "+${error.message}")
        if (isShowLoading) {
            // This runs after CloseLoading, because catch sits below onCompletion in the chain.
            modelResult.getOrNull()?.setEffect(RequestErrorEffect)
        }
    }
}
