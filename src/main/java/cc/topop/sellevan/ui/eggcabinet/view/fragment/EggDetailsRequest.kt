/*
 * Runs a detail request flow with optional loading effects and error logging, then hands each
 * response to the egg details collector.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import androidx.lifecycle.ViewModel
import cc.topop.sellevan.bean.responsebean.CabinetDetailProductResponse
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun CoroutineScope.requestEggDetails(
    toRequest: Flow<CabinetDetailProductResponse>,
    viewModel: ViewModel,
    isShowLoading: Boolean,
    getEggDetails: CabinetFmEvent.RequestDetail,
    model: CabinetFmViewModel
) {
    // Loading effects are only sent when the view model is a BaseViewModel
    val mModel = runCatching { viewModel as BaseViewModel<UIState, UIEvent> }
    // The first flowOn runs the request on IO, and the second runs onStart and onCompletion on
    // Main. Since catch comes after onCompletion, a failure closes the loading before the error is
    // reported. Exceptions thrown while collecting are not caught.
    toRequest
        .flowOn(Dispatchers.IO)
        .onStart { onStartLoading(isShowLoading, mModel) }
        .onCompletion { onCompletionEffect(isShowLoading, mModel) }
        .flowOn(Dispatchers.Main)
        .catch { e -> onCatchError(e, isShowLoading, mModel) }
        .collect(EggDetailsCollector(getEggDetails, model))
}
