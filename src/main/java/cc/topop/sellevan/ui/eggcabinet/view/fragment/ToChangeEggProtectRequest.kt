/*
 * Sends a protect-state change: responses are awaited on IO, optional loading wraps it on Main,
 * and CabinetFmViewModel gets ProtectStateUpdate on success or SecondProtectStateUpdate on
 * failure.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import androidx.lifecycle.ViewModel
import cc.topop.sellevan.bean.responsebean.EmptyResponseBean
import cc.topop.sellevan.common.mvi_core.BasePageEffect
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.common.utils.TLog
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun Flow<Deferred<EmptyResponseBean>>.toChangeEggProtectRequest(viewModel: ViewModel, isShowLoading: Boolean, model: CabinetFmViewModel, changeEggProtect: ChangeEggProtect) {
    // runCatching turns a failed cast into a null model, so the loading effects are skipped
    // instead of throwing.
    val mModel = kotlin.runCatching { viewModel as BaseViewModel<UIState, UIEvent> }
    // This flowOn moves only the awaiting to IO; the later flowOn puts onStart and onCompletion on
    // Main.
    toChangeEggProtectAsFlow().flowOn(Dispatchers.IO)
        .onStart {
            if (isShowLoading) mModel.getOrNull()?.setEffect { BasePageEffect.ShowLoading }
        }
        .onCompletion {
            if (isShowLoading) mModel.getOrNull()?.setEffect { BasePageEffect.CloseLoading }
        }
        .flowOn(Dispatchers.Main)
        .catch {
            TLog.e("newUI", "请求异常+${it.message}")
            // 处理请求接口异常，以及结束的操作
            if (isShowLoading) mModel.getOrNull()?.setEffect { BasePageEffect.CloseLoading }
            // catch sees only upstream errors and emits nothing, so no success state follows a
            // failure.
            model.setViewState(CabinetFmViewModel.SecondProtectStateUpdate(changeEggProtect))
        }
        .collect {
            // The response body is ignored; only the change passed in is forwarded.
            model.setViewState(CabinetFmViewModel.ProtectStateUpdate(changeEggProtect))
        }

}
