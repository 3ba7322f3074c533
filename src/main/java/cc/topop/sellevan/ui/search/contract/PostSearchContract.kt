package cc.topop.sellevan.ui.search.contract

import cc.topop.sellevan.bean.responsebean.PostNewContainer
import cc.topop.sellevan.ui.base.view.BaseView

/** A post search result list; each screen overrides the callback it shows. */
interface PostSearchView : BaseView {

    fun search(keyword: String?, clean: Boolean, historySearch: Boolean) {}

    fun onDataLoaded(data: PostNewContainer, isLoadMore: Boolean) {}

    fun showPosts(postNewContainer: PostNewContainer, clean: Boolean) {}
}

interface PostSearchPresenter {

    fun search(keyword: String?, isLoadMore: Boolean, isFromCache: Boolean)

    /** [clean] true starts from the first page. */
    fun searchPost(keyword: String, clean: Boolean, historySearch: Boolean)
}
