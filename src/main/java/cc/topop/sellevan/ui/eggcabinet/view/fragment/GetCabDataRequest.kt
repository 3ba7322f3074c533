/*
 * Runs a cabinet data request off the main thread and turns each response into a view state. When
 * isShowLoading is set, it wraps the request in loading and error effects.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import androidx.lifecycle.ViewModel
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.mvi_core.BasePageEffect
import cc.topop.sellevan.data.http.RequestErrorEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

private suspend fun CabinetFmViewModel.getCabDataRequest(
    request: Flow<EggCabinetResponseBean>,
    viewModel: ViewModel,
    isShowLoading: Boolean,
    isloadMoredata: Boolean
) {
    // A failed cast yields a failure Result, so every effect below is skipped when viewModel is
    // not a BaseViewModel.
    val mModel = runCatching { viewModel as BaseViewModel<*, *> }

    request.flowOn(Dispatchers.IO)
        .onStart { if (isShowLoading) mModel.getOrNull()?.setEffect { BasePageEffect.ShowLoading } }.onCompletion {
            if (isShowLoading) mModel.getOrNull()
                ?.setEffect { BasePageEffect.CloseLoading }
        }.flowOn(Dispatchers.Main).catch { e ->
            TLog.e("newUI", "请求异常+${e.message}")
            if (isShowLoading) mModel.getOrNull()?.setEffect { RequestErrorEffect }
        }.collect { bean ->
            cabinetPage++
            bean.isLoadMore = isloadMoredata
            // The page counter only advances per emitted bean, so a failed request leaves it
            // unchanged.
            setViewState { CabinetResponseUpdate(bean) }
        }
}
