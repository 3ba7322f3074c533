/*
 * Pages through the collect zone's activities and hands each page to the view together with the
 * isLoadMore flag. Paging starts at 0, and the inherited pageNum advances only in onNext, so it
 * names the next page to ask for.
 */
package cc.topop.sellevan.ui.mine.exchange.presenter

import cc.topop.sellevan.bean.responsebean.MachineCollectActivityList
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.mine.exchange.contract.ExchangeCollectPresenter
import cc.topop.sellevan.ui.mine.exchange.contract.ExchangeCollectView
import cc.topop.sellevan.ui.mine.exchange.model.ExchangeCollectModel

class ExchangeCollectPresenterImpl(view: ExchangeCollectView, model: ExchangeCollectModel) :
    BasePresenter<ExchangeCollectView, ExchangeCollectModel>(view, model), ExchangeCollectPresenter {

    override fun getCollectActivities(isLoadMore: Boolean) {
        val v = view ?: return
        val ctx = context ?: return
        val m = model ?: return
        // A fresh load resets to page 0, while a load-more keeps the count left by the last
        // success. For example, the first load asks for page 0 and leaves pageNum at 1, so the
        // next load-more asks for page 1. A failed request leaves pageNum unchanged, so a retry
        // asks for the same page.
        if (!isLoadMore) pageNum = 0
        m.getCollectActivities(pageNum)
            .compose(RxHttpReponseCompat.compatResult<MachineCollectActivityList>(ctx as BaseActivity))
            .subscribe(object : ProgressSubcriber<MachineCollectActivityList>(ctx, v) {
                override fun onNext(t: MachineCollectActivityList) {
                    // The page only advances once a page has arrived.
                    pageNum++
                    v.onActivitiesLoaded(t, isLoadMore)
                }
            }.showProgress(false))
    }
}
