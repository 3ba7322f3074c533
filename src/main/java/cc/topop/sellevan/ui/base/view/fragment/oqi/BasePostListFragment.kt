/*
 * Abstract base fragment for a vertical list of posts, set up lazily: onLazyLoad2 reads
 * PostIntentParams from the arguments, subscribes to RxBus refresh, like and comment events,
 * creates the LikePresenter and image viewer, hooks the adapter's like and follow updates, then
 * requests the first page. Row and child taps go to static companion handlers that take the
 * fragment as a parameter and dispatch by view id to detail screens, like or unlike, sharing,
 * references, the image viewer or a user profile. A like or unlike success is posted back onto
 * RxBus as a LikeEvent, and this fragment's own subscriber rebinds the matching row. All stored
 * subscriptions are disposed in onDestroy.
 */
package cc.topop.sellevan.ui.base.view.fragment.oqi

import android.content.Context
import android.net.Uri
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.ui.post.contract.LoadingView
import cc.topop.sellevan.ui.post.model.LikeModel
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.CommentEvent
import cc.topop.sellevan.bean.local.LikeEvent
import cc.topop.sellevan.bean.local.PostIntentParams
import cc.topop.sellevan.bean.local.PostRefresh
import cc.topop.sellevan.bean.local.enumtype.PostGroupType
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.common.callback.OnScrollTopListener
import cc.topop.sellevan.common.ext.createCaptureBitmap
import cc.topop.sellevan.common.ext.registerUpdatePostFollow
import cc.topop.sellevan.common.ext.registerUpdatePostLike
import cc.topop.sellevan.common.ext.viewExt.isVisible
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.SimpleLoader
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.common.utils.mta.MtaShareTpye
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.base.view.fragment.core.BaseRecyLazyFragment
import cc.topop.sellevan.ui.post.view.adapter.PostListAdapter2
import cc.topop.sellevan.ui.widget.imagewatcher.ImageWatcherHelper2
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import cc.topop.sellevan.ui.post.presenter.LikePresenter
import kotlinx.android.synthetic.main.layout_recy_common.*
import io.reactivex.disposables.Disposable

/* 帖子base */
abstract class BasePostListFragment: BaseRecyLazyFragment(), LoadingView, OnScrollTopListener {


    /**
     * Stays null until readIntentParams runs during lazy load; its group decides which refresh tag
     * the list answers to.
     */
    protected var intentParams: PostIntentParams? = null
        private set

    private var imageWatcher: ImageWatcherHelper2? = null
    private var refreshDisposable: Disposable? = null
    private var likeDisposable: Disposable? = null
    private var followDisposable: Disposable? = null
    private var likeEventDisposable: Disposable? = null
    private var commentEventDisposable: Disposable? = null
    private var presenter: LikePresenter? = null

    /**
     * Keyed by child index inside the tapped image's container and rebuilt on every viewer
     * opening, so hidden children leave gaps in the keys.
     */
    private val imageViews: SparseArray<ImageView> = SparseArray()

    private fun readIntentParams() {
        // The nullable cast yields null when the argument is absent.
        intentParams = arguments?.getSerializable(PostIntentParams.INTENT_KEY_PARAMS) as PostIntentParams?
    }

    private fun subscribeEvents() {
        // Bound to the lifecycle and also kept so onDestroy can dispose it.
        refreshDisposable = RxBus.getDefault().toObservable(PostRefresh::class.java)
            .compose(bindToLifecycle())
            ?.subscribe {
                // A luck-group list reloads only on POST_LUCK_REFRESH_TAG and every other group
                // only on the default tag, so one broadcast reloads one kind of list and leaves
                // the others alone.
                if (intentParams?.group == PostGroupType.POST_LUCK) {
                    if (PostRefresh.POST_LUCK_REFRESH_TAG == it.tag) {
                        requestData(isLoadMore = false)
                    }
                } else {
                    if (PostRefresh.PSOT_REFRESH_DEFAUL_TAG == it.tag) {
                        requestData(isLoadMore = false)
                    }
                }

            }
        // The earlier subscription is disposed before a new one is stored, so calling this again
        // does not leave two live handlers behind this field.
        likeEventDisposable?.dispose()
        likeEventDisposable = RxBus.getDefault().toObservable(LikeEvent::class.java)
            .subscribe {
                val id = it.id
                // createAdapter builds a PostListAdapter2, which this cast relies on.
                val adapter = this@BasePostListFragment.adapter as PostListAdapter2
                // Only the first row with the same id is rebound, and an id not in this list gives
                // -1 and is ignored; this handler changes no data, it only redraws the row.
                val index = adapter.data.indexOfFirst { it.id == id }
                if (index >= 0) {
                    adapter.notifyItemChanged(index)
                }
            }
        commentEventDisposable?.dispose()
        commentEventDisposable = RxBus.getDefault().toObservable(CommentEvent::class.java)
            .subscribe {
                val id = it.post_id
                val adapter = this@BasePostListFragment.adapter as PostListAdapter2
                val index = adapter.data.indexOfFirst { it.id == id }
                if (index >= 0) {
                    // comment_count is added as a delta, for example 5 comments plus an event
                    // count of 1 shows 6; counts is asserted non-null for the matched post.
                    adapter.data[index].counts!!.comments += it.comment_count
                    adapter.notifyItemChanged(index)
                }
            }
    }

