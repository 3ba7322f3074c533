/*
 * Wraps a request flow so that collecting it drives page loading and error effects on a view
 * model, then passes each emitted value to the subclass's collect. Callers make an anonymous
 * subclass and call run from a coroutine, which suspends until the flow completes or fails.
 * Effects are sent only when isShowLoading is true and the view model is a BaseViewModel.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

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

internal abstract class EggUseCaseRequest<T>(private val requestFlow: Flow<T>,
                                  private val viewModel: ViewModel,
                                  private val isShowLoading: Boolean) {
    suspend fun run() {
        // runCatching turns a failed cast into null below, so a view model that is not a
        // BaseViewModel skips every effect instead of throwing.
        val mModel = runCatching { (viewModel as BaseViewModel<UIState, UIEvent>) }
        // catch sits after onCompletion, so a failed request first closes loading and then sends
        // RequestErrorEffect; an exception thrown by the subclass's collect is not caught here and
        // leaves run.
        requestFlow.run {
            // flowOn affects only the operators above it, so the request runs on Dispatchers.IO while
            // onStart and onCompletion run on Dispatchers.Main.
            flowOn(Dispatchers.IO)
                .onStart { if (isShowLoading) mModel.getOrNull()?.setEffect { BasePageEffect.ShowLoading } }
                .onCompletion { if (isShowLoading) mModel.getOrNull()?.setEffect { BasePageEffect.CloseLoading } }
                .flowOn(Dispatchers.Main)
                .catch { TLog.e("newUI", "请求异常+${it.message}");if (isShowLoading) mModel.getOrNull()?.setEffect { RequestErrorEffect } }
                .collect {result->
                    this@EggUseCaseRequest.collect(result)
                }
        }
    }

    /**
     * 业务接口请求完成接口返回
     */
    abstract suspend fun collect(it:T)
}
