/*
 * Shows one post's detail screen: a header view with the post and its comments above a list of
 * recommended posts, plus a bottom bar for liking, commenting and sharing. initContentView wires
 * events, creates the post, comment, like and following presenters, then asks for the first page
 * of comments and the post detail together. Presenter callbacks then fill the header and the list.
 * Like and comment-count changes travel as RxBus events, so the fragment's own actions post an
 * event and its subscribers update the bottom bar from it. The comment input bar is visible only
 * while the soft keyboard is shown.
 */
package cc.topop.sellevan.ui.post.view.fragment

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.ui.post.contract.CommentView
import views.FleaMarketSwapView
import cc.topop.sellevan.ui.post.contract.LoadingView
import cc.topop.sellevan.ui.post.model.LikeModel
import models.PostModel
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.CommentBean
import cc.topop.sellevan.bean.local.CommentContainer
import cc.topop.sellevan.bean.local.CommentEvent
import cc.topop.sellevan.bean.local.FollowEvent
import cc.topop.sellevan.bean.local.LikeEvent
import cc.topop.sellevan.bean.local.RequestReply
import cc.topop.sellevan.bean.requestbean.AddCommentRequestBean
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.bean.responsebean.PostNewContainer
import cc.topop.sellevan.common.callback.KeyboardStateObserver
import cc.topop.sellevan.common.ext.toArrayList
import cc.topop.sellevan.common.ext.registerUpdatePostLike
import cc.topop.sellevan.common.ext.followingCancel
import cc.topop.sellevan.common.ext.followingSomeOne
import cc.topop.sellevan.common.ext.createCaptureBitmap
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.ext.viewExt.setBottomMarginCon
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.DlgFragmentBuilder
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.common.utils.mta.MtaShareTpye
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.base.view.fragment.core.BaseRecyFragment
import cc.topop.sellevan.ui.post.view.activity.PostDetailActivity2
import cc.topop.sellevan.ui.post.view.adapter.PostListAdapter2
import cc.topop.sellevan.ui.widget.AlertDialogFragment2
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import cc.topop.sellevan.ui.widget.PostDetailHeaderView2
import cc.topop.sellevan.ui.widget.PostImageWatcherDialog
import cc.topop.sellevan.ui.widget.dialogfragment.BottomDialogFragment
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import cc.topop.sellevan.ui.post.presenter.CommentPresenter
import cc.topop.sellevan.ui.post.presenter.LikePresenter
import presenters.PostPresenter
import cc.topop.sellevan.account.UserManager
import followview.FollowingView
import cc.topop.sellevan.ui.postnew.OnPostItemChildViewClickListener
import fans.FansModel
import io.reactivex.Observable
import following.FollowingPresenterImpl
import cc.topop.sellevan.ui.post.model.CommentModel
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.frag_post_detail2.*
import java.util.concurrent.TimeUnit

class PostDetailFragment2 : BaseRecyFragment(), FleaMarketSwapView, CommentView, LoadingView, FollowingView {

    /**
     * When followeeId is null the result is broadcast as a FollowEvent keyed by followId.
     * Otherwise only the recommended-list adapter updates its rows for that user.
     */
    override fun onFollowed(followId: Long?, followeeId: Int?) {
        if (followeeId == null) {
            RxBus.getDefault().post(FollowEvent(followId, true))
        } else {
            adapter?.followingSomeOne(followeeId)
        }
    }

    /**
     * Mirrors onFollowed, with false in the event and followingCancel on the adapter.
     */
    override fun onFollowCancelled(followId: Long?, followeeId: Int?) {
        if (followeeId == null) {
            RxBus.getDefault().post(FollowEvent(followId, false))
        } else {
            adapter?.followingCancel(followeeId)
        }
    }

    /**
     * The same header call, commentLike, handles both the like and the unlike success for the
     * comment at this position.
     */
    override fun onCommentUnLikeSuccess(position: Int) {
        mPostDetailHeadView.commentLike(position)

    }

