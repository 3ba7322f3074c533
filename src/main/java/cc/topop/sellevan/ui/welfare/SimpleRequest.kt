/*
 * Runs a recommend list request and passes each response to the view model as a
 * RecommendListUpdate. The request flow runs on IO, and the loading hooks run on Main. Errors are
 * logged and, when loading is shown, become RequestErrorEffect.
 */
package cc.topop.sellevan.ui.welfare

import androidx.lifecycle.ViewModel
import cc.topop.sellevan.bean.responsebean.WelfareListResponse
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.mvi_core.BasePageEffect
import cc.topop.sellevan.data.http.RequestErrorEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun requestFlow(
    flow: Flow<WelfareListResponse>,
    viewModel: ViewModel,
    isShowLoading: Boolean,
    model: WelfareFmViewModel,
    event: WelfareFmEvent.ClassifyEvent
) {
    // If viewModel is not a BaseViewModel, getOrNull returns null and the loading and error
    // effects are skipped.
    val baseModel = runCatching { viewModel as BaseViewModel<UIState, UIEvent> }
    flow.flowOn(Dispatchers.IO)
        .onStart {
            if (isShowLoading) baseModel.getOrNull()
                ?.setEffect { BasePageEffect.ShowLoading }
        }.onCompletion {
            if (isShowLoading) baseModel.getOrNull()
                ?.setEffect { BasePageEffect.CloseLoading }
        }.flowOn(Dispatchers.Main).catch {
            TLog.e("newUI", "请求异常+${it.message}")
            if (isShowLoading) baseModel.getOrNull()?.setEffect { RequestErrorEffect }
        }.collect {
            // The page comes from the event, and no page counter is advanced: when event.page is
            // 3, every item gets pager 3.
            it.goods.forEach { goods ->
                goods.pager = event.page
            }
            model.updateState(RecommendListUpdate(it))
        }
}
