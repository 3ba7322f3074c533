package cc.topop.sellevan.ui.buy.callback

import cc.topop.sellevan.ui.base.view.BaseView

/** The screen a payment runs for: an activity or a fragment that is a BaseView. */
typealias ActivityHolder = BaseView

/** Told by MachineBuyPayHelper how paying the rest of a machine buy went. */
interface MachineBuyCallback {

    fun getActivityHolder(): ActivityHolder

    /** Paid: the purchase can be completed. */
    fun onSuccess()

    /** The order could not be placed or the channel failed. */
    fun onError() {
        getActivityHolder().dismissLoading()
    }

    /** The payment did not go through, with the reason. */
    fun onFailure(error: String) {
        getActivityHolder().dismissLoading()
        getActivityHolder().showError(error)
    }

    fun onLoading(loading: String) {
        getActivityHolder().showLoading()
    }
}