    /**
     * The bottom bar is not changed here. The LikeEvent reaches the subscriber in initEvents,
     * which updates it only when the id matches the loaded post. The position is not used.
     */
    override fun onUnLikeSuccess(postId: String?, position: Int?) {
        postId?.apply {
            RxBus.getDefault().post(LikeEvent(false, this))
        }
    }

    override fun onLikeSuccess(postId: String?, position: Int?) {
        postId?.apply {
            RxBus.getDefault().post(LikeEvent(true, this))
        }

    }

    override fun onCommentLikeSuccess(position: Int) {
        mPostDetailHeadView.commentLike(position)
    }

    /**
     * Posts -1 as a CommentEvent, so the displayed count drops through the count subscriber rather
     * than being set here.
     */
    override fun onDeleteSuccess(position: Int) {
        mPostDetailHeadView.removeComment(position)
        postId?.apply {
            RxBus.getDefault().post(CommentEvent(-1, this))
        }
        ToastUtils.showShortToast("删除成功")
    }

    /**
     * Removes a header comment without posting a count event or showing a toast.
     */
    fun removeCommentAt(position: Int) {
        mPostDetailHeadView.removeComment(position)
    }

    /**
     * Adds the new comment to the header, clears the text and any reply target, and hides the
     * keyboard. Hiding the keyboard makes onKeyboardHide close the input bar. The +1 event then
     * raises the count.
     */
    override fun onSendCommentSuccess(comment: CommentBean) {
        ToastUtils.showShortToast("发布成功")
        mPostDetailHeadView.setComments(true, listOf(comment), true)
        resetCommentInput()
        hideCommentInput()
        postId?.apply {
            RxBus.getDefault().post(CommentEvent(1, this.toString()))
        }
    }

    /**
     * Ends both the load-more and refresh states and restores the load-more label that the
     * header's click handler switched to its loading text.
     */
    override fun onGetCommentsSuccess(mHasMore: Boolean, mCommentContainer: CommentContainer) {
        swipe_refresh_layout.finishLoadMore()
        mPostDetailHeadView.setLoadMoreViewText(getString(R.string.load_more_comment))
        finishRefresh(swipe_refresh_layout)
        mPostDetailHeadView.setComments(mHasMore, mCommentContainer.comments)
    }

    /**
     * The recommended posts fill the adapter below the header. The recommendation tip shows only
     * for a non-null, non-empty list.
     */
    override fun onGetPostDetailRecomdListSuccess(mHasMore: Boolean, postContainerBean: PostNewContainer) {
        val items = postContainerBean.posts
        setListData(items, mHasMore, false)
        mPostDetailHeadView.showRecommentTip(items != null && items.isNotEmpty())
    }

