/*
 * Shows a paged list of users for the user id taken from the launching intent, while subclasses
 * supply the title and choose which list to request. init wires up the title bar, adapter,
 * presenter, pull-to-refresh and RecyclerView, then requests the first page. Pull-to-refresh calls
 * loadData and scrolling to the end calls loadMoreData. Presenter results come back through the
 * FollowingView callbacks, which pass them to updateList to replace or append rows. Follow-button
 * taps go to the presenter, and its success callbacks update the row at the tapped position.
 */
package cc.topop.sellevan.ui.mine.following.view

import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.FansUser
import cc.topop.sellevan.bean.responsebean.FansUserList
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.common.ext.followingCancel
import cc.topop.sellevan.common.ext.followingSomeOne
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.mine.following.view.adapter.FansListAdapter
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import cc.topop.sellevan.ui.mine.following.contract.FollowingPresenter
import cc.topop.sellevan.ui.mine.following.contract.FollowingView
import kotlinx.android.synthetic.main.activity_fans.*
import cc.topop.sellevan.ui.postnew.OnPostItemChildViewClickListener
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import cc.topop.sellevan.ui.mine.following.model.FansModel
import cc.topop.sellevan.ui.mine.following.presenter.FollowingPresenterImpl

abstract class BaseFansActivity : BaseActivity(), FollowingView {


    lateinit var mAdapter: FansListAdapter

    lateinit var mFollowingPresenter: FollowingPresenter

    /**
     * Set only in initIntent, and read again on every refresh and load-more, so all pages use the
     * same user.
     */
    var userId: Long? = null
        private set

    private fun initAdapter() {
        mAdapter = FansListAdapter()
    }

    private fun initPresenter() {
        mFollowingPresenter = FollowingPresenterImpl(this, FansModel())
    }

    private fun initIntent() {
        // The extra is read as an Int with a default of 0, so a missing extra gives 0L rather than
        // null.
        userId = intent.getIntExtra("userId", 0).toLong()
    }

    private fun initRecyclerView() {
        rv_data.layoutManager = LinearLayoutManager(this)
        rv_data.adapter = mAdapter
        mAdapter.setEmptyView(DefaultEmptyView(this))
        mAdapter.setLoadMoreView(SimpleLoadMoreView())
        // The lambda reads userId when it fires, not when it is registered.
        mAdapter.setOnLoadMoreListener({ loadMoreData(userId) }, rv_data)
        mAdapter.mOnPostItemChildViewClickListener = (object : OnPostItemChildViewClickListener {
            override fun onClickLikeButton(post: PostNew?, position: Int?) {
            }

            override fun onClickFollowButton(id: Int?, isFollowed: Boolean?, position: Int?) {
                // A null flag counts as not followed, so the tap sends a follow request; the
                // position is passed along so the success callback can update that row.
                if (isFollowed == true) {
                    mFollowingPresenter.cancelFollowing(id?.toLong(), position)
                } else {
                    mFollowingPresenter.followSomeOne(id?.toLong(), position)
                }
            }

            override fun onClickCollectionImages(mClickImage: ImageView, mapping: SparseArray<ImageView>, mUris: List<Uri>, index: Int, position: Int?) {
            }

            override fun onClickPostImageClick(index: Int, mapping_images: SparseArray<ImageView>, dynamic_images: List<String>, post: PostNew?) {

            }

            override fun onClickMoreButton(post: PostNew?, position: Int?) {

            }
        })
    }

    abstract fun loadMoreData(userId: Long?)

    private fun initRefreshLayout() {
        swipe_refresh_layout?.setOnGachaRefreshListener {
            loadData(userId)
        }
    }

    abstract fun loadData(userId: Long?)

    private fun initTitleBar() {
        iv_left?.setOnClickListener {
            AppActivityManager.getAppManager().finishActivity()
        }
        tv_title?.text = getPageTitle()
    }

    abstract fun getPageTitle(): String

    override fun setLayout(): Int {
        return R.layout.activity_fans
    }

    /**
     * The order matters: userId must be read before the first load, and mAdapter and
     * mFollowingPresenter are lateinit, so using them before their init methods run would throw.
     */
    override fun init(savedInstanceState: Bundle?) {
        initIntent()
        initTitleBar()
        initAdapter()
        initPresenter()
        initRefreshLayout()
        initRecyclerView()
        loadData(userId)
    }

    override fun onFollowersLoaded(mFansUserList: FansUserList, isLoadMore: Boolean) {
        super.onFollowersLoaded(mFansUserList, isLoadMore)
        updateList(mFansUserList.followers, isLoadMore)
    }

    override fun onFollowingLoaded(mFansUserList: FansUserList, isLoadMore: Boolean) {
        super.onFollowingLoaded(mFansUserList, isLoadMore)
        updateList(mFansUserList.following, isLoadMore)
    }

    /**
     * Both callbacks end here, and the refresh spinner is stopped in every case. On load-more, a
     * non-empty page is appended and paging stays open, while a null or empty page closes paging.
     * For example, a follow-up page with 0 users calls loadMoreEnd and appends nothing. Otherwise
     * the whole list is replaced, even with null.
     */
    private fun updateList(list: List<FansUser>?, isLoadMore: Boolean) {
        finishRefresh(swipe_refresh_layout)
        if (isLoadMore) {
            if (list != null && !list.isEmpty()) {
                mAdapter.loadMoreComplete()
            } else {
                mAdapter.loadMoreEnd()
            }
            list?.let { mAdapter.addData(it) }
        } else {
            mAdapter.setNewData(list)
        }
    }

    override fun showError(msg: String) {
        super.showError(msg)
        finishRefresh(swipe_refresh_layout)
        // The footer is marked failed only while a page load is pending, so refresh errors leave
        // it alone.
        if (mAdapter.isLoading) {
            mAdapter.loadMoreFail()
        }
    }

    override fun onFollowingCancel(userId: Long?, position: Int?) {
        // This runs after the presenter confirms the change and updates the follow state of the
        // row at the given position.
        mAdapter?.followingCancel(position)
    }

    override fun onFollowSomeOne(userId: Long?, position: Int?) {
        mAdapter?.followingSomeOne(position)

    }
}
