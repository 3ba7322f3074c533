package cc.topop.sellevan.ui.base.view

/**
 * The view side of the MVP screens: every BaseActivity and BaseFragment is one, and the
 * presenters' subscribers drive its loading and error display.
 */
interface BaseView {

    fun showLoading()

    fun dismissLoading()

    fun showError(msg: String)
}