    /**
     * Creates the header view and all its listeners, so this must run before any callback that
     * touches mPostDetailHeadView.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        val adapter = PostListAdapter2()
        context?.let { ctx ->
            mPostDetailHeadView = PostDetailHeaderView2(ctx)
            // Switches the header to its loading text before paging comments. onGetCommentsSuccess
            // switches it back.
            mPostDetailHeadView.mOnMoreCommentClickListener = View.OnClickListener {
                mPostDetailHeadView.showLoadMoreViewText(true)
                commentPresenter?.loadMoreComments(postId ?: "")
            }
            // Tapping a comment turns the next send into a reply. replyTo keeps the comment id,
            // its content and its author id, and the hint names the author until resetCommentInput
            // clears both.
            mPostDetailHeadView.mOnCommentItemClickListener = { _: Int, comment: CommentBean ->
                replyTo = RequestReply(comment.id, comment.content, comment.user?.id)
                et_comment.hint = "回复  ${comment.user?.nickname}:"
                showCommentInput()
            }
            // The delete option is offered only when the comment's author id is non-null and
            // equals the signed-in user's id. The confirm button passes this position to
            // deleteComment, and onDeleteSuccess gets the same position back to remove the row.
            mPostDetailHeadView.mOnCommentItemLongClickListener = { position: Int, comment: CommentBean ->
                val dlf = BottomDialogFragment()

                // 只能删除自己的评论
                if (comment.user?.id != null && comment.user?.id == UserManager.getUserId()) {
                    BottomDialogFragment()
                            .addTabView("删除") {
                                AlertDialogFragment2()
                                        .setCenterMsg("确定删除该评论吗？")
                                        .showCancelBtn(true)
                                        .showConfirmBtn(true)
                                        .setOnAlertBtnListener(object : DlgFragmentBuilder.OnAlertBtnClickListener {
                                            override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {
                                                if (comment.id != null) {
                                                    commentPresenter?.deleteComment(comment.id!!, position)
                                                }
                                            }

                                            override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {
                                            }
                                        })
                                        .showDialogFragment(activity as BaseActivity)
                            }
                            .showDialogFragment(activity)
                }


            }
            // Inside the header, only image taps do anything: they open the image viewer at the
            // tapped index. The other callbacks are empty here.
            mPostDetailHeadView.mOnPostItemChildViewClickListener = object : OnPostItemChildViewClickListener {
                override fun onClickPostImageClick(position: Int, arr: SparseArray<ImageView>, images: List<String>, item: PostNew?) {
                    PostImageWatcherDialog()
                            .setImgDatas(
                                    images.toArrayList(),
                                    position, item)
                            .showDialogFragment(activity)

                }

                override fun onClickMoreButton(item: PostNew?, position: Int?) {

                }

                override fun onClickCollectionImages(mClickImage: ImageView, mapping: SparseArray<ImageView>, mUris: List<Uri>, position: Int, pos: Int?) {

                }

                override fun onClickLikeButton(item: PostNew?, position: Int?) {

                }

                override fun onClickFollowButton(userId: Int?, isFollow: Boolean?, position: Int?) {

                }
            }
            // isLike is the comment's current state, so false sends a like and true sends an
            // unlike.
            mPostDetailHeadView.mOnCommentLikeClickListener = { position: Int, isLike: Boolean, comment: CommentBean ->
                if (!isLike) {
                    commentPresenter?.likeComment(position, comment.id ?: "")
                } else {
                    commentPresenter?.unlikeComment(position, comment.id ?: "")
                }
            }
            adapter.addHeaderView(mPostDetailHeadView)
            // Handles taps on child views of recommended-post rows. The item is cast to PostNew
            // and dispatched on the view id; nothing happens without a context.
            adapter.setOnItemChildClickListener { adapter, view, position ->
                var post = adapter.getItem(position) as PostNew
                context?.let {
                    when (view.id) {
                        // con_reference always calls the router, falling back to an empty uri.
                        // include_inner_reference calls it only when a uri exists.
                        R.id.con_reference -> {
                            UMengStatistics.getInstance().eventCircleRelateTap(it)
                            RouterUtils.startActivity(it, post.reference?.uri ?: "")
                        }
                        R.id.include_inner_reference -> {
                            UMengStatistics.getInstance().eventCircleRelateTap(it)
                            post.reference?.uri?.let { uri ->
                                RouterUtils.startActivity(it, uri)
                            }
                        }
                        // Opens the tapped post's own detail screen.
                        R.id.con_post_comment -> {
                            DIntent.showPostDetailActivity(it, post.id, true)
                        }
                        // A tap is ignored while is_like is null. Otherwise the current state
                        // picks like or unlike, and the row position goes with the request.
                        R.id.con_post_like -> {
                            if (post.is_like != null) {
                                if (post.is_like == false) {
                                    mLikePresenter?.like(post.id ?: "", position)
                                } else {
                                    mLikePresenter?.unlike(post.id ?: "", position)
                                }
                            }
                        }
                    }
                }
            }
        }
        // The empty view is only prepared here; showEmptyState attaches it to the adapter.
        this.emptyView = DefaultEmptyView(requireContext())
        emptyView?.showText("动态不存在了")
        return adapter
    }


    /**
     * Order matters. Events are wired first so the subscribers exist before any response arrives.
     * Presenters come next because requestData calls them. Then the first full request runs.
     */
    override fun initContentView() {
        super.initContentView()
        initEvents()
        initPresenters()
        requestData(false)
    }

