/*
 * Shows one post with its comments and lets the user like and share the post, comment or reply,
 * like or delete comments, and delete, block or report the post. User actions in initView and the
 * header-listener callbacks call CircleViewModel methods. Their results come back through LiveData
 * observed in registerObserver, which rebinds views or asks for the post detail again. The
 * activity shares five mutable fields across these paths: the loaded post, the reply target, the
 * clicked comment row, the postId read from the intent in titleInit and the comment page counter
 * mPager. initView's first refresh sends requests with whatever postId titleInit has set.
 */
package cc.topop.sellevan.ui.post.view.activity

import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.CommentBean
import cc.topop.sellevan.bean.local.CommentContainer
import cc.topop.sellevan.bean.local.RequestReply
import cc.topop.sellevan.bean.requestbean.AddCommentRequestBean
import cc.topop.sellevan.bean.requestbean.BlackRequest
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.common.ext.createCaptureBitmap
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.toArrayList
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.setBottomMarginCon
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.KeyBoardUtils
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.data.db.DataBaseUtils
import cc.topop.sellevan.data.db.entity.CircleInfo
import cc.topop.sellevan.databinding.FragPostDetail2Binding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.pop.TipsPop
import cc.topop.sellevan.ui.post.model.CircleViewModel
import cc.topop.sellevan.ui.widget.PostDetailHeaderView2
import cc.topop.sellevan.ui.widget.PostImageWatcherDialog
import cc.topop.sellevan.ui.widget.dialogfragment.BottomDialogFragment

import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.enums.PopupAnimation

import cc.topop.sellevan.account.UserSession

/**
 * The layout id defaults to frag_post_detail2 and is what getLayoutId returns.
 */
