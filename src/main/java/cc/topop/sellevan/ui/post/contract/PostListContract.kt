package cc.topop.sellevan.ui.post.contract

import cc.topop.sellevan.bean.local.PostListRequest
import cc.topop.sellevan.bean.responsebean.PostNewContainer
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.BaseView
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.post.model.PostListModel

/** A filtered post list (by machine, topic, group or source); each screen overrides what it shows. */
interface PostListView : BaseView {

    fun requestPosts(refresh: Boolean) {}

    fun onPostsLoaded(postResBean: PostNewContainer, refresh: Boolean) {}
}

/** Pages GET /v1/circle/posts with the list's filters for a PostListView. */
open class PostListPresenter(view: PostListView, model: PostListModel) :
    BasePresenter<PostListView, PostListModel>(view, model) {

    /** A refresh asks for the first page (0); otherwise the page after the last one loaded. */
    fun loadPosts(machineId: Long?, topic: String?, group: Int?, sourceType: Int?, refresh: Boolean) {
        val v = view ?: return
        val ctx = context ?: return
        val m = model ?: return
        val page = if (refresh) 0 else pageNum + 1
        val request = PostListRequest(topic = topic, machine_id = machineId, source_type = sourceType, group_type = group)
        m.getPosts(page, request)
            .compose(RxHttpReponseCompat.compatResult<PostNewContainer>(ctx as BaseActivity))
            .subscribe(object : ProgressSubcriber<PostNewContainer>(ctx, v) {
                override fun onNext(t: PostNewContainer) {
                    pageNum = page
                    v.onPostsLoaded(t, refresh)
                }
            })
    }
}
