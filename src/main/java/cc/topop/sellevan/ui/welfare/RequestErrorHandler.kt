/*
 * When loading was shown, sets RequestErrorEffect on the view model. A failed model Result is
 * ignored, so nothing happens.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.data.http.RequestErrorEffect
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Result

internal suspend fun FlowCollector<BaseBeanNoData>.onRequestError(
    isShowLoading: Boolean,
    mModel: Result<BaseViewModel<*, *>>
) {
    if (isShowLoading) mModel.getOrNull()?.setEffect(RequestErrorEffect)
}
