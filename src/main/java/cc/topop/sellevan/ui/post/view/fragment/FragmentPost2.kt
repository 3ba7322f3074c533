/*
 * Shows a paged, pull-to-refresh list of posts, optionally filtered by topic, and sends taps on a
 * post or its parts to detail, link, like, share and profile screens. initView sets up the list
 * and its listeners, then starts the first load. loadPosts asks the view model for a page, and
 * initData observes the results and hands them to showPosts, which fills the adapter and moves the
 * page counter on. Loaded posts and like or unlike results are written to a local circle-info
 * store, and that store's observed list is copied back onto matching adapter items. A publish
 * event on the event bus reloads from the first page.
 */
package cc.topop.sellevan.ui.post.view.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.PostIntentParams
import cc.topop.sellevan.bean.local.PostListRequest
import cc.topop.sellevan.bean.local.enumtype.PostGroupType
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.bean.responsebean.PostNewContainer
import cc.topop.sellevan.common.ext.createCaptureBitmap
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.data.db.DataBaseUtils
import cc.topop.sellevan.data.db.entity.CircleInfo
import cc.topop.sellevan.databinding.FragmentPost2Binding
import cc.topop.sellevan.ui.base.view.fragment.core.NewBaseVmFragment
import cc.topop.sellevan.ui.post.model.CircleViewModel
import cc.topop.sellevan.ui.post.view.adapter.PostListAdapter2
import com.jeremyliao.liveeventbus.LiveEventBus

