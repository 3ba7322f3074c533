/*
 * Error handler for a welfare list request. It logs the throwable's message and, when loading was
 * shown and the view model cast succeeded, posts RequestErrorEffect.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.data.http.RequestErrorEffect

fun welfareListOnCatch(
    e: Throwable,
    isShowLoading: Boolean,
    mModel: Result<BaseViewModel<UIState, UIEvent>>
) {
    TLog.e("newUI", "请求异常+${e.message}")
    if (isShowLoading) {
        mModel.getOrNull()?.setEffect { RequestErrorEffect }
    }
}
