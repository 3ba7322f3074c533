/*
 * Runs a request flow with optional page loading effects and passes each emission to
 * ToRequestCollector for a fragment state update. The flow body runs on IO and the start and
 * completion hooks on Main.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import androidx.lifecycle.ViewModel
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.mvi_core.BasePageEffect
import cc.topop.sellevan.data.http.RequestErrorEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun CoroutineScope.handleEventToRequest(
    flow: Flow<String>,
    viewModel: ViewModel,
    isShowLoading: Boolean,
    fragmentModel: BaseGachaRecyFmViewModel,
    event: BaseGachaRecyFmEvent.GachaFavoriteEvent
) {
    // If the cast fails, getOrNull yields null and every loading and error effect is skipped,
    // while the request still runs.
    runCatching { viewModel as BaseViewModel<UIState, UIEvent> }.run {
        flow.flowOn(Dispatchers.IO)
            .onStart {
                if (isShowLoading) {
                    this@run.getOrNull()
                        ?.setEffect(BasePageEffect.ShowLoading)
                }

            }.onCompletion {
                if (isShowLoading) {
                    this@run.getOrNull()
                        ?.setEffect(BasePageEffect.CloseLoading)
                }
            }.flowOn(Dispatchers.Main)
            .catch { e ->
                TLog.e("newUI", "请求异常+" + e.message)
                // onCompletion has already sent CloseLoading by now, so a failed request ends on
                // the error effect; without isShowLoading a failure is only logged.
                if (isShowLoading) {
                    this@run.getOrNull()
                        ?.setEffect(RequestErrorEffect)
                }
            }
            .collect(ToRequestCollector(fragmentModel, event))
    }
}
