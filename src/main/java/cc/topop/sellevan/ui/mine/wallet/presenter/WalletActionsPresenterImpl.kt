/*
 * Loads the wallet action types and shows them on the WalletActionsView; showWalletActions is the
 * only view callback used here.
 */
package cc.topop.sellevan.ui.mine.wallet.presenter

import cc.topop.sellevan.bean.responsebean.WalletActions
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ErrorHandlerSubscriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.mine.wallet.contract.WalletActionsPresenter
import cc.topop.sellevan.ui.mine.wallet.contract.WalletActionsView
import cc.topop.sellevan.ui.mine.wallet.model.WalletActionsModel

class WalletActionsPresenterImpl(view: WalletActionsView, model: WalletActionsModel) :
    BasePresenter<WalletActionsView, WalletActionsModel>(view, model), WalletActionsPresenter {

    override fun loadActions() {
        // A null context ends the call before any request; a non-null one must be a BaseActivity
        // for the transformer, while the subscriber takes it as is.
        val ctx = context ?: return
        model?.getWalletActions()
            ?.compose(RxHttpReponseCompat.compatResult<WalletActions>(ctx as BaseActivity))
            ?.subscribe(object : ErrorHandlerSubscriber<WalletActions>(ctx) {
                override fun onNext(t: WalletActions) {
                    // Skipped if the view is gone.
                    view?.showWalletActions(t)
                }
            })
    }
}
