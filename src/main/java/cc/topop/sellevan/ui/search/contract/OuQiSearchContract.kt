package cc.topop.sellevan.ui.search.contract

import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.ui.base.view.BaseView

/** The yifan (ouqi) search result list. */
interface OuQiSearchView : BaseView {

    /** One page of the boxes found: the first ([isLoadMore] false) or the next one. */
    fun onDataLoaded(isLoadMore: Boolean, data: YiFanResponse)
}

interface OuQiSearchPresenter {

    /** Searches the yifan boxes for [keyword]: the first page, or the next one with [isLoadMore]. */
    fun search(keyword: String?, isLoadMore: Boolean, isFromCache: Boolean)
}
