package cc.topop.sellevan.ui.search.presenter

import cc.topop.sellevan.bean.responsebean.PostNewContainer
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.search.contract.PostSearchPresenter
import cc.topop.sellevan.ui.search.contract.PostSearchView
import cc.topop.sellevan.ui.search.model.PostSearchModel

/** Pages the post search (GET v1/circle/search) for the post search result screens. */
class PostSearchPresenterImpl(view: PostSearchView, model: PostSearchModel) :
    BasePresenter<PostSearchView, PostSearchModel>(view, model), PostSearchPresenter {

    override fun search(keyword: String?, isLoadMore: Boolean, isFromCache: Boolean) {
        load(keyword ?: return, isLoadMore) { view?.onDataLoaded(it, isLoadMore) }
    }

    override fun searchPost(keyword: String, clean: Boolean, historySearch: Boolean) {
        load(keyword, !clean) { view?.showPosts(it, clean) }
    }

    private fun load(keyword: String, isLoadMore: Boolean, onResult: (PostNewContainer) -> Unit) {
        val v = view ?: return
        val ctx = context ?: return
        val m = model ?: return
        val page = if (isLoadMore) pageNum + 1 else 1
        m.searchPosts(keyword, page)
            .compose(RxHttpReponseCompat.compatResult<PostNewContainer>(ctx as BaseActivity))
            .subscribe(object : ProgressSubcriber<PostNewContainer>(ctx, v) {
                override fun onNext(t: PostNewContainer) {
                    pageNum = page
                    onResult(t)
                }
            })
    }
}
