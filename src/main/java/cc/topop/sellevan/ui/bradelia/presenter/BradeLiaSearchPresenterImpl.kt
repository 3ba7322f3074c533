/*
 * Both interface methods go through loadSearchPage, and searchProducts drops outStock. On a
 * load-more, pageNum moves to the requested page only once that page arrives. A failed load-more
 * therefore leaves pageNum unchanged, and the next attempt asks for the same page. The presenter's
 * context must be a BaseActivity and its view non-null, or the cast and !! throw.
 */
package cc.topop.sellevan.ui.bradelia.presenter

import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProducts
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.bradelia.contract.BradeLiaSearchPresenter
import cc.topop.sellevan.ui.bradelia.contract.BradeLiaSearchView
import cc.topop.sellevan.ui.bradelia.model.BradeLiaSearchModel

/** Pages through the market search: a new search starts at page 0, load-more asks for the next page. */
class BradeLiaSearchPresenterImpl(view: BradeLiaSearchView, model: BradeLiaSearchModel) :
    BasePresenter<BradeLiaSearchView, BradeLiaSearchModel>(view, model), BradeLiaSearchPresenter {

    override fun loadSearchPage(keyword: String?, isLoadMore: Boolean) {
        // For example, pageNum 2 with a load-more asks for page 3; a new search asks for page 0.
        val page = if (isLoadMore) pageNum + 1 else 0
        // A new search resets the counter at once, before its answer arrives.
        if (!isLoadMore) pageNum = 0
        // A null keyword is sent as an empty string.
        model?.searchProducts(keyword ?: "", page)
            ?.compose(RxHttpReponseCompat.compatResult(context as BaseActivity))
            ?.subscribe(object : ProgressSubcriber<BradeLiaMachineProducts>(context!!, view!!) {
                override fun onNext(t: BradeLiaMachineProducts) {
                    // The counter is recorded only on success, which keeps it on the last page
                    // actually shown.
                    pageNum = page
                    view?.showProducts(t, isLoadMore)
                }
            }.showProgress(false))
    }

    override fun searchProducts(keyword: String?, isLoadMore: Boolean, outStock: Boolean) {
        loadSearchPage(keyword, isLoadMore)
    }
}
