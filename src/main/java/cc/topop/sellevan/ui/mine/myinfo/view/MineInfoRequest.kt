/*
 * Collects a User request flow, showing loading and error effects on the passed viewModel while
 * each user goes to a MineInfoCollector bound to the receiver.
 */
package cc.topop.sellevan.ui.mine.myinfo.view

import androidx.lifecycle.ViewModel
import cc.topop.sellevan.bean.responsebean.User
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

/**
 * Runs the request, posting loading effects on start and completion when [isShowLoading] is set,
 * logging failures and delivering the result to [MineInfoCollector].
 */
internal suspend fun MineFmViewModel.mineInfoRequest(request: Flow<User>, viewModel: ViewModel,isShowLoading:Boolean) {
    // A viewModel that is not a BaseViewModel makes the cast throw; runCatching keeps the failure,
    // so getOrNull yields null and every effect is skipped.
    val model = runCatching {
        viewModel as BaseViewModel<UIState, UIEvent>
    }
    // Upstream fetching runs on IO; the later flowOn(Main) moves onStart and onCompletion to Main,
    // while catch and collect stay in the caller's context.
    request.flowOn(Dispatchers.IO)
        .onStart {
            if (isShowLoading) {
                model.getOrNull()?.setEffect(BasePageEffect.ShowLoading)
            }
        }
        .onCompletion {
            if (isShowLoading) {
                model.getOrNull()?.setEffect(BasePageEffect.CloseLoading)
            }
        }
        .flowOn(Dispatchers.Main)
        .catch { e ->
            TLog.e("newUI", "请求异常+${e.message}")
            if (isShowLoading) {
                model.getOrNull()?.setEffect(RequestErrorEffect)
            }
        }
        .collect(MineInfoCollector(this))
}
