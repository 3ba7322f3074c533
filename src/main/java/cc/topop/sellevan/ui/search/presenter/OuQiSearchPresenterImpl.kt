package cc.topop.sellevan.ui.search.presenter

import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.search.contract.OuQiSearchPresenter
import cc.topop.sellevan.ui.search.contract.OuQiSearchView
import cc.topop.sellevan.ui.search.model.OuQiSearchModel

/** Pages the yifan search (GET /v2/yifan/search, pages from 0) for the yifan search result list. */
class OuQiSearchPresenterImpl(view: OuQiSearchView, model: OuQiSearchModel) :
    BasePresenter<OuQiSearchView, OuQiSearchModel>(view, model), OuQiSearchPresenter {

    override fun search(keyword: String?, isLoadMore: Boolean, isFromCache: Boolean) {
        val v = view ?: return
        val ctx = context ?: return
        val m = model ?: return
        val page = if (isLoadMore) pageNum + 1 else 0
        m.searchYiFan(keyword ?: return, page)
            .compose(RxHttpReponseCompat.compatResult<YiFanResponse>(ctx as BaseActivity))
            .subscribe(object : ProgressSubcriber<YiFanResponse>(ctx, v) {
                override fun onNext(t: YiFanResponse) {
                    pageNum = page
                    v.onDataLoaded(isLoadMore, t)
                }
            })
    }
}
