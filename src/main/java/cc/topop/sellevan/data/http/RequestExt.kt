package cc.topop.sellevan.data.http

import androidx.lifecycle.viewModelScope
import cc.topop.sellevan.common.exception.ApiException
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
 * Collects a request flow in the view model's scope. With isShowLoading the view model gets
 * BasePageEffect.ShowLoading before and CloseLoading after. Each value goes to onSuccess; a failed
 * request (an ApiException carries the server's message) sets RequestErrorEffect and hands the
 * message to onError or, without one, to the APP_REQUEST_ERROR bus.
 */
fun <T> Flow<T>.toRequest(
    viewModel: BaseViewModel<*, *>,
    isShowLoading: Boolean = false,
    onError: ((String) -> Unit)? = null,
    onSuccess: (T) -> Unit
) = toRequest(viewModel, isShowLoading, onError, onSuccess, null)

/** As above; onFailure also runs when the request fails. */
fun <T> Flow<T>.toRequest(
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
                viewModel.setEffect(RequestErrorEffect)
                reportError(e, onError)
                onFailure?.invoke()
            }
            .collect { onSuccess(it) }
    }
}

/** The same for callers holding a coroutine scope instead of a view model; onError runs on failure. */
fun <T> Flow<T>.toRequest(
    scope: CoroutineScope,
    onError: (() -> Unit)? = null,
    onSuccess: (T) -> Unit
) {
    val request = this
    scope.launch {
        request.flowOn(Dispatchers.IO)
            .catch { e -> reportError(e, onError?.let { call -> { _: String -> call() } }) }
            .collect { onSuccess(it) }
    }
}

/** Awaits a started request and delivers it like toRequest. */
fun <T> Deferred<T>.requestWithNet(
    isShowLoading: Boolean = false,
    onSuccess: (T) -> Unit,
    viewModel: BaseViewModel<*, *>
) = flow { emit(await()) }.toRequest(viewModel, isShowLoading, null, onSuccess)

fun <T> BaseViewModel<*, *>.requestWithNet(
    deferred: Deferred<T>,
    isShowLoading: Boolean = false,
    onSuccess: (T) -> Unit
) = deferred.requestWithNet(isShowLoading, onSuccess, this)

private fun reportError(e: Throwable, onError: ((String) -> Unit)?) {
    TLog.e("newUI", "请求异常+${e.message}")
    val message = (e as? ApiException)?.displayMessage ?: "出错了请稍后重试！"
    onError?.invoke(message) ?: LiveEventBus.get<String?>("APP_REQUEST_ERROR").post(message)
}
