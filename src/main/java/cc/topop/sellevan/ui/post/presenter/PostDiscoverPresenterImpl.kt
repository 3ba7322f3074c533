/*
 * Pages the circle's discover feed from PostDiscoverModel into the PostDiscoverView. The request
 * is skipped when the view, context or model is null.
 */
package cc.topop.sellevan.ui.post.presenter

import cc.topop.sellevan.bean.responsebean.PostNewContainer
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.post.contract.PostDiscoverPresenter
import cc.topop.sellevan.ui.post.contract.PostDiscoverView
import cc.topop.sellevan.ui.post.model.PostDiscoverModel

class PostDiscoverPresenterImpl(view: PostDiscoverView, model: PostDiscoverModel) :
    BasePresenter<PostDiscoverView, PostDiscoverModel>(view, model), PostDiscoverPresenter {

    override fun loadPosts(isLoadMore: Boolean) {
        val v = view ?: return
        val ctx = context ?: return
        val m = model ?: return
        // Pages start at 0 here. A refresh asks for page 0, and with pageNum 2 a load-more asks
        // for page 3.
        val page = if (isLoadMore) pageNum + 1 else 0
        m.getDiscoverPosts(page)
            .compose(RxHttpReponseCompat.compatResult<PostNewContainer>(ctx as BaseActivity))
            .subscribe(object : ProgressSubcriber<PostNewContainer>(ctx, v) {
                override fun onNext(t: PostNewContainer) {
                    // Set only on success, so a failed load-more retries the same page.
                    pageNum = page
                    v.showPosts(isLoadMore, t)
                }
            })
    }
}
