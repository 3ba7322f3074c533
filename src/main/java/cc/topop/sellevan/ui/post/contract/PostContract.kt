package cc.topop.sellevan.ui.post.contract

import cc.topop.sellevan.bean.requestbean.PostRequest
import cc.topop.sellevan.ui.base.view.BaseView

/** A screen that publishes a post to the circle. */
interface PostView2 : BaseView {

    /** The post made from [request] was published. */
    fun onPostSuccess(request: PostRequest)
}

interface PostPresenter {

    /** Publishes [request] to the circle. */
    fun postCircle(request: PostRequest)
}
