/*
 * Fetches how many pieces of one prize the user has redeemed and passes the ExchangeRedeemCount to
 * onRedeemCountChanged unchanged. A missing view, context or model returns before anything is
 * sent. Otherwise the context must be a BaseActivity, as the cast throws for any other type.
 */
package cc.topop.sellevan.ui.mine.exchange.presenter

import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.mine.exchange.ExchangeRedeemCount
import cc.topop.sellevan.ui.mine.exchange.contract.ExchangeRedeemCountPresenter
import cc.topop.sellevan.ui.mine.exchange.contract.ExchangeRedeemCountView
import cc.topop.sellevan.ui.mine.exchange.model.ExchangeRedeemCountModel

class ExchangeRedeemCountPresenterImpl(view: ExchangeRedeemCountView, model: ExchangeRedeemCountModel) :
    BasePresenter<ExchangeRedeemCountView, ExchangeRedeemCountModel>(view, model), ExchangeRedeemCountPresenter {

    override fun refreshRedeemCount(prizeId: Long, type: Int, sourceType: Int?) {
        val v = view ?: return
        val ctx = context ?: return
        val m = model ?: return
        m.getRedeemCount(prizeId, type, sourceType)
            .compose(RxHttpReponseCompat.compatResult<ExchangeRedeemCount>(ctx as BaseActivity))
            .subscribe(object : ProgressSubcriber<ExchangeRedeemCount>(ctx, v) {
                // Each call sends a new request and reports only on success; failures are left to
                // ProgressSubcriber.
                override fun onNext(t: ExchangeRedeemCount) {
                    v.onRedeemCountChanged(t)
                }
            })
    }
}
