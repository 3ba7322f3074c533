/*
 * Builds and collects the request pipeline: loading effects around the request, then error
 * handling, then state updates through ResponseCollector.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import androidx.lifecycle.ViewModel
import cc.topop.sellevan.bean.responsebean.YiFanResponse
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

internal class ToRequestLauncher(
    private val requestFlow: Flow<YiFanResponse>,
    private val viewModel: ViewModel?,
    private val isShowLoading: Boolean,
    private val owner: BaseOqsRecyFmViewModel,
) {

    suspend fun invoke(scope: CoroutineScope) {
        // 安全转换：viewModel 不是 BaseViewModel 时 mModel 为失败结果，此时不设置加载效果
        val mModel = runCatching { viewModel as BaseViewModel<UIState, UIEvent> }

        // requestFlow runs on IO, onStart and onCompletion run on Default, and catch and
        // collection run in the caller's context. Because catch sits after onCompletion,
        // CloseLoading fires before the error is logged, and exceptions thrown inside
        // ResponseCollector are not caught here.
        val flow: Flow<YiFanResponse> = requestFlow
            .flowOn(Dispatchers.IO)
            .onStart(ToRequestOnEach(isShowLoading, mModel)::invoke)
            .onCompletion(ToRequestCatch(isShowLoading, mModel)::invoke)
            .flowOn(Dispatchers.Default)
            .catch(ToRequestCatchLogged(isShowLoading, mModel)::invoke)
        flow.collect(ResponseCollector(owner))
    }

}
