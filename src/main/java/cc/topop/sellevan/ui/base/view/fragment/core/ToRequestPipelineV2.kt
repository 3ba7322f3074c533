/*
 * Collects a request flow on the IO dispatcher and, when isShowLoading is set, surrounds it with
 * loading effects on the main dispatcher. Each emitted value sends a reducer built from event to
 * model, and failures are logged instead of rethrown.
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

/**
 * 共通请求管线v2
 * 说明：IO 线程执行请求，按需切换加载态，收到结果后经 SetEventStateReducer 更新状态。
 */
suspend fun CoroutineScope.toRequestPipelineV2(
    flow: Flow<String>,
    viewModel: ViewModel,
    isShowLoading: Boolean,
    model: BaseOqsRecyFmViewModel,
    event: BaseOqsRecyFmEvent.LoadItemEvent
) {
    // If the cast throws, getOrNull yields null, so loading and error effects are dropped while
    // the request still runs.
    val mModel = kotlin.runCatching {
        viewModel as BaseViewModel<UIState, UIEvent>
    }
    flow
        .flowOn(Dispatchers.IO)
        .onStart {
            if (isShowLoading) {
                mModel.getOrNull()?.setEffect(BasePageEffect.ShowLoading)
            }
        }
        .onCompletion {
            // This fires on both success and failure, before catch, so a failed request emits
            // CloseLoading and then RequestErrorEffect.
            if (isShowLoading) {
                mModel.getOrNull()?.setEffect(BasePageEffect.CloseLoading)
            }
        }
        .flowOn(Dispatchers.Main)
        .catch { e ->
            TLog.e("newUI", "请求异常+${e.message}")
            if (isShowLoading) {
                mModel.getOrNull()?.setEffect(RequestErrorEffect)
            }
        }
        .collect {
            // The emitted value is unused, so each emission applies a SetEventStateReducer for the
            // same event.
            model.setState(SetEventStateReducer(event))
        }
}
