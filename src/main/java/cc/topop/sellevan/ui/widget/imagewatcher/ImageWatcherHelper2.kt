/*
 * Shows a full-screen image viewer over the activity's decor view, topped by an overlay for one
 * post: close button, linked item card, author header, like and comment counters, and a comment
 * input bar that rises above the soft keyboard. Callers get an instance from with(), chain setters
 * that only store settings, call setPost, then call a show overload. Each show calls init(), which
 * builds a fresh ImageWatcher, copies the stored settings into it, removes any earlier overlay
 * from the decor view and attaches the new one. The helper is the view for its own LikePresenter
 * and CommentPresenter, so their results arrive at the overrides at the bottom, which refresh the
 * counters and post LikeEvent or CommentEvent on RxBus.
 */
package cc.topop.sellevan.ui.widget.imagewatcher

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.ui.post.contract.CommentView
import cc.topop.sellevan.ui.post.contract.LoadingView

import cc.topop.sellevan.ui.post.model.LikeModel

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.CommentBean
import cc.topop.sellevan.bean.local.CommentContainer
import cc.topop.sellevan.bean.local.CommentEvent
import cc.topop.sellevan.bean.local.LikeEvent
import cc.topop.sellevan.bean.requestbean.AddCommentRequestBean
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.bean.responsebean.PostNewContainer
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.SystemBarUtils
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.base.view.activity.BaseActivity

import cc.topop.sellevan.ui.post.presenter.CommentPresenter
import cc.topop.sellevan.ui.post.presenter.LikePresenter

import cc.topop.sellevan.ui.post.model.CommentModel

import java.util.Objects

import kotlin.math.abs

/**
 * The constructor is private, so with() is the only way to create an instance. The loading and
 * error callbacks cast holder to BaseActivity, so holder must be one when the presenters report
 * back.
 */