    /**
     * A load-more request only pages comments. A full request fetches the first comment page and
     * the post detail, and sends nothing while postId is null.
     */
    override fun requestData(mIsLoadMore: Boolean) {
        super.requestData(mIsLoadMore)
        if (mIsLoadMore) {
            commentPresenter?.loadMoreComments(postId ?: "")
        } else {
            postId?.apply {
                commentPresenter?.getComments(this, mIsLoadMore)
                mPostPresenter?.loadPostDetail(this)
            }
        }
    }

    override fun getRecyclerView(): RecyclerView = recycler_view

    override fun getRefreshLayout(): GachaSwipeRefreshLayout? = swipe_refresh_layout

    override fun getLayoutId(): Int = R.layout.frag_post_detail2

    /**
     * Like-update subscription from the adapter, disposed in onDestroy.
     */
    private var mLikeDisposable: Disposable? = null

    /**
     * LikeEvent subscription that updates the bottom like bar, disposed in onDestroy.
     */
    private var mCommentDisposable: Disposable? = null

    /**
     * CommentEvent subscription that updates the comment count, disposed in onDestroy.
     */
    private var mCommentCountDisposable: Disposable? = null

    /**
     * Reply target attached to the next sent comment. Null sends a top-level comment.
     */
    private var replyTo: RequestReply? = null

    /**
     * Must be set through setPostId before initContentView, because the first request reads it.
     */
    private var postId: String? = null
    private var post: PostNew? = null
    /**
     * Null until onPostLoaded stores the loaded post. The like subscriber, like button and share
     * button read it.
     */
    val currentPost: PostNew? get() = post

    fun setPostId(id: String?) {
        postId = id
    }

    // when set, the next keyboard show does not reveal the comment input bar
    private var ignoreNextKeyboardShow = false

    /**
     * Assigned in createAdapter once a context exists.
     */
    private lateinit var mPostDetailHeadView: PostDetailHeaderView2

    /**
     * Emptying the text also disables the send button through the TextWatcher in initEvents.
     */
    private fun resetCommentInput() {
        replyTo = null
        et_comment.hint = "想说点什么呢..."
        et_comment.setText("")
    }

    private var commentPresenter: CommentPresenter? = null

    /**
     * Each presenter receives this fragment as its view, so results come back through the
     * callbacks above.
     */
    private fun initPresenters() {
        mPostPresenter = PostPresenter(this, PostModel())
        commentPresenter = CommentPresenter(this, CommentModel())
        FollowingPresenterImpl(this, FansModel())
        mLikePresenter = LikePresenter((this)
                , LikeModel())
    }

    private var mLikePresenter: LikePresenter? = null

    private var mPostPresenter: PostPresenter? = null

    /**
     * Disposes the three subscriptions so that no event reaches this fragment's views after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCommentDisposable?.dispose()
        mLikeDisposable?.dispose()
        mCommentCountDisposable?.dispose()
    }

    private var emptyView: DefaultEmptyView? = null
    /**
     * Replaces the list with the empty view and message, and hides the bottom action bar.
     * onPostLoaded shows the bar again.
     */
    override fun showEmptyState(msg: String) {
        adapter?.setEmptyView(emptyView)
        emptyView?.showText(msg)
        adapter?.setNewData(ArrayList())
        post_detail_fun.gone()
    }

    /**
     * Adds the delta to the comment count stored on the header's post, then pushes the total to
     * both the header and the bottom bar. For example, a stored 5 with an event of -1 shows 4 in
     * both places.
     */
    private fun updateCommentCount(count: Int) {
        mPostDetailHeadView.mPostBean?.counts?.comments = mPostDetailHeadView.mPostBean?.counts?.comments!! + count
        mPostDetailHeadView.setCommentCount(mPostDetailHeadView.mPostBean?.counts?.comments!!)
        setCommentCountText(mPostDetailHeadView.mPostBean?.counts?.comments)
    }

