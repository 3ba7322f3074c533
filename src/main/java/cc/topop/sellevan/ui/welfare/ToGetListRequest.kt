/*
 * Collects the list request flow into ResultCollector and, when isShowLoading is set, sends the
 * loading and error effects to the given view model. The upstream runs on Dispatchers.IO, while
 * onStart and catch run on Main because they sit before flowOn(Dispatchers.Main).
 */
package cc.topop.sellevan.ui.welfare

import androidx.lifecycle.ViewModel
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.common.mvi_core.BasePageEffect
import cc.topop.sellevan.data.http.RequestErrorEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ToGetListRequest<T>(
    private val toRequestFlow: Flow<YiFanResponse>,
    private val viewModel: ViewModel,
    private val isShowLoading: Boolean,
    private val welfareViewModel: WelfareFmViewModel
) {
    suspend fun collectRequest() {
        // If viewModel is not a BaseViewModel, the cast fails inside runCatching, getOrNull
        // returns null and every effect is skipped.
        val viewModelResult = runCatching {
            viewModel as BaseViewModel<UIState, UIEvent>
        }
        toRequestFlow.flowOn(Dispatchers.IO)
            .onStart {
                if (isShowLoading) {
                    viewModelResult.getOrNull()?.setEffect(BasePageEffect.ShowLoading)
                }
            }
            .catch {
                // catch only sees upstream failures, not ones thrown by ResultCollector; after it
                // sets RequestErrorEffect, onCompletion still sends CloseLoading.
                if (isShowLoading) {
                    viewModelResult.getOrNull()?.setEffect(RequestErrorEffect)
                }
            }
            .flowOn(Dispatchers.Main)
            .onCompletion {
                if (isShowLoading) {
                    viewModelResult.getOrNull()?.setEffect(BasePageEffect.CloseLoading)
                }
            }
            .collect(ResultCollector(welfareViewModel))
    }
}