class ImageWatcherHelper2 private constructor(private val holder: Activity) : LoadingView,
    CommentView {

    /**
     * Null until the first show, and replaced on every init().
     */
    private var mImageWatcher: ImageWatcher? = null
    /**
     * init() reads this to fill the overlay, so setPost must come before show.
     */
    private var mPost: PostNew? = null
    /**
     * Both presenters are created in init(), so using them before the first show throws.
     */
    lateinit var mLikePresenter: LikePresenter
    lateinit var mCommentPresenter: CommentPresenter
    var mIvLike: ImageView? = null
    var mTvLike: TextView? = null
    var mIvComment: ImageView? = null
    var mTvComment: TextView? = null
    var mEtComment: EditText? = null
    /**
     * Seeded from the post in setPost and raised by one on each successful send. It is the number
     * shown next to the comment icon.
     */
    var mCommentCount = 0

    private val activityDecorView: ViewGroup
    /**
     * Keyboard height in pixels. It is measured by the layout listener and used as the send bar's
     * bottom margin. It keeps its last value while the keyboard is closed.
     */
    private var mSoftwareHeight = 0
    private var mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private var mPageIndexView: TextView? = null
    private var loader: ImageWatcher.Loader? = null
    private var listener: ImageWatcher.OnPictureLongPressListener? = null
    private var loadingUIProvider: ImageWatcher.LoadingUIProvider? = null
    private var onStateChangedListener: ImageWatcher.OnStateChangedListener? = null
    /**
     * These nullable settings are only copied into the watcher during init(), so a change takes
     * effect at the next show.
     */
    private var resErrorImage: Int? = null
    private var statusBarHeight: Int? = null
    private var mIsSetLoadImg: Boolean? = false

    fun getPost(): PostNew? {
        return mPost
    }

    fun setPost(post: PostNew) {
        mPost = post
        // A post with no counts starts at 0 comments.
        this.mCommentCount = post.counts?.comments ?: 0
    }

    fun setLoadMirrorImg(setLoadImg: Boolean?) {
        mIsSetLoadImg = setLoadImg
    }

    /**
     * Returns this so calls can be chained. The same holds for the other setters.
     */
    fun setTranslucentStatus(statusBarHeight: Int): ImageWatcherHelper2 {
        this.statusBarHeight = statusBarHeight
        return this
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init() {
        // A new watcher each time, so settings changed between shows apply; the previous one is
        // removed further down.
        mImageWatcher = ImageWatcher(holder).apply { setNeedSetBgAlpha(false) }

        // Passing this as the view routes like, comment and loading results to this class's
        // overrides.
        mLikePresenter = LikePresenter(this, LikeModel())
        mCommentPresenter = CommentPresenter(this, CommentModel())
        // Both presenters are bound to the same activity that hosts the overlay.
        mCommentPresenter.bindActivity(holder)
        mLikePresenter.bindActivity(holder)

        // This id is what removeExistingOverlayInView matches to remove a watcher from an earlier
        // show.
        mImageWatcher?.id = VIEW_IMAGE_WATCHER_ID
        // Settings that were never set are skipped, so the watcher keeps its own defaults for
        // them.
        loader?.also { mImageWatcher?.setLoader(it) }
        mImageWatcher?.setDetachAffirmative()
        mImageWatcher?.setLoadMirrorImg(mIsSetLoadImg)
        statusBarHeight?.also { mImageWatcher?.setTranslucentStatus(it) }
        resErrorImage?.also { mImageWatcher?.setErrorImageRes(it) }
        listener?.also { mImageWatcher?.setMOnPictureLongPressListener(it) }
        mImageWatcher?.setMOnImageWatcherInvisibleListener(object :
            ImageWatcher.OnDetachFromWindowListener {
            override fun onDetach() {
                detachView()
            }
        })
        loadingUIProvider?.also { mImageWatcher?.setLoadingUIProvider(it) }
        mImageWatcher?.setIndexListener(object : ImageWatcher.IndexListener {
            override fun onPageChanged(imageWatcher: ImageWatcher, position: Int, dataList: List<Uri>?) {
                // Position 2 of 5 images shows "3 / 5". A single image or a null list hides the
                // index.
                if (dataList != null && dataList.size > 1) {
                    mPageIndexView?.visibility = View.VISIBLE
                    mPageIndexView?.text = "${position + 1} / ${dataList.size}"
                } else {
                    mPageIndexView?.visibility = View.GONE
                }
            }
        })
        onStateChangedListener?.also { mImageWatcher?.setMOnStateChangedListener(it) }

        // This must run before the new watcher is added, or the new one would be removed as well.
        removeExistingOverlayInView(activityDecorView)

        val view = LayoutInflater.from(holder)
            .inflate(R.layout.item_image_watcher_layout_for_post, activityDecorView, false)
        as FrameLayout
        // The !! throws if the inflated layout lacks the send bar.
        val etCommentLayout = view.findViewById<ConstraintLayout>(R.id.cont_bottom_send_comment)!!
        mEtComment = view.findViewById(R.id.et_comment)
        // This variable is captured by the listener below and holds the keyboard state between
        // layout passes of this overlay.
        var isOpen = false
        mGlobalLayoutListener?.also { activityDecorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        // Runs on every layout pass of the overlay to detect the soft keyboard opening or closing.
        view.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val r = Rect()
                    //获取当前窗口显示区域
                    view.getWindowVisibleDisplayFrame(r)
                    // 计算屏幕高度
                    val screenHeight = view.rootView.height
                    // 计算键盘高度
                    val heightDiff = screenHeight - (r.bottom - r.top)
                    TLog.d("helper", "heightDiff = $heightDiff status_height =${SystemBarUtils.getStatusBarHeight(view.context)}")
                    // For example, with a 2400 px root view and a 1500 px visible frame,
                    // heightDiff is 900. With an 80 px status bar, mSoftwareHeight becomes 820.
                    if (heightDiff > 100) {
                        // 如果差异很大，则可能有键盘打开
                        mSoftwareHeight = heightDiff - SystemBarUtils.getStatusBarHeight(view.context)

                    }
                    TLog.d("helper", "mSoftwareHeight = $mSoftwareHeight")
                    // The keyboard counts as open above a quarter of the screen. In the example
                    // above, 900 > 600 counts as open.
                    val isOpenNow = heightDiff > screenHeight / 4
                    // Only a change of state acts, so repeated layout passes with the keyboard
                    // open do not reset the margin each time.
                    if (isOpen && !isOpenNow || !isOpen && isOpenNow) {
                        isOpen = isOpenNow
                        if (isOpen) {
                            etCommentLayout.visibility = View.VISIBLE
                            val layoutParams = etCommentLayout.layoutParams as FrameLayout.LayoutParams
                            // Lifts the send bar to sit on top of the keyboard. The cast requires
                            // the bar's parent to be a FrameLayout.
                            layoutParams.bottomMargin = mSoftwareHeight
                            etCommentLayout.layoutParams = layoutParams
                        } else {
                            etCommentLayout.visibility = View.GONE
                        }
                    }
                }
            }.also { mGlobalLayoutListener = it })
        mPageIndexView = view.findViewById(R.id.tv_index)

        SystemBarUtils.getNavigationBarHeight(holder)

        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        // Close goes through the watcher, not through removing the view directly.
        ivClose?.setOnClickListener {
            TLog.d("helper", "关掉窗口")
            mImageWatcher?.close()
        }


        /**************************************************关联蛋机**************************************************/
        val clMachine = view.findViewById<ConstraintLayout>(R.id.cl_machine)!!
        val ivMachine = view.findViewById<ImageView>(R.id.iv_machine)!!
        val tvMachine = view.findViewById<TextView>(R.id.tv_machine)!!
        val tvPrice = view.findViewById<TextView>(R.id.tv_price_watcher)!!
        // The item card is shown only when the post references something with a title. Otherwise
        // it is made INVISIBLE, so it still takes up its layout space.
        val reference = mPost?.reference
        if (reference?.title != null) {
            clMachine.visibility = View.VISIBLE
            tvMachine.text = reference.title
            clMachine.setOnClickListener {
                TLog.d("helper", "跳转到蛋机")
                UMengStatistics.instance.eventCircleRelateTap(tvMachine.context)
                // A missing uri is passed as an empty string.
                RouterUtils.startActivity(tvMachine.context, reference.uri ?: "")
            }
            val priceStr = ConvertUtil.convertPrice(reference.price);
            // The label resource is followed by the converted price. The span below enlarges only
            // the price part.
            val priceTxt = clMachine.resources.getString(R.string.gacha_money_label) + priceStr
            val ss = SpannableStringBuilder(priceTxt)
            try {
                // The span starts at the first occurrence of priceStr and covers priceStr.length
                // characters.
                val start = priceTxt.indexOf(priceStr)
                val end = start + priceStr.length
                ss.setSpan(AbsoluteSizeSpan(tvPrice.context.resources.getDimension(R.dimen.font_large_20).toInt()),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
            tvPrice.text = ss
            reference.image?.apply {
                LoadImageUtils.loadRoundImage(ivMachine, this)
            }
        } else {
            clMachine.visibility = View.INVISIBLE
        }

        /**************************************************喜欢评论**************************************************/
        mIvLike = view.findViewById(R.id.iv_post_like)
        mTvLike = view.findViewById(R.id.tv_post_like)
        mIvComment = view.findViewById(R.id.iv_post_comment)
        mTvComment = view.findViewById(R.id.tv_post_comment)
        //是否点过赞
        val isLike: Boolean = mPost?.is_like ?: false
        //赞个数
        val likeCounts: Int = mPost?.counts?.likes ?: 0
        showLike(isLike, likeCounts)
        mIvLike?.setOnClickListener {
            TLog.d("helper", "用户点赞")
            // The post's is_like is read at click time to choose like or unlike. A null value does
            // nothing, and a null post id throws.
            val isLike = mPost?.is_like
            if (isLike != null) {
                if (isLike) {
                    mLikePresenter.unLike(mPost?.id!!, -1)
                } else {
                    mLikePresenter.like(mPost?.id!!, -1)
                }
            }
        }
        val commentCounts: Int? = mPost?.counts?.comments
        // A null count sets null text on the view.
        setComment(commentCounts)
        val ivComment = view.findViewById<ImageView>(R.id.iv_post_comment)
        // This clears the input and opens the keyboard. The layout listener above then shows the
        // send bar.
        ivComment?.setOnClickListener {
            resetComment()
            TLog.d("helper", "用户评论")
            SystemUtils.showKeyBoard(mEtComment)
        }
        /**************************************************评论区头部**************************************************/
        val ivUserAvatar = view.findViewById<ImageView>(R.id.iv_user_avatar)!!
        val userImage = mPost?.user?.image
        // Without an image URL the avatar keeps the layout's own image.
        if (userImage != null) {
            LoadImageUtils.loadCircleImage(ivUserAvatar, userImage, R.mipmap.oqs_icon_launcher)
        }
        val tvLevel = view.findViewById<TextView>(R.id.tv_level_for_vip)!!
        val level = mPost?.user?.level
        tvLevel.text = "Lv$level"
        val tvBadge = view.findViewById<TextView>(R.id.tv_badge_view_for_post)
        val tvNickName = view.findViewById<TextView>(R.id.tv_nick_name_for_post_pop)!!
        tvNickName.text = mPost?.user?.nickname

        val ivVip = view.findViewById<ImageView>(R.id.iv_vip_for_post)!!
        // The badge styling runs only if the layout has the badge view. Official users get a
        // gradient badge, and their level and VIP icon are hidden. Other users see their level,
        // plus a VIP border and name color when is_vip is true.
        if (tvBadge != null) {
            if (mPost?.user?.is_official == true) {
                val gradientDrawable = GradientDrawable()
                gradientDrawable.shape = GradientDrawable.RECTANGLE
                gradientDrawable!!.cornerRadius =
                    tvBadge.resources.getDimension(R.dimen.gacha_redius_small)
                gradientDrawable!!.colors = intArrayOf(
                    tvBadge.resources.getColor(R.color.gacha_color_post_official_bg_start),
                    tvBadge.resources.getColor(R.color.gacha_color_post_official_bg_end),
                )
                gradientDrawable!!.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                tvBadge.setBackgroundDrawable(gradientDrawable)
                tvBadge.visibility = View.VISIBLE
                tvLevel.visibility = View.GONE
                tvNickName.setTextColor(tvBadge.resources.getColor(R.color.gacha_color_post_official_user_name))
                ivVip.visibility = View.GONE
            } else {
                tvBadge.visibility = View.GONE
                tvLevel.visibility = View.VISIBLE
                if (mPost?.user?.is_vip == true) {
                    ivVip.visibility = View.VISIBLE
                    ivUserAvatar.background =
                        tvBadge.resources.getDrawable(R.drawable.coll_item_avatar_border)
                    tvNickName.setTextColor(tvBadge.resources.getColor(R.color.gacha_color_membership_card_red))
                } else {
                    ivVip.visibility = View.GONE
                    ivUserAvatar.background = null
                    tvNickName.setTextColor(tvBadge.resources.getColor(R.color.oqs_color_white))
                }
            }
        }
        // Tapping the avatar only logs.
        ivUserAvatar?.setOnClickListener {
            TLog.d("helper", "用户详情")
        }

        // Touches that reach the overlay go to the watcher, so swipes and zooms still work. With
        // no watcher they are not consumed.
        view.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                //给图片给上面（imagewatcher）放行
                return mImageWatcher?.onTouchEvent(event) ?: false
            }
        })
        val tvSendTxt = view.findViewById<TextView>(R.id.tv_send_txt)
        tvSendTxt?.setOnClickListener {
            TLog.d("helper", "发送弹幕")
            // Content is trimmed, so whitespace-only input counts as empty.
            val content = mEtComment?.text.toString().trim()
            if (content == "") {
                ToastUtils.showShortToast("评论内容不能为空哦")
            } else {
                val commentBean: AddCommentRequestBean = AddCommentRequestBean(content)
                commentBean.replay = null
                // A comment is sent only when the post has an id. Success comes back in
                // onSendCommentSuccess.
                mPost?.id?.apply {
                    mCommentPresenter.addComment(this, commentBean)
                }
            }

        }

        mImageWatcher?.addView(view)
        activityDecorView.addView(this.mImageWatcher)

        // Returning false lets touches inside the listed controls reach them as clicks. The send
        // button is covered because it lies inside etCommentLayout. All other touches are
        // intercepted for the watcher.
        mImageWatcher?.setMInterceptListener(object : InterceptListener {
            override fun onIntercept(ev: MotionEvent): Boolean {
                return if (isClickView(ivClose, ev) || isClickView(clMachine, ev)
                    || isClickView(mIvLike, ev) || isClickView(ivComment, ev)
                    || isClickView(ivUserAvatar, ev)
                    || isClickView(etCommentLayout, ev)
                ) {
                    false
                } else {
                    //拦截事件,再交给onTouch监听
                    true
                }
            }

        })
    }

    /**
     * Walks the whole view tree under parent and removes every child whose id is the watcher id or
     * fl_watcher_rootview.
     */
    private fun removeExistingOverlayInView(parent: ViewGroup?) {
        if (parent == null) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child != null) {
                if (child.id == VIEW_IMAGE_WATCHER_ID || child.id == R.id.fl_watcher_rootview) {
                    parent.removeView(child)
                }
                if (child is ViewGroup) {
                    removeExistingOverlayInView(child)
                }
            }
        }
    }

    /**
     * Called before typing and after a successful send, so the input starts blank with the hint.
     */
    private fun resetComment() {
        mEtComment?.hint = "想说什么呢......"
        mEtComment?.setText("")
    }

    private fun setComment(commentCounts: Int?) {
        mTvComment?.text = commentCounts?.toString()
    }

    /**
     * Both branches show the given count. Only the icon differs between liked and not liked.
     */
    private fun showLike(isLike: Boolean, count: Int?) {
        if (isLike) {
            mTvLike?.text = count.toString()
            mIvLike?.setImageResource(R.mipmap.gacha_icon_post_like_black)
        } else {
            mTvLike?.text = count.toString()
            mIvLike?.setImageResource(R.mipmap.gacha_icon_post_dislike_black)
        }

    }

    /**
     * A point counts as a hit when it lies inside the view's bounds on screen. A null or hidden
     * view is never hit.
     */
    fun isClickView(view: View?, ev: MotionEvent): Boolean {
        if (view == null || !view.isShown) return false
        val location = IntArray(2)
        view.getLocationOnScreen(location);
        val x = location[0];
        val y = location[1];
        // The screen size is used only in the log line below.
        val screenWidth = SystemUtils.getScreenWidth(holder)
        val screenHeight = SystemUtils.getScreenHeight(holder)

        TLog.e("xxxxx", "xxxxx-> $x ,y =${y} ,screenH = ${screenHeight} ,screenW = $screenWidth ,ev.x= ${ev.x},ev.y = " + ev.y)

        // Raw coordinates are used because getLocationOnScreen is also in screen coordinates. The
        // right and bottom edges are exclusive: a view at x = 100 with width 50 is hit for rawX
        // from 100 up to but not including 150.
        return if ((ev.rawX >= x && ev.rawX < x + view.width)
            && (ev.rawY < y + view.height && ev.rawY >= y)
        ) {
            true
        } else {
            false
        }
    }

    fun detachView() {
    }

    /**
     * 处理返回事件
     *
     * @return 如果当前处于图片查看状态，会关闭当前图片组。
     */
    fun handleBackPressed(): Boolean {
        // True only when the watcher consumed the back press. The caller should fall back to its
        // own handling otherwise.
        val handled = mImageWatcher?.handleBackPressed() == true
        if (handled) {
            TLog.e("detachView", "handleBackPressed")
        }
        return handled
    }

    /**
     * Every show overload runs init() first, which rebuilds the overlay from the current post and
     * settings.
     */
    fun show(urlList: List<Uri>, index: Int) {
        init()
        mImageWatcher?.show(urlList, index)
    }

    /**
     * 设置加载失败时，替换的默认图片资源
     *
     * @param resId 资源id
     * @return 当前帮助类
     */
    fun setErrorImageRes(resId: Int): ImageWatcherHelper2 {
        // Stored only. The watcher receives it at the next init().
        this.resErrorImage = resId
        return this
    }

    fun setLoadingUIProvider(lp: ImageWatcher.LoadingUIProvider): ImageWatcherHelper2 {
        this.loadingUIProvider = lp
        return this
    }

    fun setOnPictureLongPressListener(listener: ImageWatcher.OnPictureLongPressListener): ImageWatcherHelper2 {
        this.listener = listener
        return this
    }

    fun setOnStateChangedListener(listener: ImageWatcher.OnStateChangedListener): ImageWatcherHelper2 {
        this.onStateChangedListener = listener
        return this
    }

    // <editor-fold defaultstate="collapsed" desc="图片查看组">
    fun show(imageView: ImageView, imageGroupList: SparseArray<ImageView>?, urlList: List<Uri>) {
        init()
        TLog.e("detachView", "detachView show")
        mImageWatcher?.show(imageView, imageGroupList, urlList)
    }

    fun show(imageView: ImageView, imageGroupList: SparseArray<ImageView>?, urlList: List<Uri>, descList: SparseArray<String>?) {
        // A null descList falls back to the overload without descriptions.
        if (descList == null) {
            show(imageView, imageGroupList, urlList)
        } else {
            init()
            TLog.e("detachView", "detachView show")
            mImageWatcher?.show(imageView, imageGroupList, urlList, descList);
        }
    }
    // </editor-fold>

    fun show(imageView: ImageView?, imageGroupList: SparseArray<ImageView>, urlList: List<Uri>, index: Int) {
        init()
        TLog.e("detachView", "detachView show urlList")
        mImageWatcher?.show(imageView, imageGroupList, urlList, index)
    }


    /**
     * loading status
     */
    override fun showLoading() {
        // The cast throws if holder is not a BaseActivity.
        val baseActivity = holder as BaseActivity
        baseActivity.showLoading()
    }

    override fun dismissLoading() {
        val baseActivity = holder as BaseActivity
        baseActivity.dismissLoading()
    }

    override fun showError(msg: String) {
        (holder as BaseActivity).showError(msg)
    }

    override fun onGetCommentsSuccess(
        isReference: Boolean,
        data: CommentContainer
    ) {
    }

    /**
     * After a successful send, this clears the input, raises the shown comment count, and tells
     * other screens through a CommentEvent.
     */
    override fun onSendCommentSuccess(data: CommentBean) {
        resetComment()
        // Prefix increment, so the new value is displayed: 7 comments becomes 8.
        setComment(++mCommentCount)
        if (mPost?.id != null) {
            RxBus.getDefault()?.post(
                CommentEvent(
                    1,
                    mPost?.id!!,
                    data
                )
            )
        }
        TLog.d("helper", "成功发送")
    }

    override fun onLikeSuccess(msg: String?, code: Int?) {
        if (code != null) {
            // The shown count is derived from the post's stored likes and is not written back. For
            // example, 5 likes shows 6 here. The post's is_like is not changed either; the host
            // screen's LikeEvent handler updates the post it shares with this helper.
            showLike(true, abs((mPost?.counts?.likes ?: 0) + 1))
            // The event is posted only when msg is non-null, and it uses mPost's id, which throws
            // if the post has no id.
            if (msg != null) {
                RxBus.getDefault()?.post(LikeEvent(true, mPost?.id!!))
            }
        }
    }

    override fun onUnLikeSuccess(msg: String?, code: Int?) {
        if (code != null) {
            // The shown count is the stored likes minus one, so 5 becomes 4. Neither the count nor
            // is_like is written back to the post.
            showLike(false, abs((mPost?.counts?.likes ?: 0) - 1))
            if (msg != null) {
                // msg is the id of the post the request was for (LikePresenter passes it).
                RxBus.getDefault()?.post(LikeEvent(false, msg))
            }
        }

    }

    override fun onDeleteSuccess(pos: Int) {
    }

    override fun onCommentLikeSuccess(pos: Int) {
    }

    override fun onCommentUnLikeSuccess(pos: Int) {
    }

    override fun onGetPostDetailRecomdListSuccess(
        isReference: Boolean,
        data: PostNewContainer
    ) {
    }

    /**
     * Lets a host expose its image-watcher helper to code that only knows this interface.
     */
    interface Provider {
        fun iwHelper(): ImageWatcherHelper?
    }

    companion object {
        /**
         * Set on each new watcher so the next show can find and remove it.
         */
        private val VIEW_IMAGE_WATCHER_ID: Int = R.id.view_image_watcher

        /**
         * ImageWatcherHelper
         *
         * @param activity context
         * @param loader   自己实现的图片加载框架
         * @return 当前帮助类
         */
        fun with(activity: Activity, loader: ImageWatcher.Loader): ImageWatcherHelper2 {
            // Each check throws a NullPointerException with the given message if its argument is
            // null.
            Objects.requireNonNull(activity, "activity is null")
            Objects.requireNonNull(loader, "loader is null")
            val imageWatcherHelper2 = ImageWatcherHelper2(activity)
            // The loader is stored and applied to the watcher in init(), like the other settings.
            imageWatcherHelper2.loader = loader
            return imageWatcherHelper2
        }
    }

    init {
        // Captured once at construction. Every overlay this helper creates is attached to this
        // window's root view group.
        var decorView = (this.holder.window.decorView) as ViewGroup
        this.activityDecorView = decorView
    }
}