    /**
     * Stores the post, shows the bottom bar, tells the hosting activity (cast to
     * PostDetailActivity2) whether the post is official, and fills the header. The like bar is set
     * only when is_like is known.
     */
    override fun onPostLoaded(post: PostNew) {
        finishRefresh(swipe_refresh_layout)
        post_detail_fun.visible()

        this@PostDetailFragment2.post = post
        (activity as PostDetailActivity2).updateOfficialState(post.isOfficial)
        mPostDetailHeadView.setData(post)
        if (post.is_like != null) {
            updateLikeView(post.is_like ?: false, post.counts?.likes)
        }
        setCommentCountText(post.counts?.comments)
        // Only an explicit true opens the comment input, after a 350 ms timer bound to the
        // activity's lifecycle. The flag is cleared at once, so later reloads do not reopen it.
        if (popKeyboardOnLoad == true) {
            TLog.d(TAG, "弹出键盘")
            Observable.timer(350, TimeUnit.MILLISECONDS)
                    .compose(RxHttpReponseCompat.normalTransformerBindLife(activity as BaseActivity))
                    .subscribe {
                        resetCommentInput()
                        showCommentInput()
                    }
            popKeyboardOnLoad = false
        }
    }

    /**
     * A null count sets a null text, leaving the label empty.
     */
    private fun setCommentCountText(integer: Int?) {
        tv_detail_post_comment_count.text = integer?.toString()
    }

    /**
     * The mask covers the content so that a tap outside the input hides the keyboard. The input
     * bar itself appears only in onKeyboardShow.
     */
    private fun showCommentInput() {
        view_keyboard_mask.visibility = View.VISIBLE
        et_comment.isFocusableInTouchMode = true
        et_comment.isFocusable = true
        et_comment.requestFocus()
        SystemUtils.showKeyBoard(et_comment)
    }

    override fun getLayoutManager(): LinearLayoutManager = LinearLayoutManager(requireActivity())

    private fun initEvents() {

        initClick()
        // Keeps the disposable from the adapter's like registration so onDestroy can release it.
        mLikeDisposable = (mAdapter as PostListAdapter2?)?.registerUpdatePostLike()
        // Only events whose id matches the loaded post change it. is_like follows the event, and
        // likes moves by one from a base of 0 when null, but only when counts exists. For example,
        // 10 likes and a like event give 11. The bottom-bar button relies on this, since it passes
        // position -1.
        mCommentDisposable = RxBus.getDefault().toObservable(LikeEvent::class.java).subscribe {
            currentPost?.id?.apply {
                if (this == it.id) {
                    if (it.like) {
                        currentPost?.is_like =true
                        currentPost?.counts?.apply {
                            currentPost?.counts?.likes =(currentPost?.counts?.likes ?:0)+1
                        }
                        updateLikeView(it.like, currentPost?.counts?.likes)
                    } else {
                        currentPost?.is_like =false
                        currentPost?.counts?.apply {
                            currentPost?.counts?.likes =(currentPost?.counts?.likes ?:0)-1
                        }
                        updateLikeView(it.like, currentPost?.counts?.likes)
                    }

                }
            }

        }
        // Every CommentEvent updates the count, whichever post it names. This fragment posts +1
        // after sending and -1 after deleting, so its own count moves through this subscriber
        // rather than directly. The subscription is kept so onDestroy disposes it.
        mCommentCountDisposable = RxBus.getDefault().toObservable(CommentEvent::class.java).subscribe {
            updateCommentCount(it.comment_count)
        }
        // On show, the send bar appears with a bottom margin equal to the keyboard height, unless
        // ignoreNextKeyboardShow is set. That flag skips exactly one show and then resets. On
        // hide, the mask, the margin and the bar are all cleared, so closing the keyboard by any
        // means closes the input.
        activity?.let { fa ->
            KeyboardStateObserver.getKeyboardStateObserver(fa).setKeyboardVisibilityListener(object : KeyboardStateObserver.OnKeyboardVisibilityListener {
                override fun onKeyboardShow(keyboardHeight: Int) {
                    if (!ignoreNextKeyboardShow) {
                        include_post_detail_send_comment?.visible()
                        include_post_detail_send_comment?.setBottomMarginCon(keyboardHeight)
                    }
                    if (ignoreNextKeyboardShow) ignoreNextKeyboardShow = false
                }

                override fun onKeyboardHide() {
                    view_keyboard_mask?.gone()
                    include_post_detail_send_comment?.setBottomMarginCon(0)
                    include_post_detail_send_comment?.gone()
                }
            })
        }
        // Adds 8dp spacing in the page background colour, with the border, head and horizontal
        // options enabled.
        var decorationBuilder = GridItemDecoration.Builder(context)
                .size(DensityUtil.dip2px(context, 8F))
                .color(resources.getColor(R.color.oqs_page_bg_color))
                .setBorder(true)
                .setHead(true)
                .setHor(true)
        val decoration = decorationBuilder.build()
        getRecyclerView().addItemDecoration(decoration)
        // Send is enabled for any non-empty text. Whitespace-only text still enables it, but the
        // send handler trims it and rejects it.
        et_comment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                tv_send.isEnabled = et_comment.text.length > 0
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Enables load-more, which requestData(true) answers by paging comments.
        swipe_refresh_layout.setEnableLoadMore(true)

    }

