/*
 * Logs a failed info request and, if loading was shown, posts RequestErrorEffect. A failed view
 * model cast turns the effect into a no-op while still logging.
 */
package cc.topop.sellevan.ui.mine.myinfo.view

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.data.http.RequestErrorEffect

suspend fun toGetMineInfoError(
    e: Throwable,
    isShowLoading: Boolean,
    mModel: kotlin.Result<BaseViewModel<UIState, UIEvent>>
) {
    TLog.e("newUI", "请求异常+${e.message}")
    if (isShowLoading) {
        mModel.getOrNull()?.setEffect(RequestErrorEffect)
    }
}
