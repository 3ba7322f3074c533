/*
 * Runs a string-producing request flow on the IO dispatcher, sends loading effects on the main
 * dispatcher, and updates list state once for each emitted value. Effects go to the passed
 * ViewModel only when it casts to BaseViewModel, while state updates always go to model.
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
 * 共通请求管线
 * 说明：IO 线程执行请求，按需切换加载态，收到结果后经 SetEventStateLambda 更新状态。
 */
suspend fun CoroutineScope.toRequestPipeline(
    flow: Flow<String>,
    viewModel: ViewModel,
    isShowLoading: Boolean,
    model: BaseOqsRecyFmViewModel,
    event: BaseOqsRecyFmEvent.LoadItemEvent
) {
    // runCatching turns a ViewModel that is not a BaseViewModel into a null result, so every
    // effect below is then skipped.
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
            // onCompletion also runs when the request throws, and it runs before catch, so
            // CloseLoading is sent ahead of RequestErrorEffect.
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
            // The emitted string is ignored, so every emission sets state through a
            // SetEventStateLambda built from the same event.
            model.setState(SetEventStateLambda(event))
        }

}
