/*
 * Runs an exchange request flow with loading and error effects and feeds each response into the
 * welfare view model's state. The source runs on IO, the start and completion hooks run on Main,
 * and upstream failures are logged rather than rethrown.
 */
package cc.topop.sellevan.ui.welfare

import androidx.lifecycle.ViewModel
import cc.topop.sellevan.bean.base.BaseBeanNoData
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
import kotlin.Result

internal suspend fun CoroutineScope.collectExchangeRequest(
    source: Flow<BaseBeanNoData>,
    viewModel: ViewModel?,
    isShowLoading: Boolean,
    owner: WelfareFmViewModel,
) {
    // A null viewModel, or one that is not a BaseViewModel, gives a failed Result, so every effect
    // hook then does nothing.
    val model: Result<BaseViewModel<UIState, UIEvent>> =
        runCatching { viewModel as BaseViewModel<UIState, UIEvent> }
    source
        .flowOn(Dispatchers.IO)
        .onStart { onRequestStart(isShowLoading, model) }
        .onCompletion { onRequestError(isShowLoading, model) }
        .flowOn(kotlinx.coroutines.Dispatchers.Main)
        .catch { e -> onRequestException(isShowLoading, model, e) }
        .collect(ExchangeEffectCollector(owner))
}
