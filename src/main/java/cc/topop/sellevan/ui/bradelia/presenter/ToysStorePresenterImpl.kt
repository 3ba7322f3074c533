/*
 * Loads a user's toys page by page and hands each page to the view as a refresh or an appended
 * page, using the page counter that BasePresenter shares.
 */
package cc.topop.sellevan.ui.bradelia.presenter

import cc.topop.sellevan.bean.responsebean.MyBradeLiaToys
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.bradelia.contract.ToysStorePresenter
import cc.topop.sellevan.ui.bradelia.contract.ToysStoreView
import cc.topop.sellevan.ui.bradelia.model.ToysStoreModel

/** Pages through a user's toy store from page 0. */
class ToysStorePresenterImpl(view: ToysStoreView, model: ToysStoreModel) :
    BasePresenter<ToysStoreView, ToysStoreModel>(view, model), ToysStorePresenter {

    override fun getUserToys(isLoadMore: Boolean, userId: Long?) {
        // A refresh starts at page 0; after pages 0 and 1 have loaded, load more asks for page 2.
        if (isLoadMore) pageNum++ else pageNum = 0
        model?.getUserToys(pageNum, userId)
            ?.compose(RxHttpReponseCompat.compatResult(context as BaseActivity))
            ?.subscribe(object : ProgressSubcriber<MyBradeLiaToys>(context!!, view!!) {
                override fun onNext(t: MyBradeLiaToys) {
                    view?.onToysLoaded(t, isLoadMore)
                }

                override fun onError(e: Throwable) {
                    // A failed load-more undoes the increment, so a retry asks for page 2 again,
                    // not page 3.
                    if (isLoadMore) pageNum--
                    super.onError(e)
                }
            }.showProgress(false))
    }
}
