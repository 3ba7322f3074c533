/*
 * Runs a welfare list request and passes each response to the view model's state, with optional
 * loading effects around it. The request flow runs on IO, while the start and completion hooks run
 * on Main. Errors are logged and, when loading is shown, become an error effect. Each response
 * moves the view model's page counter forward.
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
    event: WelfareFmEvent.BoxListEvent,
    model: WelfareFmViewModel
) {
    // If viewModel is not a BaseViewModel, the cast fails inside runCatching, getOrNull returns
    // null, and no effects are sent.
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
            it.goods.forEach { goods ->
                goods.pager = model.page
            }
            if (event.isRefresh) {
                model.updateState(BoxListUpdate(it))
            } else {
                model.updateState(ClassifyListUpdate(it))
            }
            // Items are stamped before the increment: when page is 1, the items get pager 1 and
            // the next response is stamped 2.
            model.page += 1
        }
}
