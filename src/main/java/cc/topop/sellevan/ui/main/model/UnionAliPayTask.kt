package cc.topop.sellevan.ui.main.model

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cc.topop.sellevan.bean.responsebean.PlaceOrderResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Waits for the page to come back from the 支付宝(银联) payment (UnionPayUtils.pay leaves the app),
 * then asks the server for the trade's pay status: a paid trade goes on to responseCall with its
 * trade number, anything else to the view model's buy failure.
 */
suspend fun unionAliPayTask(
    activity: AppCompatActivity,
    viewModel: PayViewModel,
    orderResponse: PlaceOrderResponse,
    responseCall: (String) -> Unit
) {
    awaitReturn(activity.lifecycle)
    val tradeNo = orderResponse.trade_no
    val result = runCatching {
        withContext(Dispatchers.IO) { viewModel.mApiService.queryPayResult(tradeNo) }
    }.onFailure { if (it is CancellationException) throw it }.getOrNull()
    if (result?.success() == true) {
        responseCall(tradeNo)
    } else {
        viewModel.buyFaileRes.postValue(result?.getError() ?: "支付失败请稍后重试")
    }
}

/** Resumes once the lifecycle has been paused and then resumed again. */
private suspend fun awaitReturn(lifecycle: Lifecycle) = suspendCancellableCoroutine<Unit> { cont ->
    var paused = false
    val observer = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_PAUSE -> paused = true
                Lifecycle.Event.ON_RESUME -> if (paused) {
                    lifecycle.removeObserver(this)
                    cont.resume(Unit)
                }
                Lifecycle.Event.ON_DESTROY -> {
                    lifecycle.removeObserver(this)
                    cont.cancel()
                }
                else -> {}
            }
        }
    }
    lifecycle.addObserver(observer)
    cont.invokeOnCancellation { lifecycle.removeObserver(observer) }
}
