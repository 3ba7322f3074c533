/*
 * Runs one banner request as a flow: an optional loading effect, awaiting the deferred response on
 * IO, an error effect and logging on failure, and storing a success in the view model's state.
 */
package cc.topop.sellevan.ui.home

import androidx.lifecycle.ViewModel
import cc.topop.sellevan.bean.responsebean.YiFanHeadResponse
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class BannerRequestCoroutine(
    private val request: Deferred<YiFanHeadResponse>,
    private val thisRequestWithNet: ViewModel,
    private val isShowLoading: Boolean,
    private val viewModel: OqsFmViewModel,
) {
    suspend fun run() {
        // runCatching turns a failed cast into a failed Result, which the helpers read as null and
        // skip.
        val __mVarModel = kotlin.runCatching { thisRequestWithNet as BaseViewModel<UIState, UIEvent> }
        val onStart = ShowLoadingCoroutine(isShowLoading, __mVarModel)
        // onStart and onCompletion run on Main; a failure reaches onCompletion before catch, and
        // catch does not cover BannerEmitter.
        val onCompletion = ShowLoadingErrorCoroutine(isShowLoading, __mVarModel)
        //错误打印flow
        val onError = BannerErrorLogCoroutine(isShowLoading, __mVarModel)

        // The deferred request is awaited inside the flow so it runs on the IO dispatcher
        flow<YiFanHeadResponse> { DeferredFlowCoroutine(flowOf(request)).collectTo(this) }
            .flowOn(Dispatchers.IO)
            .onStart { onStart.invoke() }
            .onCompletion { onCompletion.invoke(it) }
            .flowOn(Dispatchers.Main)
            .catch { onError.invoke(it) }
            .collect(BannerEmitter(viewModel))
    }

}
