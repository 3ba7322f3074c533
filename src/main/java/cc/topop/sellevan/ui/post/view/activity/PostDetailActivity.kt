/*
 * Shows one post's detail screen: a head view with the post and its comments sits as the header
 * row of a RecyclerView whose data rows are recommended posts. Six presenters each call back into
 * this activity through their view interface. init reads the post id from the intent, starts the
 * detail and first-comment requests, builds the adapter and head view, then wires RxBus
 * subscriptions and the bottom input bar. Like, comment and follow changes are both posted to and
 * received from RxBus, so the counts shown here follow changes made elsewhere. replyTo is shared
 * state: a tap on a comment sets it, sending attaches it, and resetCommentInput clears it.
 */
package cc.topop.sellevan.ui.post.view.activity

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.account.UserManager
import cc.topop.sellevan.bean.local.CommentBean
import cc.topop.sellevan.bean.local.CommentContainer
import cc.topop.sellevan.bean.local.CommentEvent
import cc.topop.sellevan.bean.local.FollowEvent
import cc.topop.sellevan.bean.local.LikeEvent
import cc.topop.sellevan.bean.local.PostIntentParams
import cc.topop.sellevan.bean.local.PostRefresh
import cc.topop.sellevan.bean.local.RequestReply
import cc.topop.sellevan.bean.requestbean.AddCommentRequestBean
import cc.topop.sellevan.bean.requestbean.BlackList
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.bean.responsebean.PostNewContainer
import cc.topop.sellevan.bean.responsebean.Reference
import cc.topop.sellevan.common.ext.followingCancel
import cc.topop.sellevan.common.ext.followingSomeOne
import cc.topop.sellevan.common.ext.registerUpdatePostFollow
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DlgFragmentBuilder
import cc.topop.sellevan.common.utils.FootViewFactory
import cc.topop.sellevan.common.utils.KeyBoardUtils
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.SimpleLoader
import cc.topop.sellevan.common.utils.SpannableHeper
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.common.utils.mta.MtaShareTpye
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.post.model.CommentModel
import cc.topop.sellevan.ui.mine.following.contract.FollowingPresenter
import cc.topop.sellevan.ui.mine.following.contract.FollowingView
import cc.topop.sellevan.ui.mine.following.model.FollowingModel
import cc.topop.sellevan.ui.mine.following.presenter.FollowingPresenterImpl
import cc.topop.sellevan.ui.post.view.adapter.PostCommentAdapter
import cc.topop.sellevan.ui.postnew.OnPostItemChildViewClickListener
import cc.topop.sellevan.ui.post.contract.PostBlackPresenter
import cc.topop.sellevan.ui.post.contract.PostBlackView
import cc.topop.sellevan.ui.post.contract.PostCommentView
import cc.topop.sellevan.ui.post.contract.PostDeletePresenter
import cc.topop.sellevan.ui.post.contract.PostDeleteView
import cc.topop.sellevan.ui.post.contract.PostDetailPresenter
import cc.topop.sellevan.ui.post.contract.PostDetailView
import cc.topop.sellevan.ui.post.contract.PostLikePresenter
import cc.topop.sellevan.ui.post.contract.PostLikeView
import cc.topop.sellevan.ui.post.model.PostBlackModel
import cc.topop.sellevan.ui.post.model.PostDeleteModel
import cc.topop.sellevan.ui.post.model.PostDetailModel
import cc.topop.sellevan.ui.post.model.PostLikeModel
import cc.topop.sellevan.ui.post.presenter.PostBlackPresenterImpl
import cc.topop.sellevan.ui.post.presenter.PostCommentPresenter
import cc.topop.sellevan.ui.post.presenter.PostDeletePresenterImpl
import cc.topop.sellevan.ui.post.presenter.PostDetailPresenterImpl
import cc.topop.sellevan.ui.post.presenter.PostLikePresenterImpl
import cc.topop.sellevan.ui.widget.AlertDialogFragment2
import cc.topop.sellevan.ui.widget.PostDetailHeadView
import cc.topop.sellevan.ui.widget.PostView
import cc.topop.sellevan.ui.widget.dialogfragment.BottomDialogFragment
import cc.topop.sellevan.ui.widget.imagewatcher.ImageWatcherHelper2
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_post_detail.*
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * One activity implements every view interface, so every presenter built in initPresenters reports
 * into the same screen state: post, postDetailHead and mAdapter.
 */