class FragmentPost2 constructor(
    private val layoutId: Int = R.layout.fragment_post2,
    val topic: String? = null
) : NewBaseVmFragment<CircleViewModel, FragmentPost2Binding>() {
    override fun getLayoutId() = layoutId

    /**
     * Adapter position of the last post whose like control was tapped. The like and unlike result
     * observers read the post at this position, so it is set before the request is sent.
     */
    private var clickedPosition = 0

    /**
     * Fixed group type sent with every list request, along with the optional topic.
     */
    private val postGroupType = PostGroupType.POST_DEFAULT
    private val adapter:PostListAdapter2 = PostListAdapter2()
    override fun initView(mViewBinding: FragmentPost2Binding) {

        // Pull to refresh reloads from the first page. Load more continues from the current page
        // counter.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener {
            loadPosts(false)
        }
        mViewBinding.swipeRefreshLayout.setOnLoadMoreListener {
            loadPosts(true)
        }
        mViewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Draws an 8dp gap in the page background colour between rows, including a line above
            // the first row.
            val decoration = GridItemDecoration.Builder(requireContext())
                    .setDrawFirstTopLine(true)
                    .size(DensityUtil.dip2px(requireContext(), 8f))
                    .color(resources.getColor(R.color.oqs_page_bg_color))
                    .setBorder(true)
                    .setHor(true)
                    .build()
            addItemDecoration(decoration)
            adapter = this@FragmentPost2.adapter
        }
        mViewBinding.imgPost.setOnClickListener { DIntent.openPublishActivity(it.context, PostIntentParams()) }
        // A tap on the whole row opens the post detail with false. An id that doesn't parse as a
        // Long is passed as null.
        adapter.setOnItemClickListener { adapter, view, position ->
            val post = adapter.getItem(position) as PostNew

            DIntent.showPostDetailActivity(requireContext(), post.id.toLongOrNull(), false)
        }
        // 子控件点击：评论、点赞、分享、引用、头像
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as PostNew
            when (view.id) {
                R.id.con_post_comment -> {
                    // Passes true, where the row tap and the message tap pass false.
                    DIntent.showPostDetailActivity(requireContext(), item.id.toLongOrNull(), true)
                }

                R.id.tv_msg -> {
                    DIntent.showPostDetailActivity(requireContext(), item.id.toLongOrNull(), false)
                }

                R.id.con_reference -> {
                    // A missing reference uri is passed on as an empty string. The inner reference
                    // below skips navigation when the uri is null.
                    val uri = item.reference?.uri ?: ""
                    RouterUtils.startActivity(
                        requireContext(),
                        uri
                    )
                }

                R.id.include_inner_reference -> {
                    val uri = item.reference?.uri
                    if (uri != null)RouterUtils.startActivity(
                        requireContext(),
                        uri
                    )
                }
                R.id.con_post_like-> {
                    // Chooses like or unlike from the current state. The observers in initData
                    // then store the flipped state with a like count one higher or lower.
                    val isLike = item.is_like
                    clickedPosition = position
                    if (!isLike) requireViewModel().postLike(item.id)
                    else requireViewModel().postUnLike(item.id)
                }
                R.id.con_post_share -> {
                    // When share data exists but has no cover, the row's content view is captured
                    // as a bitmap and shared with it. Otherwise the share data, if any, is shared
                    // alone, and nothing happens when it is null.
                    if (item.share_data != null && item.share_data?.cover.isNullOrBlank()){
                        val viewByPosition = adapter.getViewByPosition(position, R.id.content)
                        WeChatUtils.shareWechatMiniProject(
                            requireContext(),
                            item.share_data!!,
                            viewByPosition!!.createCaptureBitmap()
                        )
                    }
                    else{
                        item.share_data?.apply {
                            WeChatUtils.shareWechatMiniProject(
                                requireContext(),
                                this
                            )
                        }
                    }
                }
                R.id.iv_avatar->{
                    val user = item.user
                    DIntent.showUserDetailActivity(context,user?.id,user?.nickname,item.isOfficial)
                }

            }
        }
        loadPosts(false)
    }

    private fun loadPosts(isMore: Boolean) {
        // A refresh restarts at page zero. Load more reuses the page value that showPosts already
        // advanced.
        if (!isMore) page = 0
        requireViewModel().getPostList(
            page, PostListRequest(
                null, topic, null, null, postGroupType.value, null
            )
        )
    }


    /**
     * Handles both a first page and a later page. For example, after a refresh the page becomes 1,
     * so the next load more requests page 1 and appends its posts.
     */
    fun showPosts(postNewContainer: PostNewContainer, more: Boolean) {
        postNewContainer.posts?.let {
            if (it.isNotEmpty()){
                // Non-empty results are saved to the circle-info store, and its observer in
                // initData then copies the stored state onto these items.
                DataBaseUtils.circleInfoRepository.insertCircleList(it, this.lifecycleScope)
            }
        }
        if (more) {
            adapter.addData(postNewContainer.posts?:emptyList())
            // An empty later page ends paging with no more data. A refresh only finishes the
            // refresh animation.
            if (!postNewContainer.posts.isNullOrEmpty()){
                requireBinding().swipeRefreshLayout.finishLoadMore()
            }else{
                requireBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()

            }
        } else {
            adapter.setNewData(postNewContainer.posts)
            requireBinding().swipeRefreshLayout.finishRefresh()
        }
        // Incremented after every result, even an empty one.
        page = page + 1
    }

    override fun initData(mViewModel: CircleViewModel) {
        mViewModel.postListRes.observe(this) {
            showPosts(it!!, false)
        }
        mViewModel.morePostListRes.observe(this) {
            showPosts(it!!, true)
        }
        mViewModel.postLikeRes.observe(this) {
            // Takes the post at clickedPosition and stores it as liked, with one more like. The
            // adapter is not changed here; the store observer below redraws the row.
            val postNew = adapter.getItem(clickedPosition)!!
            DataBaseUtils.circleInfoRepository.updateOrInsertCircleInfo(
                this.lifecycleScope,
                CircleInfo(
                    postNew.id,
                    true,
                    postNew.counts!!.likes + 1,
                    postNew.counts!!.comments
                )
            )
        }
        mViewModel.postUnLikeRes.observe(this) {
            // Same as the like case, but stores the post as not liked, with one like fewer.
            val postNew = adapter.getItem(clickedPosition)!!
            DataBaseUtils.circleInfoRepository.updateOrInsertCircleInfo(
                this.lifecycleScope,
                CircleInfo(
                    postNew.id,
                    false,
                    postNew.counts!!.likes - 1,
                    postNew.counts!!.comments
                )
            )
        }
        // Each entry of the emitted list is matched to a loaded post by id, its like state and
        // counts are copied onto that item in place, and only that row is redrawn. Entries for
        // posts not in the adapter are ignored.
        DataBaseUtils.circleInfoRepository.getCircleList()?.observe(this){
            it?.forEach { circleInfo ->
                val postNew = adapter.data.firstOrNull { post ->
                    post.id == circleInfo.circle_id
                }
                if (postNew != null){
                    postNew.is_like = circleInfo.circle_like
                    postNew.counts!!.likes = circleInfo.circle_like_count
                    postNew.counts!!.comments = circleInfo.circle_comment_count
                    adapter.notifyItemChanged(adapter.data.indexOf(postNew))
                }
            }
        }
        // Any publish event reloads from page zero, and its string payload is ignored.
        LiveEventBus.get<String>("PUBLISH_POST_REFRESH").observe(this) {
            loadPosts(false)
        }
    }
}
