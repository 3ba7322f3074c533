/*
 * Serves the exchange detail screen with a single callback that carries both of its data sets. The
 * detail response is unwrapped first, and its flatMap starts the rule-progress request with the
 * same arguments. The two results are then paired for one ProgressSubcriber.
 */
package cc.topop.sellevan.ui.mine.exchange.presenter

import cc.topop.sellevan.bean.responsebean.ExchangePointDetailResponse
import cc.topop.sellevan.bean.responsebean.ExchangeRuleProgresses
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.mine.exchange.contract.ExchangeDetailPresenter
import cc.topop.sellevan.ui.mine.exchange.contract.ExchangeDetailView
import cc.topop.sellevan.ui.mine.exchange.model.ExchangeDetailModel

/** Loads the prize detail and then the rule progresses, and hands both to the view together. */
class ExchangeDetailPresenterImpl(view: ExchangeDetailView, model: ExchangeDetailModel) :
    BasePresenter<ExchangeDetailView, ExchangeDetailModel>(view, model), ExchangeDetailPresenter {

    override fun loadExchangeDetail(prizeId: Long, type: Int, sourceType: Int?) {
        val v = view ?: return
        // A context that is not a BaseActivity makes the load return silently instead of failing a
        // cast.
        val ctx = context as? BaseActivity ?: return
        val m = model ?: return
        // The progress request is sent only after the detail has arrived. If either request fails,
        // the error goes to the subscriber and onExchangeDetailLoaded is not called, so the view
        // never receives one half alone.
        m.getExchangeDetail(prizeId, type, sourceType)
            .compose(RxHttpReponseCompat.compatResult<ExchangePointDetailResponse>(ctx))
            .flatMap { detail ->
                m.getRuleProgresses(prizeId, type, sourceType)
                    .compose(RxHttpReponseCompat.compatResult<ExchangeRuleProgresses>(ctx))
                    .map { Pair(detail, it) }
            }
            .subscribe(object : ProgressSubcriber<Pair<ExchangePointDetailResponse, ExchangeRuleProgresses>>(ctx, v) {
                override fun onNext(t: Pair<ExchangePointDetailResponse, ExchangeRuleProgresses>) {
                    v.onExchangeDetailLoaded(t.first, t.second)
                }
            })
    }
}
