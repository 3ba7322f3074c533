/*
 * Error handler for the request flow: logs the exception message and may report the failure to the
 * page as an effect.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.data.http.RequestErrorEffect
import kotlinx.coroutines.flow.FlowCollector

internal class ToRequestCatchLogged(
    private val isShowLoading: Boolean,
    private val mModel: Result<BaseViewModel<UIState, UIEvent>>,
) {
    suspend fun invoke(
        collector: FlowCollector<YiFanResponse>, e: Throwable,
    ) {
        TLog.e("newUI", "请求异常+${e.message}")
        // The error effect depends on isShowLoading, so with loading off the failure is only
        // logged; the exception is not rethrown.
        if (isShowLoading) mModel.getOrNull()?.setEffect(RequestErrorEffect)
    }
}
