/*
 * Runs a request flow that emits strings for a favorite event. It wraps the flow in loading and
 * error page effects and updates state once per emitted value. The request itself runs on
 * Dispatchers.IO and the start and completion hooks run on Dispatchers.Main. Upstream failures are
 * logged and turned into an error effect rather than rethrown.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import cc.topop.sellevan.ui.base.view.fragment.core.BaseGachaRecyFmEvent.GachaFavoriteEvent
import androidx.lifecycle.ViewModel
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

private suspend fun BaseGachaRecyFmViewModel.collectToRequest(toRequest: Flow<String>, viewModel: ViewModel, isShowLoading: Boolean, mEvent: GachaFavoriteEvent) {
    // Generics are erased, so this cast succeeds for any BaseViewModel. Another ViewModel type
    // throws, runCatching holds the failure, and getOrNull then skips every effect.
    val model = runCatching {
        viewModel as BaseViewModel<UIState, UIEvent>
    }
    toRequest.flowOn(Dispatchers.IO)
        .onStart {
            if (isShowLoading) {
                model.getOrNull()?.setEffect(BasePageEffect.ShowLoading)
            }
        }
        .onCompletion {
            if (isShowLoading) {
                // This runs on every completion, including success and cancellation, so
                // CloseLoading ends the loading state rather than marking an error.
                model.getOrNull()?.setEffect(BasePageEffect.CloseLoading)
            }
        }.flowOn(Dispatchers.Main)
        .catch { e ->
            TLog.e("newUI", "请求异常+${e.message}")
            // On failure, onCompletion has already sent CloseLoading, so this error effect follows
            // it.
            if (isShowLoading) {
                model.getOrNull()?.setEffect(RequestErrorEffect)
            }
        }.collect {
            // The emitted string is ignored, so every emission applies the same event. catch only
            // sees upstream errors, so exceptions thrown here still propagate.
            reduceState(StateUpdateB(mEvent))
        }
}
