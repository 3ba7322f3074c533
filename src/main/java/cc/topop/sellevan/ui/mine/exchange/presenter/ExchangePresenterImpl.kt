/*
 * Pages through the exchange products of one level for the more-exchange grid. Page numbering
 * starts at 0, and the inherited pageNum advances only in onNext, so once the first page arrives a
 * load-more asks for page 1.
 */
package cc.topop.sellevan.ui.mine.exchange.presenter

import cc.topop.sellevan.bean.responsebean.ExchangeProducts2
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.mine.exchange.contract.ExchangePresenter2
import cc.topop.sellevan.ui.mine.exchange.contract.ExchangeView2
import cc.topop.sellevan.ui.mine.exchange.model.ExchangeModel2

class ExchangePresenterImpl(view: ExchangeView2, model: ExchangeModel2) :
    BasePresenter<ExchangeView2, ExchangeModel2>(view, model), ExchangePresenter2 {

    override fun loadExchangeProducts(level: Int, isLoadMore: Boolean) {
        val v = view ?: return
        val ctx = context ?: return
        val m = model ?: return
        // The level is not part of the paging state. Switching level with isLoadMore true
        // continues from the previous level's page count, so a new level is loaded with false
        // first.
        if (!isLoadMore) pageNum = 0
        m.getExchangeProducts(level, pageNum)
            .compose(RxHttpReponseCompat.compatResult<ExchangeProducts2>(ctx as BaseActivity))
            .subscribe(object : ProgressSubcriber<ExchangeProducts2>(ctx, v) {
                override fun onNext(t: ExchangeProducts2) {
                    pageNum++
                    v.showProducts(t, isLoadMore)
                }
            }.showProgress(false))
    }
}