class PostDetailActivity : BaseActivity(),
    PostDetailView, PostCommentView, PostDeleteView, PostLikeView, PostBlackView, FollowingView {

    override fun setLayout(): Int {
        return R.layout.activity_post_detail
    }

    /**
     * Read once from the intent in initIntent; when it is null, no detail, comment or send request
     * is made.
     */
    var postId: String? = null
        private set

    lateinit var mPresenter: PostDetailPresenter
    lateinit var mPostLikePresenter: PostLikePresenter
    lateinit var mPostBlackPresenter: PostBlackPresenter
    lateinit var mPostDeletePresenter: PostDeletePresenter
    lateinit var mCommentPresenter: PostCommentPresenter
    lateinit var mFollowingPresenter: FollowingPresenter

    /**
     * Target of the comment being written. It is set by tapping another user's comment, copied
     * into the send request, and cleared by resetCommentInput.
     */
    var replyTo: RequestReply? = null
    private var keyBoardUtils: KeyBoardUtils? = null
    private var likeSubscription: Disposable? = null
    private var commentSubscription: Disposable? = null
    private var followSubscription: Disposable? = null

    /**
     * Set only when the detail response arrives. Until then, like and comment events and follow
     * updates find no match and change nothing.
     */
    var post: PostNew? = null
        private set

    lateinit var postDetailHead: PostDetailHeadView

    lateinit var mAdapter: PostCommentAdapter

    lateinit var iwHelper: ImageWatcherHelper2


    /**
     * Filled from the intent. onGetPostDetailSuccess sets it back to false after opening the input
     * once, so a pull-to-refresh does not open the keyboard again.
     */
    private var showKeyboardOnStart: Boolean? = false
    /**
     * Order matters: initIntent must run before initPresenters, which reads postId. initListeners
     * creates mAdapter and postDetailHead, which initRecyclerView and initView then use.
     */
    override fun init(savedInstanceState: Bundle?) {
        initTitle()
        initIntent()
        initRefreshLayout()
        initPresenters()
        initListeners()
        initRecyclerView()
        initView()
        UMengStatistics.getInstance().eventGoToTheCircleDetailPage(this)
    }

    override fun getTrackPageName(): String {
        return "欧圈详情"
    }

    override fun onDeleteSuccess(position: Int) {
        // position includes the comment adapter's header rows, so they are subtracted to get the
        // data index. For example, one header and position 3 remove item 2. max clamps a negative
        // result to 0.
        val pos = position - (postDetailHead.commentAdapter?.headerLayoutCount ?: 0)
        postDetailHead.commentAdapter?.remove(max(pos, 0))

        if (postId != null) {
            // The event with count -1 lets other screens lower their count. The subscription in
            // initView also receives it when post has the same id.
            RxBus.getDefault()?.post(
                CommentEvent(
                    comment_count = -1,
                    post_id = postId!!
                )
            )
        }
        ToastUtils.show(baseContext, "删除成功")
        // Changes the count stored on the head view's post by -1 and redraws both count displays.
        updateCommentCount(-1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the keyboard listener and the three RxBus subscriptions, so no events reach the
        // activity after it is gone.
        keyBoardUtils?.destory()
        likeSubscription?.dispose()
        commentSubscription?.dispose()
        followSubscription?.dispose()


        postDetailHead.onDestory()
    }

    /**
     * 推荐帖子点赞成功
     */
    override fun onRecommendLikeSuccess(postId: String?, position: Int?) {
        // position is an index into mAdapter.data. If the item is not a PostNew, nothing changes.
        if (position != null) {
            mAdapter.let { it ->
                val postData = (it.data[position] as? PostNew)
                postData?.set_like(true)
                val count = postData?.counts
                count?.run {
                    this.likes++
                }
                // The head view is the adapter's only header, at row 0, so data index n is drawn
                // at adapter row n + 1.
                if (postData != null) it.notifyItemChanged(position + 1)
            }
        }
    }

    /**
     * Mirror of onRecommendLikeSuccess: clears the flag, lowers the count by one and redraws row
     * position + 1.
     */
    override fun onRecommendUnlikeSuccess(postId: String?, position: Int?) {
        if (position != null) {
            mAdapter.let { it ->
                val postData = (it.data[position] as? PostNew)
                postData?.set_like(false)
                val count = postData?.counts
                count?.run {
                    this.likes--
                }
                if (postData != null) it.notifyItemChanged(position + 1)
            }
        }
    }

    override fun onRequestEnd() {}

    override fun onUnfollowSuccess(userId: Long?, position: Int?) {
        // Without a row position the change is broadcast as a FollowEvent. With one, the extension
        // updates that row of the recommendation list.
        if (position == null) {
            RxBus.getDefault()?.post(FollowEvent(userId, false))
        } else {
            mAdapter.followingCancel(position)
        }
    }

    override fun onFollowSuccess(userId: Long?, position: Int?) {
        // Same split as onUnfollowSuccess, but for following.
        if (position == null) {
            RxBus.getDefault()?.post(FollowEvent(userId, true))
        } else {
            mAdapter.followingSomeOne(position)
        }
    }

    override fun onGetBlackListSuccess(mBlackList: BlackList, isLoadMore: Boolean) {

    }

    override fun onSendCommentSuccess(commentBean: CommentBean) {
        // Passing true adds the new comment to the list already shown rather than replacing it.
        postDetailHead.setComments(true, listOf(commentBean), true)
        // Clears the text and replyTo, so the next comment is not sent as another reply.
        resetCommentInput()
        if (postId != null) {
            RxBus.getDefault()?.post(
                CommentEvent(
                    comment_count = 1,
                    post_id = postId!!
                )
            )
        }
    }

    override fun onGetCommentsSuccess(
        isLoadMore: Boolean,
        commentContainer: CommentContainer
    ) {
        // Puts back the normal load-more label, which the load-more click replaced while the
        // request was running.
        postDetailHead.loadMoreView.text = getString(R.string.load_more_comment)
        finishRefresh(swipe_refresh_layout)
        // The first page replaces the comment list, and a later page is appended to it.
        if (!isLoadMore)
            postDetailHead.setComments(false, commentContainer.comments)
        else postDetailHead.setComments(true, commentContainer.comments)

    }

    override fun onLikeSuccess(id: String?, position: Int?) {
        // Only broadcasts. onLikeEvent, subscribed in initView, then changes the flag and count
        // when the event id matches post.
        if (position != null && id != null) {
            RxBus.getDefault()?.post(LikeEvent(true, postId!!))
        }
    }

    private fun reloadPost() {
        // Reached from pull-to-refresh. It reloads the first comment page and the detail but not
        // the recommendation list.
        if (postId == null) return
        mCommentPresenter.getComments(postId!!, false)
        mPresenter.getPostDetail(postId!!)
    }


    private fun updateCommentCount(comment: Int) {
        // Needs postDetailHead.post and its counts to be present, or !! throws. With 4 comments
        // and comment = -1, the new count is 3 and is written to the head view and the bottom bar.
        postDetailHead.post?.counts?.comments = postDetailHead.post?.counts?.comments!! + comment
        postDetailHead.setCommentCount(postDetailHead.post?.counts?.comments!!)
        setCommentCountText(postDetailHead.post?.counts?.comments)
    }

    private fun setCommentCountText(count: Int?) {
        tv_detail_post_comment_count.text = count?.toString()
    }

    /**
     * On any failed request, stops the refresh spinner and resets the load-more label, so the
     * screen does not stay in a loading state.
     */
    override fun showError(msg: String) {
        super.showError(msg)
        finishRefresh(swipe_refresh_layout)
        postDetailHead.showLoadMoreViewText(false)
    }

    /**
     * Asks the feed to refresh and then closes this screen, since the blacklisted author's post is
     * no longer shown.
     */
    override fun onBlackSuccess() {
        RxBus.getDefault()?.post(PostRefresh(PostRefresh.PSOT_REFRESH_DEFAUL_TAG))
        AppActivityManager.getAppManager().finishActivity()
    }

    override fun onGetPostDetailSuccess(postNew: PostNew) {
        finishRefresh(swipe_refresh_layout)
        this.post = postNew
        // The image viewer gets the post first, so images opened from the head view are tied to
        // the current data.
        iwHelper.setPost(postNew)
        postDetailHead.setData(postNew)
        bindReference(postNew)
        // The like view is left as it is when the server sends no like flag.
        if (postNew.is_like() != null) {
            updateLikeView(postNew.is_like() ?: false, postNew.counts?.likes)
        }
        setCommentCountText(postNew.counts?.comments)

        if (showKeyboardOnStart == true) {
            TLog.d(TAG, "弹出键盘")
            // Waits 200 ms before opening the input, and the subscription is bound to the
            // activity's life, so a screen that is already closed does not try to show the
            // keyboard.
            Observable.timer(200, TimeUnit.MILLISECONDS)
                .compose(RxHttpReponseCompat.normalTransformerBindLife(this))
                .subscribe {
                    showCommentInput()
                }
            showKeyboardOnStart = false
        }
    }

    override fun onGetPostDetailRecomdListSuccess(isLoadMore: Boolean, newPostContainer: PostNewContainer) {
        finishRefresh(swipe_refresh_layout)
        // When loading more, a null or empty page ends paging and any other page completes this
        // step. The rows are then appended.
        if (isLoadMore) {
            if (newPostContainer.posts == null) {
                mAdapter.loadMoreEnd()
            } else if (newPostContainer.posts?.size == 0) {
                mAdapter.loadMoreEnd()
            } else mAdapter.loadMoreComplete()
            if (newPostContainer.posts != null) {
                mAdapter.addData(newPostContainer.posts!!)
            }
        } else {
            // On first load the list is replaced and the recommendation tip is shown only when
            // there are posts. A null list leaves the current rows and tip as they are.
            newPostContainer.posts?.let { posts ->
                if (posts.isEmpty())
                    postDetailHead.showRecommentTip(false)
                else postDetailHead.showRecommentTip(true)
                mAdapter.setNewData(posts)
            }
        }
    }

    override fun onDeletePostSuccess(newPostNew: PostNew?, position: Int?) {
        // The position from the callback is not used: the feed is told to refresh and the screen
        // closes.
        RxBus.getDefault()?.post(PostRefresh(PostRefresh.PSOT_REFRESH_DEFAUL_TAG))
        finish()
    }

    @SuppressLint("SetTextI18n")
    private fun initTitle() {
        tv_title.text = "详情"
        iv_right.visibility = View.GONE
        iv_post_detail_more.setOnClickListener { showPostMenu() }
        iv_left.setOnClickListener { AppActivityManager.getAppManager().finishActivity() }
        // A single viewer instance serves both the head view and the recommendation rows. Each
        // caller sets the post before calling show.
        iwHelper = ImageWatcherHelper2.with(this, SimpleLoader())
        iwHelper.setLoadMirrorImg(false)
    }

    private fun showPostMenu() {
        val dlg = BottomDialogFragment()
        // The menu reads the post held by the head view, not the post field.
        val postData = postDetailHead.post
        val id = postData?.user?.id
        TLog.d("userId", "id =$id")
        TLog.d("userId_", "id =${UserManager.instance.getUserId()}")
        // When the post's author is the current user, the menu offers only delete. Any other
        // author gets report and blacklist instead.
        if (id != null && id.toLong() == UserManager.instance.getUser()?.id?.toLong()) {
            dlg.addTabView("删除") { deletePost(postData) }
            dlg.showDialogFragment(this)
            return
        }

        dlg.addTabView("举报") { reportPost() }.addTabView("拉黑") { showBlacklistDialog(id?.toLong(), postData) }
        dlg.showDialogFragment(this)
    }

    private fun showBlacklistDialog(id: Long?, it: PostNew?) {
        try {
            // The blacklist action is attached to the cancel button, with the red background, and
            // the confirm button only closes the dialog. Any exception while building or showing
            // the dialog is logged and swallowed.
            val dlg = AlertDialogFragment2().setCancelText("确认").setCancelBgRes(R.mipmap.gacha_bg_button_red).setConfirmBgRes(R.mipmap.gacha_bg_button_green)
                .setConfirmText("否").setCenterMsg("拉黑  ${it?.user?.nickname}?")
                .setOnAlertBtnListener(object : DlgFragmentBuilder.OnAlertBtnClickListener {
                    override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {
                        // When the author id is null, pressing the button only closes the dialog.
                        if (id != null) {
                            mPostBlackPresenter.addBlackList(id)
                        }
                        alertDlg.dismissAllowingStateLoss()
                    }

                    override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {
                        alertDlg.dismissAllowingStateLoss()
                    }

                })
            dlg.showDialogFragment(this)
        } catch (e: Throwable) {
            Log.e("error", "have a error ->" + e.message)
        }
    }

    private fun deletePost(it: PostNew?) {
        val id = it?.id
        if (id != null) {
            // -1 is passed as the position because the post is not a row in a list.
            // onDeletePostSuccess ignores it.
            mPostDeletePresenter.deletePost(id, -1)
        }
    }

    private fun reportPost() {
        if (postDetailHead.post?.id != null) {
            // The report screen gets the post id with code 11. A report started from a comment
            // uses 12.
            DIntent.showReportActivity(this, postDetailHead.post?.id, 11)
        }
    }

    private fun initPresenters() {
        mPostDeletePresenter = PostDeletePresenterImpl(
            this,
            PostDeleteModel()
        )
        mPostLikePresenter = PostLikePresenterImpl(
            this,
            PostLikeModel()
        )
        mPostBlackPresenter = PostBlackPresenterImpl(
            this,
            PostBlackModel()
        )
        mFollowingPresenter = FollowingPresenterImpl(
            this,
            FollowingModel()
        )
        mPresenter = PostDetailPresenterImpl(
            this,
            PostDetailModel()
        )

        mCommentPresenter = PostCommentPresenter(
            this,
            CommentModel()
        )
        // The first detail and comment requests start as soon as the presenters exist. With no id
        // in the intent, the screen stays empty.
        if (postId != null) {
            mCommentPresenter.getComments(postId.orEmpty(), false)
            mPresenter.getPostDetail(postId.orEmpty())
        }

    }

    private fun initListeners() {
        mAdapter = PostCommentAdapter()

        // The head view is created here because the listeners below, addHeaderView and initView
        // all need it.
        postDetailHead = PostDetailHeadView(this)
        postDetailHead.setMOnPostCaptionLongClick(object : PostView.OnPostCaptionLongClick {
            override fun onLongClick(post: PostNew) {
                val bottomDialogFragment = BottomDialogFragment()

                bottomDialogFragment.addTabView(
                    title = "复制文本",
                    clickListener = View.OnClickListener {
                        // Copies the post card's title, not the full text, to the clipboard.
                        SystemUtils.putTextIntoClip(this@PostDetailActivity, post.content?.card?.title)
                    }
                ).showDialogFragment(this@PostDetailActivity)
            }

        })
        // Shows the loading label, then asks for the next comment page. onGetCommentsSuccess or
        // showError resets the label.
        postDetailHead.loadMoreView.setOnClickListener {
            postDetailHead.showLoadMoreViewText(true)
            mCommentPresenter.loadMoreComments(postId.orEmpty())
        }
        postDetailHead.setMOnPostItemChildViewClickListener(object : OnPostItemChildViewClickListener {
            override fun onClickPostImageClick(
                ivAvatar: ImageView,
                arr: SparseArray<ImageView>,
                urls: List<String>,
                postNew: PostNew?
            ) {
                // Converts the URL strings into Uris for the viewer. A string that is not a valid
                // URL is not rejected here.
                val mUris = mutableListOf<Uri>()
                urls.forEach {
                    mUris.add(Uri.parse(it))
                }
                if (postNew != null) iwHelper.setPost(postNew)
                iwHelper.show(ivAvatar, arr, mUris)
            }

            override fun onClickMoreButton(post: PostNew?, position: Int?) {

            }

            override fun onClickLikeButton(post: PostNew?, list: Int?) {

            }

            override fun onClickFollowButton(position: Int?, isFollow: Boolean?, authorId: Int?) {
                onFollowClick(isFollow, position, authorId)
            }

            override fun onClickCollectionImages(
                clickImage: ImageView,
                mapping: SparseArray<ImageView>,
                mUris: List<Uri>,
                position: Int,
                mode: Int?
            ) {
                // Inside the head view, collection images belong to the detail post, so the post
                // field is used.
                val postData = post
                if (postData != null) iwHelper.setPost(postData)
                iwHelper.show(clickImage, mapping, mUris, position)
            }
        })

        mAdapter.setMOnPostItemChildViewClickListener(object : OnPostItemChildViewClickListener {
            override fun onClickPostImageClick(
                ivAvatar: ImageView,
                arr: SparseArray<ImageView>,
                urls: List<String>,
                postNew: PostNew?
            ) {
                val mUris = mutableListOf<Uri>()
                urls.forEach {
                    mUris.add(Uri.parse(it))
                }
                if (postNew != null) iwHelper.setPost(postNew)
                iwHelper.show(ivAvatar, arr, mUris)
            }

            override fun onClickMoreButton(post: PostNew?, position: Int?) {

            }

            override fun onClickLikeButton(post: PostNew?, actionPos: Int?) {
                // Nothing is sent when the like state is unknown.
                if (post?.is_like() != null) {
                    if (post.is_like() == true) {
                        // The like request sends the id of the clicked recommendation. actionPos
                        // is what sends the result back to the right row.
                        mPresenter.unlikeRecommendPost(post.id!!, actionPos)
                    } else {
                        mPresenter.likeRecommendPost(post.id!!, actionPos)
                    }
                }
            }

            override fun onClickFollowButton(position: Int?, isFollow: Boolean?, userId: Int?) {
                onFollowClick(isFollow, position, userId)
            }

            override fun onClickCollectionImages(
                clickImage: ImageView,
                mapping: SparseArray<ImageView>,
                mUris: List<Uri>,
                position: Int,
                mode: Int?
            ) {
                var postData: PostNew? = null
                try {
                    // In the recommendation rows, mode is used as the adapter item index (0 when
                    // null). Any failure in that lookup is swallowed, and the viewer then opens
                    // without a post set.
                    postData = mAdapter.getItem(mode ?: 0) as? PostNew
                } catch (e: Throwable) {

                }

                if (postData != null) iwHelper.setPost(postData)
                iwHelper.show(clickImage, mapping, mUris, position)
            }
        })




        // Putting the head view in as the header makes every recommendation row's adapter position
        // its data index + 1, which the like callbacks rely on.
        mAdapter.addHeaderView(postDetailHead)

        postDetailHead.commentAdapter?.setMOnItemClickListener(object : PostCommentAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: CommentBean) {
                val userId = UserManager.instance.getUserId()
                // When the user taps their own comment, they get a delete option instead of a
                // reply.
                if (item.user?.id != null && userId == item.user?.id?.toLong()) {
                    val dlg = BottomDialogFragment()
                    dlg.addTabView(
                        title = "删除",
                        clickListener = View.OnClickListener { deleteComment(item, position) })
                        .showDialogFragment(this@PostDetailActivity)
                    return
                }
                // Stores the comment id, text and author, so that tv_send adds them to the request
                // as the reply target.
                this@PostDetailActivity.replyTo = RequestReply(
                    item.id,
                    item.content,
                    item.user?.id
                )
                et_comment.hint = "回复  ${item.user?.nickname}:"
                SystemUtils.showKeyBoard(et_comment)
            }

            override fun onLongItemClick(position: Int, item: CommentBean) {

                val dlg = BottomDialogFragment()
                dlg.addTabView(title = "复制", clickListener = View.OnClickListener { copyComment(item) })
                // Copy is always offered. Report is added only for comments written by other
                // users.
                if (item.user?.id != null && item.user?.id?.toLong() == UserManager.instance.getUserId()) {
                    dlg.showDialogFragment(this@PostDetailActivity)
                    return
                }
                dlg.addTabView(title = "举报", clickListener = View.OnClickListener { reportPostFromComment() })
                dlg.showDialogFragment(this@PostDetailActivity)
            }

            override fun onAvatarClick(position: Int, item: CommentBean) {
                if (item.user?.id != null) {
                    DIntent.showUserDetailActivity(this@PostDetailActivity, item.user?.id?.toLong(), item.user?.nickname)
                }
            }
        })

        // Paging here loads more recommended posts, not comments. Comments page through the head
        // view's load-more view.
        mAdapter.setEnableLoadMore(true)
        mAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                mCommentPresenter.loadMoreRecommendPosts(postId.orEmpty())
            }
        }
        )
    }

    private fun initRecyclerView() {
        recycler_view.adapter = mAdapter
        recycler_view.layoutManager = LinearLayoutManager(this)
    }

    override fun onBackPressed() {
        // The image viewer handles back first, so back closes an open viewer before it leaves the
        // screen.
        if (!iwHelper.handleBackPressed()) super.onBackPressed()
    }


    private fun reportPostFromComment() {
        if (postDetailHead.post?.id != null) {
            DIntent.showReportActivity(this, postDetailHead.post?.id, 12)
        }
    }

    private fun copyComment(it: CommentBean) {
        SystemUtils.putTextIntoClip(this, it.content)
    }

    private fun deleteComment(it: CommentBean, position: Int) {
        if (it.id != null) {
            // The position goes to the presenter and returns in onDeleteSuccess, which removes
            // that row.
            mCommentPresenter.deleteComment(it.id!!, position)
        }
    }

    private fun initRefreshLayout() {
        swipe_refresh_layout.setOnRefreshListener { reloadPost() }
    }

    private fun onFollowClick(isFollow: Boolean?, position: Int?, authorId: Int?) {
        // The current state decides the action: a followed author gets unfollowed, and anyone else
        // gets followed.
        if (isFollow == true) {
            mFollowingPresenter.unfollow(authorId?.toLong(), position)
        } else mFollowingPresenter.follow(authorId?.toLong(), position)
    }

    private fun bindReference(it: PostNew) {
        val refer = it.reference

        // With no title, the reference block is INVISIBLE, not GONE, so it still takes up its
        // space in the layout.
        if (refer?.title == null) {
            cl_machine.visibility = View.INVISIBLE
        } else {
            cl_machine.visibility = View.VISIBLE
            tv_post_machine.text = refer.title
            cl_machine.setOnClickListener {
                onReferenceClick(
                    refer
                )
            }
            val price = ConvertUtil.convertPrice(refer.price)


            // The currency label comes before the converted price. indexOf finds the price part,
            // so only the digits are enlarged. For example, a one-character label and "12.50" give
            // start 1 and end 5.
            val priceText = this@PostDetailActivity.resources.getString(R.string.gacha_money_label) + price
            // 价格数字使用大号字体
            tv_post_price.text = SpannableStringBuilder(priceText).apply {
                try {
                    val start = priceText.indexOf(price, 0)
                    val end = start + price.length
                    setSpan(
                        AbsoluteSizeSpan(
                            resources.getDimension(R.dimen.font_large_20).toInt()
                        ),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Throwable) {
                    TLog.d("error", "error-> " + e.message)
                }

            }


            if (refer.image != null) {
                LoadImageUtils.loadImage(iv_post_machine, refer.image!!)
            }
        }

    }


    private fun onReferenceClick(refer: Reference?) {
        UMengStatistics.getInstance().eventCircleRelateTap(this)
        // The reference's uri is handed to the router, which decides where to navigate.
        RouterUtils.startActivity(this, refer?.uri)
    }

    private fun showCommentInput() {
        // Opening the input from a fresh start clears any leftover reply target and text first.
        resetCommentInput()
        cont_bottom_send_comment.visibility = View.VISIBLE
        cl_bottom.visibility = View.GONE
        view_keyboard_mask.visibility = View.VISIBLE
        // Makes the field focusable before requestFocus, so that the focus and keyboard request
        // can take effect.
        et_comment.isFocusableInTouchMode = true
        et_comment.isFocusable = true
        et_comment.requestFocus()
        SystemUtils.showKeyBoard(et_comment)
    }

    private fun resetCommentInput() {
        replyTo = null
        // Restores the default hint that a reply replaced.
        et_comment.hint = "想说什么呢......"
        et_comment.setText("")
    }

    private fun initIntent() {
        postId = intent.getStringExtra("JUMP_POST_DETAIL_ID")
        // Defaults to false when the caller does not ask for the keyboard.
        showKeyboardOnStart = intent.getBooleanExtra("SHOW_KEY_BOARD", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Both branches set the same count text. Only the icon shows whether the post is liked.
     */
    private fun updateLikeView(like: Boolean, likes: Int?) {
        if (like) {
            tv_post_like_count.text = likes.toString()
            iv_post_like.setImageResource(R.mipmap.gacha_icon_post_like_white)
        } else {
            tv_post_like_count.text = likes.toString()
            iv_post_like.setImageResource(R.mipmap.gacha_icon_post_dislike_white)
        }
    }

    private fun onLikeEvent(it: LikeEvent) {
        // Only events for the shown post count. A missing like count is treated as 0, so one like
        // shows 1.
        if (post?.id != null && post?.id == it.id) {
            if (it.like) {
                post?.set_like(true)
                post?.counts?.likes = (post?.counts?.likes ?: 0) + 1

                updateLikeView(it.like, post?.counts?.likes)
            } else {
                post?.set_like(false)
                post?.counts?.likes = (post?.counts?.likes ?: 0) - 1
                updateLikeView(it.like, post?.counts?.likes)
            }
        }
    }

    /**
     * 初始化监听
     */
    private fun initView() {

        // The like subscription is kept so onDestroy can dispose it.
        likeSubscription = RxBus.getDefault()?.toObservable(LikeEvent::class.java)
            ?.subscribe { onLikeEvent(it) }


        commentSubscription = RxBus.getDefault()?.toObservable(CommentEvent::class.java)?.subscribe {
            // Any comment event for this post, from this screen or another, adds its comment_count
            // (1 or -1) to the post and redraws the bottom counter.
            if (it.post_id?.equals(post?.id) == true) {
                try {
                    post?.counts?.comments = (post?.counts?.comments ?: 0) + it.comment_count
                    setCommentCountText(post?.counts?.comments)
                } catch (e: Exception) {
                }
            }
        }

        // When the follow update concerns the detail post's author, the head view's follow state
        // is changed. Updates for other users are ignored here.
        followSubscription = mAdapter.registerUpdatePostFollow {
            if (post?.user?.id?.toLong() == it?.userId) {
                if (it?.is_following == true) {
                    postDetailHead.followMe()
                } else {
                    postDetailHead.unFollowMe()
                }
            }
        }

        keyBoardUtils = KeyBoardUtils(this)
        // The keyboard state drives the bottom area: when the keyboard is up, the send bar and the
        // mask are shown and the normal bar is hidden. When it goes down, the opposite happens.
        keyBoardUtils?.addSoftKeyboardChangedListener { isKeyBoardShow, keyboardHeight ->
            TLog.d(TAG, "键盘活动 isKeyBoradShow = $isKeyBoardShow ,keyboardHeight = $keyboardHeight")
            if (isKeyBoardShow) {
                cont_bottom_send_comment.visibility = View.VISIBLE
                cl_bottom.visibility = View.GONE
                view_keyboard_mask.visibility = View.VISIBLE
                TLog.d(TAG, "键盘弹出")
            } else {
                cont_bottom_send_comment.visibility = View.GONE
                cl_bottom.visibility = View.VISIBLE
                view_keyboard_mask.visibility = View.GONE
                TLog.d(TAG, "键盘隐藏")

            }
        }
        // Tapping outside the input hides the mask and the keyboard. The keyboard listener then
        // brings the normal bar back.
        view_keyboard_mask.setOnClickListener {
            view_keyboard_mask.visibility = View.GONE
            SystemUtils.hideSoftInput(et_comment)
        }
        iv_post_comment.setOnClickListener {
            // A tap on the comment icon starts a new top-level comment, dropping any reply target.
            resetCommentInput()
            SystemUtils.showKeyBoard(et_comment)
        }
        iv_post_like.setOnClickListener {
            // Uses -1 as the position, so the like callback broadcasts a LikeEvent instead of
            // changing a list row.
            if (postDetailHead.post?.is_like() != null) {
                if (postDetailHead.post?.is_like()!!) {
                    mPostLikePresenter.unlikePost(postDetailHead.post?.id!!, -1)
                } else {
                    mPostLikePresenter.likePost(postDetailHead.post?.id!!, -1)
                }
            }
        }
        iv_post_detail_share.setOnClickListener {
            UMengStatistics.getInstance().eventCircleShare(this)
            // apply sets justShowWechatAndMoments on the post's own share_data object before
            // sharing. When share_data is null, null is passed.
            WeChatUtils.share(
                this,
                MtaShareTpye.Common,
                getString(R.string.share_tip),
                postDetailHead.post?.share_data?.apply { justShowWechatAndMoments = true },
                false
            )
        }
        tv_send.setOnClickListener {
            // Trimmed text is checked, so input made only of spaces is rejected with a toast.
            val content = et_comment.text.toString().trim()
            if (content == "") {
                ToastUtils.showShortToast("评论内容不能为空哦")
            } else {
                val params = AddCommentRequestBean(content)
                // A reply target, if any, is attached. When replyTo is null, the comment is sent
                // without one.
                params.replay = this.replyTo
                if (postId != null) {
                    mCommentPresenter.sendComment(postId!!, params)
                }
            }
        }

        postDetailHead.setMTopicListener(object : SpannableHeper.OnSapannableClickListener {
            override fun OnItemSpanClick(name: String) {
                // A tapped topic span opens the topic screen with the span's name as the topic.
                DIntent.showPostTopicActivity(this@PostDetailActivity, PostIntentParams(topic = name))
            }

        })

        // The footer is added after the header and listeners are set up, so it sits below the
        // recommended posts.
        mAdapter.addFooterView(FootViewFactory.createFootViewForTopBlackLine(this))
    }

}