class PostDetailActivity2(
    private val layoutId: Int = R.layout.frag_post_detail2
) : NewBaseVMActivity<CircleViewModel, FragPostDetail2Binding>(), PostDetailHeaderView2.PostDetailHeaderActionListener {
    /**
     * Read from the SHOW_KEY_BOARD extra and consumed by the first postDetailRes, so the input
     * opens only after the post has loaded. It is cleared there, so later reloads such as those
     * after a like do not reopen it.
     */
    private var showKeyboard = false
    private var post: PostNew? = null
    /**
     * Null means the next comment is top-level. onCommentItemClick sets it and resetCommentInput
     * clears it.
     */
    private var replyTo: RequestReply? = null
    /**
     * Row of the last comment whose like or delete was requested. The result observers act on this
     * row when the response arrives.
     */
    private var commentPosition = 0
    private var postId: String = ""

    /**
     * Uses the current mPager, which the comment-list observers increment after each page arrives,
     * so successive calls ask for pages 0, 1, 2 and so on.
     */
    private fun loadCommentList(){
        mModel().getPostCommentList(postId,mPager)
    }


    /**
     * The pager is reset before both requests so that the comment list restarts from the first
     * page.
     */
    private fun refreshPostDetail(){
        mPager=0
        mModel().getPostDetail(postId)
        mModel().getPostCommentList(postId,mPager)
    }

    private fun hideKeyboard() {
        SystemUtils.hideSoftInput(mBinding().includePostDetailSendComment.etComment)
    }

    /**
     * Writes the like state and counts to the local circle-info store and refreshes the like icon,
     * like count and both comment counts. It needs post and its counts to be non-null.
     */
    private fun bindPostInfo() {
        DataBaseUtils.circleInfoRepository
            .updateOrInsertCircleInfo(this.lifecycleScope, CircleInfo(postId, post!!.is_like, post!!.counts!!.likes, post!!.counts!!.comments))
        if (post!!.is_like) {
            mBinding().postDetailFun.tvPostLikeCount.text = post!!.counts!!.likes.toString()
            mBinding().postDetailFun.ivPostLike.setImageResource(R.mipmap.gacha_icon_post_like_white)
        } else {
            mBinding().postDetailFun.tvPostLikeCount.text = post!!.counts!!.likes.toString()
            mBinding().postDetailFun.ivPostLike.setImageResource(R.mipmap.gacha_icon_post_dislike_white)
        }
        mBinding().postDetailFun.tvDetailPostCommentCount.text = post!!.counts!!.comments.toString()
        mBinding().postDetailHeader.setCommentCount(post!!.counts!!.comments)

    }

    /**
     * After the text is emptied, the text watcher disables the send button.
     */
    private fun resetCommentInput() {
        replyTo = null
        mBinding().includePostDetailSendComment.etComment.hint = "想说点什么呢..."
        mBinding().includePostDetailSendComment.etComment.setText("")
    }

    private fun showCommentInput() {
        // The mask covers the screen so that a tap outside the input hides the keyboard. The
        // keyboard listener then reveals the send bar.
        mBinding().viewKeyboardMask.visibility = View.VISIBLE
        mBinding().includePostDetailSendComment.etComment.isFocusableInTouchMode = true
        mBinding().includePostDetailSendComment.etComment.isFocusable = true
        mBinding().includePostDetailSendComment.etComment.requestFocus()
        SystemUtils.showKeyBoard(mBinding().includePostDetailSendComment.etComment)
    }

    /**
     * The post's own author gets only a delete entry, and anyone else gets block and report
     * entries. Each destructive action asks for confirmation through a TipsPop first.
     */
    private fun showPostMenu() {
        val dialog = BottomDialogFragment(this)
        val userId = post?.user?.id
        if (userId == UserSession.getUserId()) {
            dialog.addTabView("删除") {
                TipsPop(
                    context = this,
                    centerMsg = "确定删除该动态吗？",
                    confirmLis = {
                        mModel().deletePost(postId)
                    },
                ).showOqsPop()
            }.showOqsPop(popupAnimation = PopupAnimation.TranslateFromBottom)
            return
        } else {
            dialog.addTabView("屏蔽") {
                TipsPop(
                    context = this,
                    centerMsg = "屏蔽后将不再显示他的动态，确认屏蔽“${post?.user?.nickname}”吗?",
                    confirmLis = {
                        mModel().joinBlackList(BlackRequest(userId ?: 0L))
                    },
                ).showOqsPop()
            }.addTabView("举报") {
                DIntent.showChooseReportTypeActivity(this, postId)
            }.showOqsPop(popupAnimation = PopupAnimation.TranslateFromBottom)
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        // The like button toggles from the last loaded is_like. The like and unlike observers
        // reload the detail, and that reload updates the icon.
        mBinding().postDetailFun.ivPostLike.setOnClickListener {
            if (post?.is_like == true) {
                mModel().postUnLike(postId)
            } else {
                mModel().postLike(postId)
            }
        }
        mBinding().postDetailFun.ivPostShare.setOnClickListener {
            // A blank or missing cover sends a capture of the header share view as the picture.
            // When share_data itself is null, nothing is shared.
            if (
                post?.share_data != null && post?.share_data?.cover.isNullOrBlank()) {
                WeChatUtils.shareWechatMiniProject(this, post?.share_data!!, mBinding().postDetailHeader.getHeaderShareView().createCaptureBitmap())
            } else {
                post?.share_data?.let { WeChatUtils.shareWechatMiniProject(this, it) }
            }
        }
        mBinding().postDetailFun.ivPostComment.setOnClickListener {
            resetCommentInput()
            showCommentInput()
        }

        mBinding().includePostDetailSendComment.tvSend.setOnClickListener {

            // The text is trimmed, so whitespace-only input counts as empty and shows the toast
            // instead of sending.
            val msg: String = mBinding().includePostDetailSendComment.etComment.text.toString().trim()
            if (msg == "") {
                ToastUtils.showShortToast("评论内容不能为空哦")
                return@setOnClickListener
            }
            val requestBean = AddCommentRequestBean(msg)
            // replay carries the reply target; it stays null for a top-level comment.
            requestBean.replay = replyTo
            //发送评论
            mModel().sendPostComment(postId, requestBean)
        }
        mBinding().viewKeyboardMask.setOnClickListener {
            hideKeyboard()
        }
        mBinding().includePostDetailSendComment.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // This checks the untrimmed text, so spaces alone enable the button, and the click
                // handler then rejects them.
                mBinding().includePostDetailSendComment.tvSend.isEnabled = mBinding().includePostDetailSendComment.etComment.text.isNotEmpty()
            }
        })
        // When the keyboard shows, the send bar is lifted by activeHeight so it sits above the
        // keyboard. When it hides, the bar and mask disappear, so the input is only visible while
        // the keyboard is up.
        KeyBoardUtils(this).addSoftKeyboardChangedListener { isShow: Boolean, activeHeight: Int ->
            if (isShow) {
                mBinding().includePostDetailSendComment.getRoot().visible()
                mBinding().includePostDetailSendComment.getRoot().setBottomMarginCon(activeHeight)
            } else {
                mBinding().viewKeyboardMask.gone()
                mBinding().includePostDetailSendComment.getRoot().gone()
            }
        }
        // Pull-to-refresh reloads the post and the first comment page, and load-more fetches the
        // page that mPager currently points to.
        mBinding().swipeRefreshLayout.setOnRefreshListener { refreshPostDetail() }
        mBinding().swipeRefreshLayout.setOnLoadMoreListener { loadCommentList() }
        refreshPostDetail()
    }

    /**
     * A comment posted from the image viewer is added to the header with the same setComments
     * flags that sendCommentRes uses. Dismissing the viewer reloads the detail so the counts catch
     * up. mPost must be non-null.
     */
    override fun onClickPostImageClick(
        imageposi: Int,
        arr: SparseArray<ImageView>,
        images: MutableList<String>,
        mPost: PostNew?
    ) {
        PostImageWatcherDialog(this) {
            mBinding().postDetailHeader.setComments(true, mutableListOf(it), true)
        }
            .setImgDatas(images.toArrayList(), imageposi, mPost!!).showOqsPop(dismissCallback = { mModel().getPostDetail(postId) })
    }

    override fun onCommentItemClick(position: Int, comment: CommentBean) {
        // The reply target records the comment's id, its content and its author's id, and the hint
        // names the author being replied to.
        replyTo = RequestReply(comment.id, comment.content, comment.user?.id)
        mBinding().includePostDetailSendComment.etComment.hint = "回复  ${comment.user?.nickname}:"
        showCommentInput()
    }

    /**
     * isLike is the comment's current state, so true sends an unlike and false sends a like.
     */
    override fun onCommentItemLikeClick(position: Int, isLike: Boolean, comment: CommentBean) {
        commentPosition = position
        if (isLike) {
            mModel().postCommentUnLike(comment.id)
        } else {
            mModel().postCommentLike(comment.id)
        }
    }

    override fun onCommentItemLongClick(position: Int, comment: CommentBean) {
        commentPosition = position
        // Long-pressing someone else's comment does nothing; only the user's own comments offer
        // deletion.
        if (comment.user?.id == UserSession.getUserId()) {
            BottomDialogFragment(this).addTabView("删除") {
                TipsPop(
                    context = this,
                    centerMsg = "确定删除该评论吗？",
                    confirmLis = {
                        mModel().deletePostComment(comment.id)
                    }
                ).showOqsPop()
            }.showOqsPop()
        }
    }

    override fun registerObserver() {
        mModel().postDetailRes.observe(
            this
        ) { postNew: PostNew?->
            post = postNew
            mBinding().swipeRefreshLayout.finishRefresh()
            mBinding().postDetailFun.getRoot().visible()
            bindPostInfo()
            mBinding().emptyView.getRoot().gone()
            mBinding().postDetailHeader.setHeaderData(postNew!!, this)
            // This is one-shot: the flag is cleared before the input opens, so only the first
            // successful load acts on it.
            if (showKeyboard) {
                showKeyboard = false
                resetCommentInput()
                showCommentInput()
            }
            // The more menu is added only when isOfficial is false. Official posts, and posts
            // whose isOfficial is null, keep the plain title.
            if (postNew?.isOfficial==false){
                val moreIcon=ImageView(this)
                moreIcon.setImageResource(R.mipmap.gacha_nav_button_more)
                moreIcon.setOnClickListener {
                    showPostMenu()
                }
                initTitle(title = "详情", rightView = moreIcon)
            }
        }
        // On failure the action bar is hidden and the empty view shows the error text in place of
        // the post.
        mModel().postDetailErrorRes.observe(this) { errMsg: String? ->
            mBinding().swipeRefreshLayout.finishRefresh()
            mBinding().postDetailFun.getRoot().gone()
            mBinding().emptyView.getRoot().visible()
            mBinding().emptyView.tvNoData.text = errMsg
        }
        // The first page replaces the list. Example: a refresh sets mPager to 0 and requests page
        // 0, this observer raises it to 1, and the next load-more requests page 1.
        mModel().postCommentListRes.observe(this) { commentContainer: CommentContainer ->
            mPager += 1
            mBinding().postDetailHeader.setComments(false, commentContainer.comments)
        }
        // Further pages are appended. An empty or null page ends load-more with the no-more-data
        // state.
        mModel().morePostCommentListRes.observe(this) { commentContainer: CommentContainer ->
            mPager += 1
            if (!commentContainer.comments.isNullOrEmpty()) {
                mBinding().swipeRefreshLayout.finishLoadMore()
            } else {
                mBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            }
            mBinding().postDetailHeader.setComments(true, commentContainer.comments)
        }
        mModel().deleteCommentRes.observe(this) { }
        // Like results trigger a fresh detail request rather than a local edit, and bindPostInfo
        // then updates the icon and count from the server copy.
        mModel().postLikeRes.observe(this) {
            mModel().getPostDetail(postId)
        }
        mModel().postUnLikeRes.observe(this) {
            mModel().getPostDetail(postId)
        }
        // After a comment is sent, the detail is re-fetched for the new count, the returned
        // comment is added to the header and the input is cleared and closed.
        mModel().sendCommentRes.observe(this){
            mModel().getPostDetail(postId)
            mBinding().postDetailHeader.setComments(true, mutableListOf(it), true)
            resetCommentInput()
            hideKeyboard()
        }
        // Both the like result and the unlike result call the same commentLike on the stored row.
        mModel().commentLikeRes.observe(this){
            mBinding().postDetailHeader.commentLike(commentPosition)
        }
        mModel().commentUnLikeRes.observe(this){
            mBinding().postDetailHeader.commentLike(commentPosition )
        }
        mModel().deleteCommentRes.observe(this){
            mBinding().postDetailHeader.removeComment(commentPosition)
        }
        // Deleting the post or blocking its author broadcasts on PUBLISH_POST_REFRESH and closes
        // this screen.
        mModel().deletePostRes.observe(this){
            LiveEventBus.get<String>("PUBLISH_POST_REFRESH").post("deletePost")
            finish()
        }

        mModel().joinBlackListRes.observe(this) {
            LiveEventBus.get<String>("PUBLISH_POST_REFRESH").post("joinBlack")
            finish()
        }

        // Any message on this channel closes the screen, including the ones this activity posts
        // just above.
        LiveEventBus.get<String>("PUBLISH_POST_REFRESH").observe(this){
            finish()
        }
    }

    override fun titleInit() {
        // A missing id becomes "", and the first refresh still sends requests with it.
        // DIntent passes the id as a String, a sellevan://circle/post/{id} link as a number.
        postId = intent.extras?.get("JUMP_POST_DETAIL_ID")?.toString() ?: ""
        // The SHOW_KEY_BOARD extra decides whether the comment input opens once the post has
        // loaded.
        showKeyboard = intent.getBooleanExtra("SHOW_KEY_BOARD", false)
        initTitle(title = "详情")
    }

}
