/*
 * Runs one recommendation request flow. Upstream work runs on IO, and the start and per-item hooks
 * run on Main. Errors go to RecomRequestErrorHandler, and each list goes to a fresh
 * RecomDataCollector that updates CabinetFmViewModel.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import androidx.lifecycle.ViewModel
import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal class RecomRequestCoroutine(
    private val requestFlow: Flow<LocalMachineList>,
    private val viewModel: ViewModel,
    private val isShowLoading: Boolean,
    private val isUpdate: Boolean,
    private val model: CabinetFmViewModel,
    private val isMore: Boolean,
) {
    suspend fun run() {
        // Wrapped in runCatching so a ViewModel that is not a BaseViewModel gives a failed Result
        // instead of throwing here.
        val mViewModel = kotlin.runCatching { viewModel as BaseViewModel<*, *> }
        requestFlow
            .flowOn(Dispatchers.IO)
            .onStart(RecomRequestStart(isShowLoading, mViewModel))
            .onEach(RecomRequestEach(isShowLoading, mViewModel))
            .flowOn(Dispatchers.Main)
            // 异常处理
            .catch { e ->
                RecomRequestErrorHandler(isShowLoading, mViewModel).handle(this, e)
            }
            .collect {
                // The catch above does not cover exceptions thrown inside this collect block.
                RecomDataCollector<LocalMachineList>(
                    isUpdate,
                    model,
                    isMore,
                ).emit(it)
            }
    }
}
