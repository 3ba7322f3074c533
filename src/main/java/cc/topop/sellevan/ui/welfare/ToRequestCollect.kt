/*
 * Collects a request flow for a favorite event and wraps it with loading and error page effects.
 * The request runs on the IO dispatcher and the loading hooks run on Main. Each emitted value goes
 * to a ToRequestEmitter built from the welfare view model and the event.
 */
package cc.topop.sellevan.ui.welfare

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

@Suppress("UNCHECKED_CAST")
suspend fun toRequestCollect(
    toRequest: Flow<Any?>,
    viewModel: ViewModel,
    isShowLoading: Boolean,
    welfareViewModel: WelfareFmViewModel,
    event: WelfareFmEvent.FavoriteEvent
) {
    // At runtime the cast checks only the BaseViewModel class. Any other view model type gives a
    // failed Result, and every effect below is then skipped.
    val mModel = runCatching { viewModel as BaseViewModel<UIState, UIEvent> }
    // This flowOn moves only the request itself to IO. The later flowOn(Main) covers the onStart
    // and onCompletion hooks.
    toRequest
        .flowOn(Dispatchers.IO)
        .onStart {
            if (isShowLoading) {
                mModel.getOrNull()?.setEffect { BasePageEffect.ShowLoading }
            }
        }
        .onCompletion {
            if (isShowLoading) {
                mModel.getOrNull()?.setEffect { BasePageEffect.CloseLoading }
            }
        }
        .flowOn(Dispatchers.Main)
        .catch {
            TLog.e("newUI", "请求异常+${it.message}")
            if (isShowLoading) {
                mModel.getOrNull()?.setEffect { RequestErrorEffect }
            }
        }
        .collect(ToRequestEmitter(welfareViewModel, event))
}
