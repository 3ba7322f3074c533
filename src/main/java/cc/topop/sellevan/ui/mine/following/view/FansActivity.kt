/*
 * The follower screen has a fixed title and asks the presenter for followers, passing true only
 * when the next page is requested.
 */
package cc.topop.sellevan.ui.mine.following.view

class FansActivity : BaseFansActivity() {

    override fun getPageTitle(): String {
        return "粉丝"
    }

    override fun loadMoreData(userId: Long?) {
        mFollowingPresenter.loadFollowers(userId, true)
    }

    override fun loadData(userId: Long?) {
        mFollowingPresenter.loadFollowers(userId, false)
    }
}
