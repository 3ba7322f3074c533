package request

import android.app.Activity
import cc.topop.sellevan.bean.responsebean.Configs
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.data.http.ApiClient
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Loads the app configs (`GET /v1/configs`: free shipping quantity, pay channels) and hands them to
 * the caller on the main thread. The last result is kept, so later calls answer at once unless a
 * refresh is forced. Nothing is delivered once the given activity is finishing.
 */
object RequestHelper {

    private var cachedConfigs: Configs? = null

    fun fetchConfigs(
        activity: Activity?,
        onResult: (Configs) -> Unit,
        onError: (Throwable) -> Unit = {},
        forceRefresh: Boolean = false
    ) {
        val cached = cachedConfigs
        if (!forceRefresh && cached != null) {
            if (activity?.isFinishing != true) onResult(cached)
            return
        }
        ApiClient.getApiService().getConfigsRx()
            .compose(RxHttpReponseCompat.compatResultApplication<Configs>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                cachedConfigs = it
                if (activity?.isFinishing != true) onResult(it)
            }, {
                if (activity?.isFinishing != true) onError(it)
            })
    }

    fun getConfigs(activity: Activity?, onResult: (Configs) -> Unit, onError: (Throwable) -> Unit = {}) =
        fetchConfigs(activity, onResult, onError)
}
