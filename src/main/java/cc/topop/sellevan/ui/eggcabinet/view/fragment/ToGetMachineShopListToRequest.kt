/*
 * Collects the request flow and turns each emitted toy list into a view-state update, with loading
 * and error effects sent only when the view model cast succeeds.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import androidx.lifecycle.ViewModel
import cc.topop.sellevan.bean.responsebean.MyBradeLiaToys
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
 * Runs the request on IO, reports loading effects to the view model when asked to,
 * logs failures and pushes the loaded toys into the view state.
 */
suspend fun CabinetFmViewModel.to_get_machine_shop_list_to_request(toRequest: Flow<MyBradeLiaToys>,viewModel: ViewModel,  isShowLoading: Boolean) {
    // If the cast fails, getOrNull yields null, so effects are skipped but data still reaches the
    // view state.
    val apiJob = kotlin.runCatching {
        viewModel as BaseViewModel<UIState, UIEvent>
    }
    // This flowOn moves only the upstream request to IO; the later flowOn runs onStart and
    // onCompletion on Main.
    toRequest.flowOn(Dispatchers.IO).onStart {
        if (isShowLoading) apiJob.getOrNull()?.setEffect { BasePageEffect.ShowLoading }
    }.onCompletion {
        // onCompletion also runs on failure, so loading closes before catch sends the error
        // effect.
        if (isShowLoading) apiJob.getOrNull()?.setEffect { BasePageEffect.CloseLoading }
    }.flowOn(Dispatchers.Main).catch { e ->
        TLog.e("newUI", "请求异常+" + e.message)
        if (isShowLoading) apiJob.getOrNull()?.setEffect { RequestErrorEffect }
    }.collect {
        // Each emission produces one state update.
        setViewState(BradeLiaToysUpdate(it))
    }
}
