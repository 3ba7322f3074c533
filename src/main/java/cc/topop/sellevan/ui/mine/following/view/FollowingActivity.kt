/*
 * The following screen has a fixed title and asks the presenter for followed users, passing true
 * only when the next page is requested.
 */
package cc.topop.sellevan.ui.mine.following.view

class FollowingActivity : BaseFansActivity() {

    override fun getPageTitle(): String {
        return "关注"
    }

    override fun loadMoreData(userId: Long?) {
        mFollowingPresenter.loadFollowing(userId, true)
    }

    override fun loadData(userId: Long?) {
        mFollowingPresenter.loadFollowing(userId, false)
    }
}
