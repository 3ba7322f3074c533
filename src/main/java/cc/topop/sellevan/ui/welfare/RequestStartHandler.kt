/*
 * Before a request starts, sets the ShowLoading effect on the view model. This happens only when
 * isShowLoading is true and the model Result succeeded.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.BasePageEffect
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Result

internal suspend fun FlowCollector<BaseBeanNoData>.onRequestStart(
    isShowLoading: Boolean,
    mModel: Result<BaseViewModel<*, *>>
) {
    if (isShowLoading) mModel.getOrNull()?.setEffect(BasePageEffect.ShowLoading)
}
