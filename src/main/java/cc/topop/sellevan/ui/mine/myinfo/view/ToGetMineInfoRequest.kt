/*
 * Runs the info request flow with loading and error effects around it and feeds each response into
 * the page state. The source runs on IO, and the start and completion hooks run on Main. On
 * failure, loading closes first, and then the error effect is posted.
 */
package cc.topop.sellevan.ui.mine.myinfo.view

import androidx.lifecycle.ViewModel
import cc.topop.sellevan.bean.responsebean.OuCardResponse
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun toGetMineInfoRequest(
    flow: Flow<OuCardResponse>,
    model: ViewModel,
    isShowLoading: Boolean,
    vm: MineFmViewModel
) {
    // If model is not a BaseViewModel, the cast fails and mModel holds that failure. Every effect
    // is then skipped, while responses still reach vm.
    val mModel = kotlin.runCatching {
        model as BaseViewModel<UIState, UIEvent>
    }
    flow
        .flowOn(Dispatchers.IO)
        .onStart {
            toGetMineInfoStart(isShowLoading, mModel)
        }.onCompletion {
            toGetMineInfoDone(isShowLoading, mModel)
        }
        .flowOn(Dispatchers.Main)
        .catch { e ->
            toGetMineInfoError(e, isShowLoading, mModel)
        }.collect(ToGetMineInfoCollector(vm))
}
