/*
 * Runs one menu request flow and hands each emitted list to MineFmViewModel as a SetMenuState.
 * When isShowLoading is set, it also shows loading and error effects around the request. The
 * request itself runs on IO, and onStart and onCompletion run on Main. catch and collect run in
 * the context of the coroutine that calls run.
 */
package cc.topop.sellevan.ui.mine.myinfo.view

import androidx.lifecycle.ViewModel
import cc.topop.sellevan.bean.responsebean.MineFunMenuData
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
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

class ToGetMineMenuRequest(
    private val requestFlow: Flow<ArrayList<MineFunMenuData>>,
    private val viewModel: ViewModel,
    private val isShowLoading: Boolean,
    private val owner : MineFmViewModel) {
    // 使用 runCatching 简化异常处理，并链式调用 Flow 操作符
    suspend fun run() {
        // 转换失败时不设置加载效果，但仍继续请求
        val baseViewModel = runCatching {
            // This is an unchecked generic cast: a viewModel that is not a BaseViewModel throws
            // here and becomes null, which turns off every effect below.
            viewModel as BaseViewModel<UIState, UIEvent>
        }.getOrNull()
        // The first flowOn moves only the request upstream onto IO; the second moves the onStart
        // and onCompletion hooks onto Main.
        requestFlow
            .flowOn(Dispatchers.IO) // 后台请求数据
            .onStart {
                if (isShowLoading) {
                    baseViewModel?.setEffect(BasePageEffect.ShowLoading)
                }
            }
            .onCompletion {
                // onCompletion also fires on failure, so the loading indicator closes before catch
                // posts the error effect.
                if (isShowLoading) {
                    baseViewModel?.setEffect(BasePageEffect.CloseLoading)
                }
            }
            .flowOn(Dispatchers.Main) // 加载状态的回调在主线程执行
            .catch { exception ->
                TLog.e("newUI", "请求异常+${exception.message}")
                // The error effect depends on isShowLoading, so a request without loading fails
                // with only the log line.
                if (isShowLoading) {
                    baseViewModel?.setEffect(RequestErrorEffect)
                }
            }
            .collect {
                // Each emitted list is passed to owner as its own SetMenuState.
                owner.applyState(SetMenuState(it))
            }
    }


}
