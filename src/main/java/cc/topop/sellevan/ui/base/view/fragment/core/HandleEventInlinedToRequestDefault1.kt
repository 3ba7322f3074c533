/*
 * Runs a request flow with a loading overlay and a state update: the request runs on IO, the start
 * and completion hooks run on Main and post loading effects, failures are logged and reported, and
 * each emitted value sets state from the event.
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

private suspend fun handleEventInlinedToRequestDefault1(
    toRequest: Flow<String>,
    viewModel: ViewModel,
    isShowLoading: Boolean,
    owner: cc.topop.sellevan.ui.base.view.fragment.core.BaseGachaRecyFmViewModel,
    event: GachaFavoriteEvent
) {
    // If viewModel is not a BaseViewModel, the cast failure stays inside the Result and getOrNull
    // skips every effect below.
    val mModel = runCatching { viewModel as BaseViewModel<UIState, UIEvent> }
    // This moves only the request itself onto IO.
    toRequest.flowOn(Dispatchers.IO)
        .onStart {
            mModel.getOrNull()?.handleEventInlinedToRequestDefault2Loading(
                isShowLoading
            )
        }
        .onCompletion {
            // onCompletion fires on success and on failure alike, so loading closes before catch
            // posts the error effect.
            if (isShowLoading) {
                mModel.getOrNull()?.setEffect { BasePageEffect.CloseLoading }
            }
        }
        .flowOn(Dispatchers.Main)
        .catch {
            // The exception is swallowed here, so the function returns normally after a failed
            // request.
            TLog.e("newUI", "请求异常+" + it.message)
            if (isShowLoading) {
                mModel.getOrNull()?.setEffect { RequestErrorEffect }
            }
        }
        .collect {
            owner.setState(StateUpdateA(event))
        }
}
