package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import cc.topop.sellevan.common.mvi_core.BasePageEffect
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.data.http.RequestErrorEffect

/*
 * The start / finish / failure / success steps of OqsFmViewModel's load-more and recommend-list
 * requests. The view model that shows the loading is handed over as a Result (a failed cast leaves
 * it empty, and then no effect is sent).
 */

internal fun OqsFmViewModel.loadMoreStart(isShowLoading: Boolean, model: Result<BaseViewModel<*, *>>) {
    if (isShowLoading) model.getOrNull()?.setEffect(BasePageEffect.ShowLoading)
}

internal fun OqsFmViewModel.loadMoreFinish(isShowLoading: Boolean, model: Result<BaseViewModel<*, *>>) {
    if (isShowLoading) model.getOrNull()?.setEffect(BasePageEffect.CloseLoading)
}

/** A failed page leaves an unsuccessful load-more response in the state. */
internal fun OqsFmViewModel.loadMoreFail(isShowLoading: Boolean, model: Result<BaseViewModel<*, *>>) {
    if (isShowLoading) model.getOrNull()?.setEffect(RequestErrorEffect)
    setState(SetEmptyResponse.RESET)
}

internal suspend fun OqsFmViewModel.loadMoreSuccess(response: OuQiRecommendResponse) {
    LoadMoreCollector(this).emit(response)
}

internal fun OqsFmViewModel.recommendListLoadingStart(isShowLoading: Boolean, model: Result<BaseViewModel<*, *>>) =
    loadMoreStart(isShowLoading, model)

/** A failed recommend list leaves an unsuccessful recommend response in the state. */
internal fun OqsFmViewModel.recommendListHandleError(isShowLoading: Boolean, model: Result<BaseViewModel<*, *>>) {
    if (isShowLoading) model.getOrNull()?.setEffect(RequestErrorEffect)
    setState { copy(recommend = OuQiRecommendResponse().apply { isSuccess = false }) }
}

internal fun recommendListDone(isShowLoading: Boolean, model: Result<BaseViewModel<*, *>>, viewModel: OqsFmViewModel) =
    viewModel.loadMoreFinish(isShowLoading, model)
