package cc.topop.sellevan.ui.post.contract

import cc.topop.sellevan.bean.local.ReportRequest
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.ui.base.view.BaseView

/** The post-detail screen: the post itself and the like state of the posts listed under it. */
interface PostDetailView : BaseView {

    fun onGetPostDetailSuccess(postNew: PostNew)

    fun onRecommendLikeSuccess(postId: String?, position: Int?)

    fun onRecommendUnlikeSuccess(postId: String?, position: Int?)

    /** Every detail request ends here, after success or error. */
    fun onRequestEnd()
}

interface PostDetailPresenter {

    fun getPostDetail(postId: String)

    fun likeRecommendPost(postId: String, position: Int?)

    fun unlikeRecommendPost(postId: String, position: Int?)
}

interface PostDeleteView : BaseView {

    fun onDeletePostSuccess(newPostNew: PostNew?, position: Int?)
}

interface PostDeletePresenter {

    fun deletePost(postId: String, position: Int?)
}

interface PostBlackView : BaseView {

    fun onBlackSuccess()
}

interface PostBlackPresenter {

    fun addBlackList(userId: Long)
}

interface ReportView : BaseView {

    fun showReportSuccess()
}

interface ReportPresenter {

    fun submitReport(request: ReportRequest)
}
