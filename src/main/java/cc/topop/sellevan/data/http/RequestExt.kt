package cc.topop.sellevan.data.http

import androidx.lifecycle.viewModelScope
import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.common.mvi_core.BasePageEffect
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.utils.TLog
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Runs a request flow in the view model's scope. With isShowLoading the view model gets
 * BasePageEffect.ShowLoading before and CloseLoading after; a response with code 1 hands its data
 * to onSuccess, any other code hands its message to onError or, without one, to the
 * APP_REQUEST_ERROR bus; a request that throws sets RequestErrorEffect.
 */
fun <T> Flow<BaseBean<T>>.toRequest(
    viewModel: BaseViewModel<*, *>,
    isShowLoading: Boolean = false,
    onError: ((String) -> Unit)? = null,
    onSuccess: (T) -> Unit
) = toRequest(viewModel, isShowLoading, onError, onSuccess, null)

/** As above; onFailure runs when the request throws instead of answering. */
fun <T> Flow<BaseBean<T>>.toRequest(
    viewModel: BaseViewModel<*, *>,
    isShowLoading: Boolean,
    onError: ((String) -> Unit)?,
    onSuccess: (T) -> Unit,
    onFailure: (() -> Unit)?
) {
    val request = this
    viewModel.viewModelScope.launch {
        request.flowOn(Dispatchers.IO)
            .onStart { if (isShowLoading) viewModel.setEffect(BasePageEffect.ShowLoading) }
            .onCompletion { if (isShowLoading) viewModel.setEffect(BasePageEffect.CloseLoading) }
            .catch { e ->
                TLog.e("newUI", "请求异常+${e.message}")
                viewModel.setEffect(RequestErrorEffect)
                onFailure?.invoke()
            }
            .collect { deliver(it, onError, onSuccess) }
    }
}

/** The same for callers without a view model (a lifecycle scope); a thrown request calls onError. */
fun <T> Flow<BaseBean<T>>.toRequest(
    scope: CoroutineScope,
    onError: (() -> Unit)? = null,
    onSuccess: (T) -> Unit
) {
    val request = this
    scope.launch {
        request.flowOn(Dispatchers.IO)
            .catch { e ->
                TLog.e("newUI", "请求异常+${e.message}")
                onError?.invoke()
            }
            .collect { deliver(it, onError?.let { call -> { _: String -> call() } }, onSuccess) }
    }
}

/** Awaits a started request and delivers it like toRequest. */
fun <T> Deferred<BaseBean<T>>.requestWithNet(
    isShowLoading: Boolean = false,
    onSuccess: (T) -> Unit,
    viewModel: BaseViewModel<*, *>
) = flow { emit(await()) }.toRequest(viewModel, isShowLoading, null, onSuccess)

fun <T> BaseViewModel<*, *>.requestWithNet(
    deferred: Deferred<BaseBean<T>>,
    isShowLoading: Boolean = false,
    onSuccess: (T) -> Unit
) = deferred.requestWithNet(isShowLoading, onSuccess, this)

@Suppress("UNCHECKED_CAST")
private fun <T> deliver(res: BaseBean<T>, onError: ((String) -> Unit)?, onSuccess: (T) -> Unit) {
    if (res.success()) {
        if (res.hasReceives()) {
            LiveEventBus.get<Any>("SHOW_RECEIVE_POP").postDelay(res.receivesData, 700)
        }
        onSuccess(res.data as T)
    } else {
        onError?.invoke(res.getError()) ?: LiveEventBus.get<String?>("APP_REQUEST_ERROR").post(res.getError())
    }
}