    /**
     * Nullable. Only true makes onPostLoaded open the input.
     */
    private var popKeyboardOnLoad: Boolean? = false

    fun setPopKeyboardOnLoad(pop: Boolean?) {
        popKeyboardOnLoad = pop
    }


    private fun initClick() {
        // Starts a fresh top-level comment, dropping any reply target left from tapping a comment.
        iv_post_comment.setOnClickListener {
            resetCommentInput()
            showCommentInput()
        }
        // Does nothing until the post's like state is known. Position -1 marks a request that does
        // not come from a list row. The icon and count change later through the LikeEvent
        // subscriber.
        iv_post_like.setOnClickListener {
            if (post?.is_like != null) {
                if (post?.is_like ?: false) {
                    mLikePresenter?.unlike(post?.id!!, -1)


                } else {
                    mLikePresenter?.like(post?.id!!, -1)


                }
            }
        }
        // Trims the text and stops with a toast when the result is blank. The input and the reply
        // target stay in place until onSendCommentSuccess clears them.
        tv_send.setOnClickListener {
            val content = et_comment.text.toString().trim()
            if (content == "") {
                ToastUtils.showShortToast("评论内容不能为空哦")
                return@setOnClickListener
            }
            val comment = AddCommentRequestBean(content)
            comment.replay = replyTo
            postId?.apply {
                commentPresenter?.sendComment(this, comment)
            }
        }
        // Hiding the keyboard triggers onKeyboardHide, which removes the mask and the bar.
        view_keyboard_mask.setOnClickListener {
            hideCommentInput()
        }
        // A non-blank cover shares through WeChatUtils.share, limited to WeChat and Moments.
        // Otherwise the post is shared as a mini program with a bitmap captured from the header's
        // share view.
        iv_post_share.setOnClickListener {
            UMengStatistics.getInstance().eventCircleShare(requireContext())
            val share = post?.share_data
            val cover = share?.cover
            if (!cover.isNullOrBlank()) {
                share?.justShowWechatAndMoments = true
                WeChatUtils.share(requireActivity(), MtaShareTpye.Common, getString(R.string.share_tip), share, true)
            } else {
                WeChatUtils.shareWechatMiniProject(requireContext(), share!!, mPostDetailHeadView.headerShareView!!.createCaptureBitmap())
            }
        }
    }

    /**
     * Only closes the keyboard. The keyboard observer hides the bar and the mask.
     */
    private fun hideCommentInput() {
        SystemUtils.hideSoftInput(et_comment)
    }

    /**
     * The count text is set the same way in both branches. Only the icon depends on the like
     * state.
     */
    private fun updateLikeView(like: Boolean, count: Int?) {
        if (like) {
            tv_post_like_count.text =count.toString()
            iv_post_like.setImageResource(R.mipmap.gacha_icon_post_like_white)
        } else {
            tv_post_like_count.text = count.toString()
            iv_post_like.setImageResource(R.mipmap.gacha_icon_post_dislike_white)
        }
    }

}
