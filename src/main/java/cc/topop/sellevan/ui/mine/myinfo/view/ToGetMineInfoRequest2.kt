/*
 * Runs the same pipeline as toGetMineInfoRequest, with the start, done, error and collect steps
 * written inline. The source flow runs on IO, loading effects run on Main, errors are logged and
 * turned into RequestErrorEffect, and each response is applied to vm as SetOuCardState.
 */
package cc.topop.sellevan.ui.mine.myinfo.view

import androidx.lifecycle.ViewModel
import cc.topop.sellevan.bean.responsebean.OuCardResponse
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

suspend fun toGetMineInfoRequest2(
    flow: Flow<OuCardResponse>,
    model: ViewModel,
    isShowLoading: Boolean,
    vm: MineFmViewModel
) {
    val mModel = kotlin.runCatching {
        model as BaseViewModel<UIState, UIEvent>
    }
    // flowOn affects only the operators above it. The first call moves the source to IO, and the
    // second moves onStart and onCompletion to Main.
    flow
        .flowOn(Dispatchers.IO)
        .onStart {
            if (isShowLoading) {
                mModel.getOrNull()?.setEffect(BasePageEffect.ShowLoading)
            }
        }.onCompletion {
            // Runs on both success and failure, so on error the loading indicator closes before
            // catch posts RequestErrorEffect.
            if (isShowLoading) {
                mModel.getOrNull()?.setEffect(BasePageEffect.CloseLoading)
            }
        }
        .flowOn(Dispatchers.Main)
        .catch { e ->
            TLog.e("newUI", "请求异常+${e.message}")
            if (isShowLoading) {
                mModel.getOrNull()?.setEffect(RequestErrorEffect)
            }
        }.collect {
            // This lambda sits below catch, so an exception thrown here propagates to the caller.
            vm.applyState(SetOuCardState(it))
        }
}
