package cc.topop.sellevan.ui.splash.helper

import android.app.Activity
import cc.topop.sellevan.bean.responsebean.Configs
import cc.topop.sellevan.data.http.ApiClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking

/** Requests the app start needs and screens reuse: the shop configs (GET /v1/configs). */
object SplashRequestHelper {

    /**
     * [onSuccess] gets the configs, [onError] runs when the request fails or answers without data;
     * both run on the main thread, and neither once [activity] is finishing.
     */
    fun requestConfigs(activity: Activity, onSuccess: (Configs) -> Unit, onError: () -> Unit) {
        Observable.fromCallable { runBlocking { ApiClient.getHttpServiceInstance().getConfigs() } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                if (activity.isFinishing) return@subscribe
                val configs = bean.data
                if (bean.success() && configs != null) onSuccess(configs) else onError()
            }, {
                if (!activity.isFinishing) onError()
            })
    }
}
