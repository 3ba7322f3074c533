package cc.topop.sellevan.ui.sort.model

import cc.topop.sellevan.bean.responsebean.HomeConfig
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.ui.base.presenter.apiObservable
import cc.topop.sellevan.ui.base.view.activity.BaseActivity

/** The home config (GET /v1/home/configs: the search bar's rolling key words) for a screen. */
object ConfigRepository {

    /** The config used when none could be loaded: no key words. */
    fun getDefaultConfig(): HomeConfig = HomeConfig(arrayListOf())

    /** Loads the config for [activity]; [onResult] or [onError] runs on the main thread. */
    fun loadConfig(activity: BaseActivity, onResult: (HomeConfig) -> Unit, onError: (Throwable) -> Unit) {
        apiObservable { getHomeConfig() }
            .compose(RxHttpReponseCompat.compatResult<HomeConfig>(activity))
            .subscribe({ onResult(it) }, { onError(it) })
    }
}
