/*
 * Logs a failure from the recommendation request flow. When loading was shown, it sends
 * RequestErrorEffect to the BaseViewModel if the earlier cast succeeded. Nothing is emitted to the
 * collector, so the flow ends.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.data.http.RequestErrorEffect
import kotlinx.coroutines.flow.FlowCollector

internal class RecomRequestErrorHandler(
    private val isShowLoading: Boolean,
    private val mModel: Result<BaseViewModel<*, *>>,
) {
    suspend fun handle(collector: FlowCollector<LocalMachineList>, e: Throwable) {
        TLog.e("newUI", "请求异常+${e.message}")
        if (isShowLoading) {
            mModel.getOrNull()?.setEffect(RequestErrorEffect)
        }
    }
}
