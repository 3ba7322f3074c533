/*
 * Runs the recommend-list flow for OqsFmViewModel: the source is produced on the IO dispatcher,
 * the loading-start and error handlers run on Main, and completion and the RecommendEmitter
 * collector run in the caller's coroutine.
 */
package cc.topop.sellevan.ui.home

import androidx.lifecycle.ViewModel
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 封装请求逻辑
 * @param isShowLoading 是否显示加载框
 */
internal suspend fun OqsFmViewModel.recommendListToRequest(source: Flow<cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse>, viewModel: ViewModel, isShowLoading:Boolean) {
    // runCatching keeps a failed cast from throwing here, so the helpers get a failed Result
    // rather than a view model.
    val baseViewModel = runCatching {
        viewModel as BaseViewModel<UIState, UIEvent>
    }
    source
        .flowOn(Dispatchers.IO)
        .onStart {
            recommendListLoadingStart(isShowLoading, baseViewModel)
        }
        .catch {
            recommendListHandleError(isShowLoading, baseViewModel)
        }.flowOn(Dispatchers.Main)
        .onCompletion {
            recommendListDone(isShowLoading, baseViewModel, this@recommendListToRequest)
        }
        .collect(RecommendEmitter(this@recommendListToRequest))
}
