/*
 * Runs a load-more request for OqsFmViewModel by collecting the given response flow inside
 * descViewModel's scope. It calls loadMoreStart and loadMoreFinish around the collection,
 * loadMoreFail on error and loadMoreSuccess for each response.
 */
package cc.topop.sellevan.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

fun OqsFmViewModel.loadMoreRequest(
    viewModelCollector: Flow<OuQiRecommendResponse>,
    descViewModel: ViewModel = this,
    isShowLoading: Boolean
) {
    // The coroutine lives in descViewModel's scope, which defaults to the receiver, so clearing
    // that view model cancels the request.
    descViewModel.viewModelScope.launch {
        // A failed cast is kept as a failed Result instead of being thrown
        val baseViewModel = runCatching { descViewModel as BaseViewModel<UIState, UIEvent> }
        // The first flowOn moves only the upstream request to IO, and the second puts the start
        // and finish hooks on Main. On error, onCompletion runs before catch, so both finish and
        // fail fire.
        viewModelCollector
            .flowOn(Dispatchers.IO)
            .onStart { loadMoreStart(isShowLoading, baseViewModel) }
            .onCompletion { loadMoreFinish(isShowLoading, baseViewModel) }
            .flowOn(Dispatchers.Main)
            .catch { loadMoreFail(isShowLoading, baseViewModel) }
            .collect { response -> loadMoreSuccess(response) }
    }
}
