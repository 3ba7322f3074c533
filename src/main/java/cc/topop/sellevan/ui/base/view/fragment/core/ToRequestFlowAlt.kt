/*
 * Collects a string request flow for a favorite event and reduces state on each emission. Loading
 * effects are sent around it on the main dispatcher while the request runs on IO. Any upstream
 * exception, including one from the hooks, is logged and ends as an error effect.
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

private suspend fun BaseGachaRecyFmViewModel.collectToRequestAlt(toRequest: Flow<String>, viewModel: ViewModel, isShowLoading: Boolean, mEvent: GachaFavoriteEvent) {
    // A non-BaseViewModel argument makes this cast fail inside runCatching, so model is a failure
    // and no page effect is sent.
    val model = runCatching {
        viewModel as BaseViewModel<UIState, UIEvent>
    }
    // This flowOn moves only the upstream request to IO, and the later flowOn places the two hooks
    // on Main.
    toRequest.flowOn(Dispatchers.IO)
        .onStart {
            if (isShowLoading) {
                model.getOrNull()?.setEffect(BasePageEffect.ShowLoading)
            }
        }
        .onCompletion {
            if (isShowLoading) {
                // This fires after success too, so CloseLoading acts as the loading-end
                // signal.
                model.getOrNull()?.setEffect(BasePageEffect.CloseLoading)
            }
        }.flowOn(Dispatchers.Main)
        .catch { e ->
            TLog.e("newUI", "请求异常+${e.message}")
            if (isShowLoading) {
                model.getOrNull()?.setEffect(RequestErrorEffect)
            }
        }.collect {
            // Each emitted value triggers one reduceState call whose content does not depend on
            // the value, and an exception from it is not caught above.
            reduceState(StateUpdateC(mEvent))
        }
}
