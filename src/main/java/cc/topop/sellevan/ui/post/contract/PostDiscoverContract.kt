package cc.topop.sellevan.ui.post.contract

import cc.topop.sellevan.bean.responsebean.PostNewContainer
import cc.topop.sellevan.ui.base.view.BaseView

/** The discover feed of the circle (PostDiscoverFragment). */
interface PostDiscoverView : BaseView {

    fun showPosts(isLoadMore: Boolean, postContainer: PostNewContainer)
}

interface PostDiscoverPresenter {

    /** false loads the first page again, true the page after the last one loaded. */
    fun loadPosts(isLoadMore: Boolean)
}
