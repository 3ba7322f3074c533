/*
 * Each call needs a BaseActivity context and returns silently without one. Results go through
 * compatResult or compatResultWithNoData to an ErrorHandlerSubscriber, and only onNext reaches the
 * FollowingView. The two list loaders share the inherited pageNum and undo a load-more step when
 * it fails.
 */
package cc.topop.sellevan.ui.mine.following.presenter

import cc.topop.sellevan.bean.responsebean.FansUserList
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ErrorHandlerSubscriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.BaseView
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.mine.following.contract.FollowingPresenter
import cc.topop.sellevan.ui.mine.following.contract.FollowingView
import cc.topop.sellevan.ui.mine.following.model.FansModel

/**
 * Pages through a user's followers or followings (a first load starts at page 0) and follows or
 * unfollows a user; a follow change is reported under both names the screens use.
 */
class FollowingPresenterImpl(view: FollowingView, model: FansModel) :
    BasePresenter<FollowingView, FansModel>(view, model), FollowingPresenter {

    override fun loadFollowers(userId: Long?, isLoadMore: Boolean) {
        val activity = context as? BaseActivity ?: return
        // pageNum is shared with loadFollowing and moves before the request. From page 2 a
        // load-more asks for page 3; if that fails, onError steps back to 2, so the next load-more
        // asks for 3 again. A fresh load asks for page 0.
        if (isLoadMore) pageNum++ else pageNum = 0
        // A null userId is sent as 0.
        model?.getFollowers(userId ?: 0, pageNum)
            ?.compose(RxHttpReponseCompat.compatResult<FansUserList>(activity))
            ?.subscribe(object : ErrorHandlerSubscriber<FansUserList>(activity) {
                override fun onNext(t: FansUserList) {
                    view?.onFollowersLoaded(t, isLoadMore)
                }

                // Only a view that also implements BaseView receives showError, since
                // FollowingView does not extend BaseView.
                override fun onError(e: Throwable) {
                    // The step back comes before the base handling. A failed fresh load leaves
                    // pageNum at 0.
                    if (isLoadMore) pageNum--
                    super.onError(e)
                    // The screen ends its refresh and load-more states in showError.
                    (view as? BaseView)?.showError("")
                }
            })
    }

    override fun loadFollowing(userId: Long?, isLoadMore: Boolean) {
        val activity = context as? BaseActivity ?: return
        if (isLoadMore) pageNum++ else pageNum = 0
        model?.getFollowing(userId ?: 0, pageNum)
            ?.compose(RxHttpReponseCompat.compatResult<FansUserList>(activity))
            ?.subscribe(object : ErrorHandlerSubscriber<FansUserList>(activity) {
                override fun onNext(t: FansUserList) {
                    view?.onFollowingLoaded(t, isLoadMore)
                }

                override fun onError(e: Throwable) {
                    // Same step back as in loadFollowers, on the counter that both lists share.
                    if (isLoadMore) pageNum--
                    super.onError(e)
                    // The screen ends its refresh and load-more states in showError.
                    (view as? BaseView)?.showError("")
                }
            })
    }

    /**
     * Both older names forward to follow and unfollow with the same arguments.
     */
    override fun followSomeOne(userId: Long?, position: Int?) = follow(userId, position)

    override fun cancelFollowing(userId: Long?, position: Int?) = unfollow(userId, position)

    override fun follow(userId: Long?, position: Int?) {
        val activity = context as? BaseActivity ?: return
        // A null userId returns before any request, so no callback fires.
        userId ?: return
        model?.follow(userId)
            ?.compose(RxHttpReponseCompat.compatResultWithNoData(activity))
            ?.subscribe(object : ErrorHandlerSubscriber<Any?>(activity) {
                override fun onNext(t: Any?) {
                    // Both callback names get the same userId and position, in this order, and
                    // only after the follow request succeeds.
                    view?.onFollowSomeOne(userId, position)
                    view?.onFollowSuccess(userId, position)
                }
            })
    }

    override fun unfollow(userId: Long?, position: Int?) {
        val activity = context as? BaseActivity ?: return
        userId ?: return
        model?.unfollow(userId)
            ?.compose(RxHttpReponseCompat.compatResultWithNoData(activity))
            ?.subscribe(object : ErrorHandlerSubscriber<Any?>(activity) {
                override fun onNext(t: Any?) {
                    // The unfollow result goes the same way, to both callback names.
                    view?.onFollowingCancel(userId, position)
                    view?.onUnfollowSuccess(userId, position)
                }
            })
    }
}
