/*
 * Shows keyword search results for posts in a two-column staggered grid, with pull-to-refresh,
 * paging, tap-to-open and a like toggle on each card. initView builds two presenters, one for
 * search and one for likes, both reporting to this fragment, and then wires refresh, layout and
 * adapter. Results return through onDataLoaded. Like requests carry the tapped row's position, and
 * the success callbacks use it to update that same card.
 */
package cc.topop.sellevan.ui.search.view.fragment

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cc.topop.sellevan.ui.post.contract.LoadingView
import cc.topop.sellevan.ui.post.contract.PostLikePresenter
import cc.topop.sellevan.ui.post.model.LikeModel
import cc.topop.sellevan.ui.search.contract.PostSearchPresenter
import cc.topop.sellevan.ui.search.contract.PostSearchView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.PostNewContainer
import cc.topop.sellevan.common.ext.likePost
import cc.topop.sellevan.common.ext.unLikePost
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.post.view.adapter.PostDiscoverAdapter
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import cc.topop.sellevan.ui.post.presenter.LikePresenter
import cc.topop.sellevan.ui.search.model.PostSearchModel
import cc.topop.sellevan.ui.search.presenter.PostSearchPresenterImpl
import kotlinx.android.synthetic.main.fragment_default.*

class PostSearchListFragment : BaseSearchFragment(), PostSearchView, LoadingView {
    // The position is the one the click handler passed to like, so the tapped card is updated in
    // place.
    override fun onLikeSuccess(postId: String?, position: Int?) {
        adapter?.likePost(position)
    }

    override fun onUnLikeSuccess(postId: String?, position: Int?) {
        adapter?.unLikePost(position)
    }


    private var presenter: PostSearchPresenter? = null

    private var likePresenter: PostLikePresenter? = null

    private var keyword: String? = null

    private var adapter: PostDiscoverAdapter? = null

    private fun setupAdapter() {
        adapter = PostDiscoverAdapter()
        rv_data.adapter = adapter
        // Grid dividers take their thickness from a dimension resource and their color from a
        // color resource, and include horizontal lines and a line above the first row.
        val gridItemDecoration =
            GridItemDecoration.Builder(this.context).size(
                resources.getDimension(R.dimen.gacha_interval_medium).toInt()
            ).color(resources.getColor(R.color.gacha_interal_line))
                .setHor(true).setDrawFirstTopLine(true).build()
        rv_data.addItemDecoration(gridItemDecoration)
        adapter?.setEmptyView(DefaultEmptyView(this.context!!))

        adapter?.setOnItemClickListener { _, _, i ->
            val post = adapter?.getItem(i)
            // A non-numeric id becomes null through toLongOrNull; for example, "42" gives 42L.
            DIntent.showPostDetailActivity(this@PostSearchListFragment.context, post?.id?.toLongOrNull())
        }
        adapter?.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { _, view, i ->
                when (view.id) {
                    R.id.item_post_mine_likes, R.id.tv_post_mine_likes -> {
                        val post = adapter?.getItem(i)
                        // Posts without an id are ignored. is_like true sends an unlike, while
                        // false or null sends a like.
                        if (post?.id != null) {
                            if (post.is_like == true) {
                                likePresenter?.unlike(post.id, i)
                            } else {
                                likePresenter?.like(post.id, i)
                            }
                        }
                    }
                }
            }


        // Asks for the next page of the stored keyword, never from cache, and does nothing before
        // loadData has set a keyword.
        adapter?.setOnLoadMoreListener({
            keyword?.let { presenter?.search(it, true, false) }
        }, rv_data)
    }

    private fun setupLayoutManager() {
        rv_data.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    private fun setupRefresh() {
        swipe_refresh_layout.setOnRefreshListener { requestRefresh() }
        finishRefresh(swipe_refresh_layout)
    }

    private fun requestRefresh() {
        keyword?.let { presenter?.search(it, false, false) }
    }

    override fun loadData(keyword: String?, isLoadMore: Boolean, isFromCache: Boolean) {
        this.keyword = keyword
        presenter?.search(keyword, isLoadMore, isFromCache)
    }

    override fun onDataLoaded(data: PostNewContainer, isLoadMore: Boolean) {
        try {
            finishRefresh(swipe_refresh_layout)
            if (isLoadMore) {
                // Only an empty list ends paging. A null posts list fails this check and goes to
                // the else branch, where it appends nothing and marks the load complete.
                if (data.posts?.size == 0) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.addData(data.posts?: mutableListOf())
                    adapter?.loadMoreComplete()
                }
            } else {
                // On refresh, a null posts list keeps the rows already shown, while an empty list
                // clears them.
                data.posts?.let { adapter?.setNewData(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun initView() {
        presenter = PostSearchPresenterImpl(this, PostSearchModel())
        likePresenter = LikePresenter(this, LikeModel())
        setupRefresh()
        setupLayoutManager()
        setupAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_default
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
