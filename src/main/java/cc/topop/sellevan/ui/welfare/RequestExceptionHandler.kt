/*
 * Logs a flow failure under the newUI tag. Then, if loading was shown and the model is available,
 * sets RequestErrorEffect on it.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.data.http.RequestErrorEffect
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Result

internal suspend fun FlowCollector<BaseBeanNoData>.onRequestException(
    isShowLoading: Boolean,
    mModel: Result<BaseViewModel<*, *>>,
    e: Throwable,
) {
    TLog.e("newUI", "请求异常+${e.message}")
    if (isShowLoading) mModel.getOrNull()?.setEffect(RequestErrorEffect)
}