    /**
     * Collects the visible siblings of the tapped image, for example a container of three with the
     * third hidden gives keys 0 and 1; every child is cast to ImageView, and any failure is caught
     * and logged instead of crashing.
     */
    private fun showImageWatcher(view: ImageView, postNew: PostNew, clickPos: Int) {
        kotlin.runCatching {
            imageViews.clear()
            val group = (view.parent as ViewGroup)
            for (i in 0 until group.childCount) {
                val imageView = group.getChildAt(i) as ImageView
                if (imageView.isVisible()) {
                    imageViews.put(i, imageView)
                }
            }
            imageWatcher?.setPost(postNew)
            // Each stored string is parsed to a Uri; when the post has no image list the viewer is
            // not shown.
            val images: List<Uri>? = postNew.images?.map {
                Uri.parse(it)
            }
            images?.let {
                imageWatcher?.show(view, imageViews, it)
            }
        }.onFailure {
            TLog.e(logTag, "PostListFragment2 showImage Failure errMsg = ${it.message}")
        }
    }

    /**
     * True when the open image viewer consumed the back press; false when it declined or has not
     * been created yet, before lazy load.
     */
    fun handleBackPressed(): Boolean {
        return imageWatcher?.handleBackPressed() ?: false
    }

    override fun getLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_recy_common
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every stored subscription, including the adapter hooks registered in
        // onLazyLoad2.
        refreshDisposable?.dispose()
        likeDisposable?.dispose()
        followDisposable?.dispose()
        likeEventDisposable?.dispose()
        commentEventDisposable?.dispose()
    }

    /**
     * The returned value is ignored; a null id posts nothing, so no row is redrawn.
     */
    override fun onLikeSuccess(id: String?, value: Int?) {
        if (id != null) {
            RxBus.getDefault().post(LikeEvent(true, id))
        }
    }

    override fun onScrollTop() {
        recycler_view.scrollToPosition(0)
    }

    /**
     * Posts the same event type with false, so the LikeEvent subscriber above handles both
     * directions alike.
     */
    override fun onUnLikeSuccess(id: String?, value: Int?) {
        if (id != null) {
            RxBus.getDefault().post(LikeEvent(false, id))
        }
    }

    /**
     * Parameters are read before anything else so requestData and the refresh handler see the
     * group; the presenter must exist before a like tap reaches it; the nullable casts leave the
     * adapter hooks null when there is no adapter.
     */
    override fun onLazyLoad2() {
        super.onLazyLoad2()
        readIntentParams()
        subscribeEvents()
        presenter = LikePresenter(this, LikeModel())
        imageWatcher = ImageWatcherHelper2.with(requireActivity(), SimpleLoader())
        likeDisposable = (getRealAdapter() as PostListAdapter2?)?.registerUpdatePostLike()
        followDisposable = (getRealAdapter() as PostListAdapter2?)?.registerUpdatePostFollow()
        requestData(false)
    }

    /**
     * Listeners forward to the companion handlers with this fragment passed in explicitly; load
     * more is switched off on the adapter.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        val adapter = PostListAdapter2()
        adapter.run {
            setOnItemClickListener { adapter, view, position ->
                onItemClick(this@BasePostListFragment, adapter, view, position)
            }
            setOnItemChildClickListener { adapter, view, position ->
                onItemChildClick(this@BasePostListFragment, adapter, view, position)
            }
            bindToRecyclerView(recycler_view)
            setEnableLoadMore(false)
        }
        return adapter
    }

    override val recyclerView: RecyclerView get() {
        return recycler_view
    }

    override val refreshLayout: GachaSwipeRefreshLayout get() {
        return swipe_refresh_layout
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        context?.let {
            val recyclerView = recycler_view
            // Adding the decoration only when none exists keeps repeated setup calls from stacking
            // the 8dp spacing.
            if (recyclerView.itemDecorationCount == 0) {
                val builder = GridItemDecoration.Builder(it)
                    .setDrawFirstTopLine(true)
                    .size(DensityUtil.dip2px(it, 8f))
                    .color(it.resources.getColor(R.color.oqs_page_bg_color))
                    .setBorder(true).setHor(true)
                    .build()

                recyclerView.addItemDecoration(builder)
            }
        }
    }

    companion object {
        /**
         * Returns early when the fragment has no context, such as after detaching; the item at the
         * tapped position is cast to PostNew.
         */
        private fun onItemChildClick(instance: BasePostListFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val postNew = adapter.getItem(position) as PostNew
            val context: Context
            context = instance.context ?: return
            when (view.id) {
                R.id.con_post_comment -> {
                    // The comment button passes true to the detail screen while tv_all_content and
                    // row clicks pass false; toLongOrNull turns a non-numeric id into null.
                    DIntent.showPostDetailActivity(context, postNew.id.toLongOrNull(), true)
                }
                R.id.con_post_like -> {
                    // Chooses the presenter call from the current is_like state, passing an empty
                    // id when the post has none, with position passed along.
                    when (postNew.is_like) {
                        false -> instance.presenter?.like(postNew.id ?: "", position)
                        true -> instance.presenter?.unLike(postNew.id ?: "", position)
                    }
                }
                R.id.con_post_share -> {
                    // With share data whose cover is blank, the row's content view is captured as
                    // a bitmap and shared as a mini program; otherwise a general share uses the
                    // description and marks the share data to show only WeChat and Moments.
                    if (postNew.share_data != null && postNew.share_data?.cover.isNullOrBlank()) {
                        val image = adapter.getViewByPosition(position, R.id.content)!!
                        WeChatUtils.shareWechatMiniProject(
                            instance.requireContext(),
                            postNew.share_data!!,
                            image.createCaptureBitmap()
                        )
                    } else {
                        WeChatUtils.share(
                            instance.requireActivity(),
                            MtaShareTpye.Common,
                            postNew.share_data?.description ?: "",
                            postNew.share_data?.apply { isJustShowWechatAndMoments = true },
                            true
                        )
                    }
                }
                // Records the tap, then starts the route with an empty string when the reference
                // has no uri.
                R.id.con_reference -> {
                    UMengStatistics.instance.eventCircleRelateTap(context)
                    RouterUtils.startActivity(context, postNew.reference?.uri ?: "")
                }
                // Records the same tap event, but starts nothing when the inner reference has no
                // uri.
                R.id.include_inner_reference -> {
                    UMengStatistics.instance.eventCircleRelateTap(context)
                    postNew.reference?.uri?.let { RouterUtils.startActivity(context, it) }
                }
                // Only the first image view id is handled here, and it opens the viewer with click
                // position 0.
                R.id.iv_content1 -> {
                    instance.showImageWatcher(view as ImageView, postNew, 0)
                }
                // Opens the author's profile with the user id converted to Long, the nickname and
                // the official flag.
                R.id.iv_avatar -> {
                    DIntent.showUserDetailActivity(
                        context,
                        postNew.user?.id?.toLong(),
                        postNew.user?.nickname,
                        postNew.isOfficial
                    )
                }
                R.id.tv_all_content -> {
                    DIntent.showPostDetailActivity(context, postNew.id.toLongOrNull(), false)
                }
            }
        }

        /**
         * A plain row tap opens the detail screen with false, passing the fragment's context even
         * when it is null.
         */
        private fun onItemClick(instance: BasePostListFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val postNew = adapter.getItem(position) as PostNew
            DIntent.showPostDetailActivity(instance.context, postNew.id.toLongOrNull(), false)
        }
    }

}
