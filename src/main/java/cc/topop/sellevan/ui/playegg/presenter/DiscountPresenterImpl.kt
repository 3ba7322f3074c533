/*
 * Loads a machine's price cut from DiscountModel and hands it to the DiscountView once the app's
 * result handling accepts it. Nothing is requested when the model or view is null or the context
 * is not a BaseActivity.
 */
package cc.topop.sellevan.ui.playegg.presenter

import cc.topop.sellevan.bean.local.Discount
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.playegg.contract.DiscountPresenter
import cc.topop.sellevan.ui.playegg.contract.DiscountView
import cc.topop.sellevan.ui.playegg.model.DiscountModel

class DiscountPresenterImpl(view: DiscountView, model: DiscountModel) :
    BasePresenter<DiscountView, DiscountModel>(view, model), DiscountPresenter {

    override fun loadDiscount(machineId: Long) {
        val m = model ?: return
        val v = view ?: return
        val activity = context as? BaseActivity ?: return
        m.getDiscount(machineId)
            .compose(RxHttpReponseCompat.compatResult<Discount>(activity))
            .subscribe(object : ProgressSubcriber<Discount>(activity, v) {
                override fun onNext(t: Discount) {
                    // view is read again here, so a view that is null by the time the result
                    // arrives gets nothing.
                    view?.onDiscountReceived(t)
                }
            })
    }
}
