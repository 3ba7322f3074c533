/*
 * Loads pages of the user's price cuts and cancels single cuts, passing each CutPriceModel result
 * through the app's result handling to the CutPriceView. A request quietly does nothing when the
 * model or view is null or the context is not a BaseActivity.
 */
package cc.topop.sellevan.ui.playegg.presenter

import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.responsebean.CutPriceResponseBean
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.playegg.contract.CutPricePresenter
import cc.topop.sellevan.ui.playegg.contract.CutPriceView
import cc.topop.sellevan.ui.playegg.model.CutPriceModel

class CutPricePresenterImpl(view: CutPriceView, model: CutPriceModel) :
    BasePresenter<CutPriceView, CutPriceModel>(view, model), CutPricePresenter {

    override fun loadDiscounts(isLoadMore: Boolean) {
        val m = model ?: return
        val v = view ?: return
        val activity = context as? BaseActivity ?: return
        // Pages start at 1. With pageNum 3, a load-more asks for page 4 and a refresh asks for
        // page 1.
        val page = if (isLoadMore) pageNum + 1 else 1
        m.getDiscounts(page)
            .compose(RxHttpReponseCompat.compatResult<CutPriceResponseBean>(activity))
            .subscribe(object : ProgressSubcriber<CutPriceResponseBean>(activity, v) {
                override fun onNext(t: CutPriceResponseBean) {
                    // pageNum moves only on success, so a failed load-more asks for the same page
                    // next time.
                    pageNum = page
                    view?.showData(t, isLoadMore)
                }
            })
    }

    override fun cutPrice(id: Long, position: Int) {
        val m = model ?: return
        val v = view ?: return
        val activity = context as? BaseActivity ?: return
        m.cancelDiscount(id)
            .compose(RxHttpReponseCompat.compatResult<BaseBeanNoData>(activity))
            .subscribe(object : ProgressSubcriber<BaseBeanNoData>(activity, v) {
                override fun onNext(t: BaseBeanNoData) {
                    // The position is the one given at call time; it is not looked up again.
                    view?.removeItem(position)
                }
            })
    }
}
