/*
 * Fetches the filter config from the data source and passes the unwrapped config to the view.
 */
package presenter

import cc.topop.sellevan.bean.responsebean.FilterConfig
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ErrorHandlerSubscriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import contract.ConfigView
import contract.FilterView
import model.ConfigDataSource

/** Loads the flea-market filter config for the screen's sort and filter bar. */
class ConfigPresenter(view: FilterView, model: ConfigDataSource) :
    BasePresenter<FilterView, ConfigDataSource>(view, model), ConfigView {

    override fun loadFilterConfig() {
        // Without a context there is no activity to bind the request to, so nothing is loaded and
        // the view is not called.
        val c = context ?: return
        model?.getFilterConfig()
            ?.compose(RxHttpReponseCompat.compatResult(c as BaseActivity))
            ?.subscribe(object : ErrorHandlerSubscriber<FilterConfig>(c) {
                // Runs only for a successful reply; failures are left to ErrorHandlerSubscriber.
                override fun onNext(t: FilterConfig) {
                    view?.onFilterConfigLoaded(t)
                }
            })
    }
}
