/*
 * Moves the shared pageNum before each request and undoes a failed load-more, so a retry asks for
 * the same page again.
 */
package cc.topop.sellevan.ui.mine.illustration.presenter

import cc.topop.sellevan.bean.responsebean.IllustrationResponseBean
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ErrorHandlerSubscriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.BaseView
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.mine.illustration.contract.IllustrationView
import cc.topop.sellevan.ui.mine.illustration.model.IllustrationModel

/** Loads the illustration pages: a reload starts again at page 0, load-more asks for the next page. */
class IllustrationPresenter(view: IllustrationView, model: IllustrationModel) :
    BasePresenter<IllustrationView, IllustrationModel>(view, model) {

    fun loadIllustrations(type: Int, isLoadMore: Boolean) {
        // Returns before touching pageNum when the context is not a BaseActivity.
        val activity = context as? BaseActivity ?: return
        // Example: after a reload (0) and two load-mores pageNum is 2; the next load-more asks for
        // page 3.
        if (isLoadMore) pageNum++ else pageNum = 0
        model?.getIllustrations(type, pageNum)
            ?.compose(RxHttpReponseCompat.compatResult<IllustrationResponseBean>(activity))
            ?.subscribe(object : ErrorHandlerSubscriber<IllustrationResponseBean>(activity) {
                override fun onNext(t: IllustrationResponseBean) {
                    // isLoadMore is the value this call captured, not that of a later call.
                    view?.onDataLoaded(t, isLoadMore)
                }

                override fun onError(e: Throwable) {
                    // Rolls back the load-more step: a failed request for page 3 leaves pageNum at
                    // 2.
                    if (isLoadMore) pageNum--
                    super.onError(e)
                    // The screen ends its refresh and load-more states in showError.
                    (view as? BaseView)?.showError("")
                }
            })
    }
}
