/*
 * Shows a two-column staggered feed of posts with pull-to-refresh, paged loading and toggling of
 * likes. initContentView wires up the list and the presenters, then asks the discover presenter
 * for the first page. The discover presenter answers through showPosts or showError. The like
 * presenter answers through onLikeSuccess or onUnLikeSuccess, passing back the row position it was
 * given. The companion's listeners reach the shared adapter through the fragment passed to them,
 * and the subscription from registerUpdatePostLike is kept in disposable and released in
 * onDestroy.
 */
package cc.topop.sellevan.ui.post.view.fragment

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cc.topop.sellevan.ui.post.contract.LoadingView
import cc.topop.sellevan.ui.post.contract.PostDiscoverPresenter
import cc.topop.sellevan.ui.post.contract.PostDiscoverView
import cc.topop.sellevan.ui.post.contract.PostLikePresenter
import cc.topop.sellevan.ui.post.model.LikeModel
import cc.topop.sellevan.ui.post.model.PostDiscoverModel
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.PostNewContainer
import cc.topop.sellevan.common.callback.OnScrollTopListener
import cc.topop.sellevan.common.ext.likePost
import cc.topop.sellevan.common.ext.registerUpdatePostLike
import cc.topop.sellevan.common.ext.unLikePost
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.base.view.fragment.core.ProgressFragment
import cc.topop.sellevan.ui.post.view.adapter.PostDiscoverAdapter
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import cc.topop.sellevan.ui.post.presenter.PostDiscoverPresenterImpl
import cc.topop.sellevan.ui.post.presenter.LikePresenter
import kotlinx.android.synthetic.main.fragment_post_discover.*
import io.reactivex.disposables.Disposable

class PostDiscoverFragment : ProgressFragment(), PostDiscoverView, LoadingView, OnScrollTopListener {
  lateinit var mPresenter: PostDiscoverPresenter
  lateinit var mPostLikePresenter: PostLikePresenter
  private var disposable: Disposable? = null

  private var adapter: PostDiscoverAdapter? = null

  override fun initContentView() {
    initSwipeRefresh()
    initRecyclerView()
    // Order matters here: the lateinit presenters must be set before loadPosts reads them, and the
    // adapter must exist before registerUpdatePostLike, otherwise adapter?. gives a null
    // disposable and nothing is subscribed.
    initPresenters()
    // false asks for a fresh first page, which showPosts handles in its replace branch.
    mPresenter.loadPosts(false)
    disposable = adapter?.registerUpdatePostLike()
  }

  private fun initPresenters() {
    mPresenter = PostDiscoverPresenterImpl(this, PostDiscoverModel())
    mPostLikePresenter = LikePresenter(this, LikeModel())
  }


  private fun initRecyclerView() {
    adapter = PostDiscoverAdapter()
    val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

    val recyclerView = rv_data
    recyclerView.layoutManager = layoutManager
    recyclerView.adapter = adapter
    adapter?.setEnableLoadMore(true)
    // Scrolling near the end calls onLoadMore, which asks the presenter for the next page with
    // isLoadMore set to true.
    adapter?.setOnLoadMoreListener({ onLoadMore(this) }, recyclerView)

    recyclerView.addItemDecoration(GridItemDecoration.Builder(context)
        .size(resources.getDimension(R.dimen.gacha_interval_medium).toInt())
        .color(resources.getColor(R.color.gacha_interal_line))
        .setHor(true)
        .setDrawFirstTopLine(true)
        .build())
    // context!! throws if the fragment is detached when this runs.
    adapter?.emptyView = DefaultEmptyView(context!!)

    adapter?.setOnItemClickListener { quickAdapter, itemView, position ->
      onItemClick(this, quickAdapter, itemView, position)
    }
    adapter?.setOnItemChildClickListener { quickAdapter, itemView, position ->
      onItemChildClick(this, quickAdapter, itemView, position)
    }


  }

  private fun initSwipeRefresh() {
    val refreshLayout = swipe_refresh_layout
    refreshLayout?.setOnGachaRefreshListener { onGachaRefresh(this) }
  }


  private fun loadMorePosts() {
    mPresenter.loadPosts(true)
  }


  private fun refreshPosts() {
    mPresenter.loadPosts(false)
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_post_discover
  }


  companion object {
    private fun onGachaRefresh(fragment: PostDiscoverFragment) {
      fragment.refreshPosts()
    }

    private fun onLoadMore(fragment: PostDiscoverFragment) {
      fragment.loadMorePosts()
    }

    private fun onItemClick(
      fragment: PostDiscoverFragment,
      quickAdapter: BaseQuickAdapter<*, *>,
      itemView: View,
      position: Int
    ) {
      val post = fragment.adapter?.getItem(position)
      // The String id is parsed to a Long, so a missing or non-numeric id such as "abc" passes
      // null to the detail screen.
      DIntent.showPostDetailActivity(fragment.context, post?.id?.toLongOrNull())
    }

    private fun onItemChildClick(
      fragment: PostDiscoverFragment,
      quickAdapter: BaseQuickAdapter<*, *>,
      itemView: View,
      position: Int
    ) {
      when (itemView.id) {
        R.id.btnLike,R.id.ivLike -> {
          val item = fragment.adapter?.getItem(position)
          // Rows without an id are ignored, and the position is forwarded so the success callback
          // updates that same row.
          if (item != null && item.id != null) {
            // a liked post toggles to unliked, any other state to liked
            when (item.is_like) {
              true -> {
                fragment.mPostLikePresenter.unlike(item.id, position)
              }
              else -> {
                fragment.mPostLikePresenter.like(item.id, position)
              }
            }
          }
        }
      }

    }


  }

  // isLoadMore appends the page; otherwise the list is replaced and the refresh ends
  override fun showPosts(isLoadMore: Boolean, postContainer: PostNewContainer) {
    if (isLoadMore) {
      // A null or empty page during load more counts as the end of the list, and loadMoreEnd stops
      // further paging.
      if ((postContainer.posts?.size ?: 0) == 0) {
        adapter?.loadMoreEnd()
      } else {
        adapter?.loadMoreComplete()
        if (postContainer.posts != null) {

          adapter?.addData(postContainer.posts)
        }
      }
    } else {
      adapter?.setNewData(postContainer.posts)
      finishRefresh(swipe_refresh_layout)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    disposable?.dispose()
  }

  override fun onLikeSuccess(postId: String?, position: Int?) {
    adapter?.run {
      likePost(position)
    }
  }

  override fun onScrollTop() {
    rv_data?.scrollToPosition(0)
  }

  override fun onUnLikeSuccess(postId: String?, position: Int?) {
    adapter?.run {
      unLikePost(position)
    }
  }

  override fun showError(msg: String) {
    super.showError(msg)
    // Only a pending load-more is marked as failed, so its footer can offer a retry, while
    // finishRefresh runs in every case to stop a running refresh.
    if (adapter?.isLoading == true) {
      adapter?.loadMoreFail()
    }
    finishRefresh(swipe_refresh_layout)
  }


}
