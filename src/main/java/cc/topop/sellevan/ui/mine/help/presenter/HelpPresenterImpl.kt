/*
 * Fetches the help list from HelpModel, unwraps it through compatResult and hands the bare list to
 * HelpView.showHelps; failures go to ErrorHandlerSubscriber.
 */
package cc.topop.sellevan.ui.mine.help.presenter

import cc.topop.sellevan.bean.responsebean.Help
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ErrorHandlerSubscriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.mine.help.contract.HelpPresenter
import cc.topop.sellevan.ui.mine.help.contract.HelpView
import cc.topop.sellevan.ui.mine.help.model.HelpModel

/** Loads the help list into the screen. */
class HelpPresenterImpl(view: HelpView, model: HelpModel) :
    BasePresenter<HelpView, HelpModel>(view, model), HelpPresenter {

    override fun loadHelps() {
        // Requires the presenter's context to be a BaseActivity, since both the transformer and
        // the subscriber take it.
        val activity = context as BaseActivity
        model?.getHelps()
            ?.compose(RxHttpReponseCompat.compatResult<List<Help>>(activity))
            ?.subscribe(object : ErrorHandlerSubscriber<List<Help>>(activity) {
                override fun onNext(t: List<Help>) {
                    // If the view is null when the answer arrives, the list is dropped.
                    view?.showHelps(t)
                }
            })
    }
}
