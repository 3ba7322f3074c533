/*
 * Publishes a circle post through PostModel and tells the PostView2 when it succeeds.
 */
package cc.topop.sellevan.ui.post.presenter

import cc.topop.sellevan.bean.requestbean.PostRequest
import cc.topop.sellevan.bean.responsebean.Post
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.post.contract.PostPresenter
import cc.topop.sellevan.ui.post.contract.PostView2
import cc.topop.sellevan.ui.post.model.PostModel

class PostPresenterImpl(view: PostView2, model: PostModel) :
    BasePresenter<PostView2, PostModel>(view, model), PostPresenter {

    override fun postCircle(request: PostRequest) {
        val m = model ?: return
        // The view gets back its own request, not the Post the server returned. The context must
        // be a BaseActivity for load.
        view?.load(context, m.postCircle(request)) { _: Post -> view?.onPostSuccess(request) }
    }
}
