/*
 * Shows a circle user's profile page with two tabs: the user's posts (trends) and their toy shop
 * listings. titleInit reads the user id from the intent before initView wires refresh, lists and
 * tabs and calls refreshData, which requests profile info, buy config and the list for the
 * selected tab. registerObserver routes each LiveData result back into the header and adapters. A
 * like writes the new like state to a local database repository, and that repository's observer
 * patches the matching post in the list. Tapping a toy opens the viewer's own cabinet detail, or
 * runs a buy check that leads to a purchase pop and payment.
 */
package cc.topop.sellevan.ui.user

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.PayItemBean
import cc.topop.sellevan.bean.local.PostIntentParams
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.requestbean.BlackRequest
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import cc.topop.sellevan.bean.responsebean.BradeLiaBuyInfo
import cc.topop.sellevan.bean.responsebean.BradeLiaPreCheckRes
import cc.topop.sellevan.bean.responsebean.BradeLiaProduct
import cc.topop.sellevan.bean.responsebean.BradeliaConfigRes
import cc.topop.sellevan.bean.responsebean.MyBradeLiaToys
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.bean.responsebean.UserInfoResponseBean
import cc.topop.sellevan.common.ext.createCaptureBitmap
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.invisible
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.data.db.DataBaseUtils
import cc.topop.sellevan.data.db.entity.CircleInfo
import cc.topop.sellevan.databinding.ActivityUserDetailBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.eggcabinet.view.fragment.EggCabinetViewModel
import cc.topop.sellevan.ui.bradelia.adapter.UserToysStoreAdapter
import cc.topop.sellevan.ui.jishou.FleaViewModel
import cc.topop.sellevan.ui.main.model.PayViewModel
import cc.topop.sellevan.ui.pop.FleaBuyPop
import cc.topop.sellevan.ui.pop.TipsPop
import cc.topop.sellevan.ui.post.model.CircleViewModel
import cc.topop.sellevan.ui.post.view.adapter.PostListAdapter2
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import cc.topop.sellevan.ui.widget.dialogfragment.BottomDialogFragment
import cc.topop.sellevan.ui.widget.dialogfragment.CabinetDialogFragment
import cc.topop.sellevan.ui.yifan.view.NewYiFanBuyResultDialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import cc.topop.sellevan.account.UserSession

/**
 * 圈子用户详情页
 */
@QAPMInstrumented
class CircleUserDetailActivity(private val layoutId: Int = R.layout.activity_user_detail)
    : NewBaseVMActivity<CircleViewModel, ActivityUserDetailBinding>() {

    /**
     * postAdapter backs the trends list and is looked up by position for like and share handling;
     * toyAdapter backs the three-column toy grid.
     */
    private val postAdapter = PostListAdapter2()
    private val toyAdapter = UserToysStoreAdapter()
    private val titleBuilder = SpannableStringBuilder()
    /**
     * Filled by bindUserInfo and quoted in the block confirmation text; empty until profile info
     * arrives.
     */
    private var nickname = ""


    override fun getLayoutId() = layoutId

    /**
     * These view models are constructed directly as fields, so each activity instance owns its own
     * copies.
     */
    private val fleaViewModel = FleaViewModel()
    private val cabinetViewModel = EggCabinetViewModel()
    private val payViewModel = PayViewModel(this)

    /**
     * Replaced by the app config's bradeLiaPayList when configRes emits, then passed to the buy
     * pop; empty until that happens.
     */
    private var payItems = ArrayList<PayItemBean>()


    /**
     * Starts at the default type and is overwritten by the choice made in the buy pop;
     * handleBuyAgain reuses whatever was chosen last.
     */
    private var payType: PayType = PayType.getDefaultPayType()

    private var bradeLiaConfig: BradeliaConfigRes? = null


    /**
     * Copied from the tapped toy; price is what the buy pop shows through BradeLiaBuyInfo.
     */
    private var price = 0L
    private var cost = 0L


    private var preCheckResult: BradeLiaPreCheckRes? = null
    /**
     * The last toy tapped on another user's page; the buy check, buy pop and buy-again paths all
     * read it with !!, so they rely on a tap having set it first.
     */
    private var selectedProduct: BradeLiaProduct? = null

    /**
     * Compared with UserSession.getUserId() to pick own-page behaviour: post button shown, cabinet
     * detail on toy tap, no block menu.
     */
    var userId = 0L
    var blocked = false
    var extraId = 0L
    /**
     * Adapter position of the last like or unlike tap, read back by the like result observers.
     */
    private var clickedPosition = 0


    override fun titleInit() {
        // The extra is read as an Int and widened to Long; a missing extra gives 0.
        userId = intent.getIntExtra("id", 0).toLong()
        initTitle()
    }


    override fun initView() {
        initRefreshListeners()
        initRecyclerViews()
        // initTabs marks the trends tab selected before refreshData runs, so the first load
        // fetches posts rather than toys.
        initTabs()
        refreshData()
    }


    private fun initRecyclerViews() {
        postAdapter.fromUserPage = true
        val emptyView = DefaultEmptyView(this)
        emptyView.showText("快来展示下你的玩具吧")
        emptyView.setImageViewSize(DensityUtil.dip2px(this, 120f),DensityUtil.dip2px(this, 110f),DensityUtil.dip2px(this, 12f).toFloat())
        postAdapter.emptyView = emptyView
        postAdapter.setOnItemClickListener { adapter, view, position -> onPostItemClick(adapter, view, position) }
        postAdapter.setOnItemChildClickListener { adapter, view, position -> onPostChildClick(adapter, view, position) }

        mBinding().run {
            trendsRecyclerView.layoutManager = LinearLayoutManager(this@CircleUserDetailActivity)
            trendsRecyclerView.adapter = postAdapter
            // Transparent 8 dp spacing between posts, with a border around the list edges.
            trendsRecyclerView.addItemDecoration(
                GridItemDecoration.Builder(this@CircleUserDetailActivity)
                    .size(DensityUtil.dip2px(this@CircleUserDetailActivity, 8f))
                    .color(Color.TRANSPARENT)
                    .setHor(true)
                    .setBorder(true)
                    .build()
            )
        }

        toyAdapter.highlighted = true
        toyAdapter.emptyView = DefaultEmptyView(this).apply {
            setImageViewSize(
                DensityUtil.dip2px(this@CircleUserDetailActivity, 120f),
                DensityUtil.dip2px(this@CircleUserDetailActivity, 110f),
                DensityUtil.dip2px(this@CircleUserDetailActivity, 12f).toFloat()
            )
        }
        mBinding().run {
            // Three columns with 6 dp transparent spacing and no border.
            toyRecyclerView.layoutManager = GridLayoutManager(this@CircleUserDetailActivity, 3)
            toyRecyclerView.adapter = toyAdapter
            toyRecyclerView.addItemDecoration(
                GridItemDecoration.Builder(this@CircleUserDetailActivity)
                    .size(DensityUtil.dip2px(this@CircleUserDetailActivity, 6f))
                    .color(Color.TRANSPARENT)
                    .setHor(true)
                    .build()
            )
        }

        // Starting empty makes onToyTabClick's isEmpty check trigger the first toy load.
        toyAdapter.setNewData(arrayListOf())
        toyAdapter.setOnItemClickListener { adapter, view, position -> onToyItemClick(adapter, view, position) }
    }

    private fun onPostChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every item in the adapter is a PostNew.
        val post = adapter.getItem(position) as PostNew
        when(view.getId()) {
            R.id.tv_msg -> {
                // The post id is a string; toLongOrNull passes null when it is not numeric.
                // Message and comment taps differ only in the final flag, true for comments.
                DIntent.showPostDetailActivity(this@CircleUserDetailActivity, post.id.toLongOrNull(), false)
            }
            R.id.con_post_like -> {
                val liked = post.is_like
                // Stored before the request so the like result observer can find the same post.
                clickedPosition = position
                // The direction follows the current is_like flag: an unliked post sends postLike,
                // a liked one sends postUnLike.
                if (!liked) {
                    mModel().postLike(post.id)
                } else {
                    mModel().postUnLike(post.id)
                }
            }
            R.id.con_post_comment -> {
                DIntent.showPostDetailActivity(this@CircleUserDetailActivity, post.id.toLongOrNull(), true)
            }
            R.id.con_post_share -> {
                // With share data but a blank cover, a bitmap captured from the item's content
                // view is shared as the image; otherwise share_data is shared alone, and nothing
                // happens when it is null.
                if (post.share_data != null && post.share_data?.cover.isNullOrBlank()) {
                    val contentView = adapter.getViewByPosition(position, R.id.content)
                    WeChatUtils.shareWechatMiniProject(this@CircleUserDetailActivity, post.share_data!!, contentView!!.createCaptureBitmap())
                } else {
                    post.share_data?.let {
                        WeChatUtils.shareWechatMiniProject(this@CircleUserDetailActivity, it)
                    }
                }

            }
        }
    }

    private fun onToyItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every toy item is a BradeLiaProduct.
        val toy = adapter.data.get(position) as BradeLiaProduct
        // On the viewer's own page a tap opens cabinet detail; on another user's page it stores
        // the toy and starts a buy check, whose result is handled in registerObserver.
        if (userId == UserSession.getUserId()) {
            cabinetViewModel.getEggCabinetDetail(toy.cabinet_id)
        } else {
            price = toy.price
            cost = toy.cost
            selectedProduct = toy
            fleaViewModel.bradeLiaBuyCheck(toy.id)
        }
    }

    private fun onPostItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val post = adapter.getItem(position) as PostNew
        DIntent.showPostDetailActivity(this@CircleUserDetailActivity, post.id.toLongOrNull(), false)
    }

    private fun initRefreshListeners() {
        mBinding().swipeRefreshLayout.run {
            // Pull-to-refresh reloads header and current tab; load-more only pages posts.
            setOnRefreshListener { onRefresh() }
            setOnLoadMoreListener { onLoadMore() }
        }
    }

    private fun onRefresh() {
        refreshData()
    }
    private fun onLoadMore() {
        loadMorePosts()
    }

    private fun initTabs() {
        mBinding().run {
            trendsTv.setOnClickListener { onTrendsTabClick(it) }
            toyTv.setOnClickListener { onToyTabClick(it) }
            // The toy tab and its divider are shown only when GlobalUtils.isShowBradeLia() returns
            // true.
            toyLayout.visibleOrGone(GlobalUtils.isShowBradeLia())
            line.visibleOrGone(GlobalUtils.isShowBradeLia())
            // trendsTv.isSelected acts as the tab state read by refreshData, loadMorePosts and the
            // publish event observer.
            trendsTv.isSelected = true
            trendsLine.isSelected = true
            imgPost.visibleOrGone(userId == UserSession.getUserId())
            // tv_post is looked up from the root and mirrors imgPost's visibility; the !! throws
            // if the layout lacks that id.
            root.findViewById<View>(R.id.tv_post)!!.visibility = imgPost.visibility
            imgPost.setOnClickListener {
                DIntent.openPublishActivity(it.context, PostIntentParams())
            }
        }
    }

    private fun onTrendsTabClick(it: View) {
        // Tapping the tab that is already active does nothing.
        if (mBinding().trendsTv.isSelected) return

        // Load-more is enabled only here because only the post list is paged.
        mBinding().swipeRefreshLayout.setEnableLoadMore(true)

        mBinding().toyRecyclerView.gone()
        mBinding().trendsRecyclerView.visible()

        mBinding().trendsTv.isSelected = true
        mBinding().trendsLine.isSelected = true
        mBinding().toyTv.isSelected = false
        mBinding().toyLine.isSelected = false
    }



    private fun onToyTabClick(it: View) {
        if (mBinding().toyTv.isSelected) return

        mBinding().swipeRefreshLayout.setEnableLoadMore(false)

        mBinding().trendsRecyclerView.gone()
        mBinding().toyRecyclerView.visible()

        mBinding().trendsTv.isSelected = false
        mBinding().trendsLine.isSelected = false
        mBinding().toyTv.isSelected = true
        mBinding().toyLine.isSelected = true

        // Toys load lazily on the first switch; since trendsTv is now unselected, refreshData
        // takes the toy branch.
        if (toyAdapter.data.isEmpty()) {
            refreshData()
        }
    }

    private fun loadMorePosts() {
        if (mBinding().trendsTv.isSelected) {
            mModel().getUserPostList(userId, mPager)
        }
    }

    private fun initTitle() {
        // Starts with an empty title; bindUserInfo sets the real one once profile info arrives.
        initTitle(title = "")
    }

    private fun onMoreClick(it: View) {
        showBlockOptions()
    }

    private fun showBlockOptions() {
        // A bottom sheet with a single block option.
        BottomDialogFragment(this)
            .addTabView("屏蔽") { showBlockConfirm(it) }
            .showOqsPop()
    }

    /**
     * Confirming sends joinBlackList; its result observer broadcasts a refresh and closes this
     * page.
     */
    private fun showBlockConfirm(it: View) {
        TipsPop(
            this,
            centerMsg = "屏蔽后将不再显示他的动态，确认屏蔽“$nickname”吗?",
            confirmLis = { mModel().joinBlackList(BlackRequest(userId)) }
        ).showOqsPop()
    }


    /**
     * Always refreshes profile info and buy config. Posts are reloaded from page 0 when the trends
     * tab is selected or refreshPost is true; otherwise the first toy page is fetched. Example: a
     * refresh sets mPager to 0 and requests page 0; onPostsLoaded then raises it to 1, so the next
     * load-more asks for page 1.
     */
    private fun refreshData(refreshPost: Boolean = false) {
        mModel().getPostUserInfo(userId)
        fleaViewModel.getBradeLiaBuyConfig()

        if (mBinding().trendsTv.isSelected || refreshPost) {
            mPager = 0
            mModel().getUserPostList(userId, mPager)
        } else {
            fleaViewModel.getBradeLiaShopList(0, userId)
        }
    }

    private fun showToys(toys: MyBradeLiaToys) {
        mBinding().swipeRefreshLayout.finishRefresh()
        // The toy list is replaced rather than appended, since toys are never paged here.
        toyAdapter.setNewData(toys.getBradeLiaToysListForPostDetial())
    }

   private fun bindUserInfo(mUserInfoResponseBean: UserInfoResponseBean) {
        // Only an explicit is_vip of true shows the VIP background and red name; a null user takes
        // the plain branch.
        if (mUserInfoResponseBean.user?.is_vip == true) {
            mBinding().vVipBg.visible()
            mBinding().tvNickName.setTextColor(Color.parseColor("#FF5A5A"))
        } else {
            mBinding().vVipBg.invisible()
            mBinding().tvNickName.setTextColor(Color.parseColor("#333333"))
        }
        LoadImageUtils.loadCircleImage(mBinding().ivUserAvatar, mUserInfoResponseBean.user?.image)
        mBinding().tvNickName.setText(mUserInfoResponseBean.user?.nickname)
        mBinding().tvUserLevel.setText("Lv" + mUserInfoResponseBean.user?.level)
        mBinding().trendsTv.setText("动态 (" + mUserInfoResponseBean.count?.post + ")")
        mBinding().toyTv.setText("玩具店 (" + mUserInfoResponseBean.count?.flea_size + ")")
        // The page title and stored nickname come from the same response.
        val title = mUserInfoResponseBean.user?.nickname + "的主页"
        nickname = mUserInfoResponseBean.user?.nickname ?: ""
        // No more menu is added on the viewer's own page or when is_official is true or null; only
        // a non-official other user gets the block button.
        if (userId == UserSession.getUserId() || mUserInfoResponseBean.user?.is_official != false) {
            initTitle(title = title)
        } else {
            val moreView = ImageView(this)
            moreView.setImageResource(R.mipmap.gacha_nav_button_more)
            moreView.setOnClickListener { onMoreClick(it) }
            initTitle(title = title, rightView = moreView)
        }
    }

    override fun registerObserver() {
        // Config is requested here and its pay list captured by the observer below.
        globalViewModel.getAppConfig()
        globalViewModel.configRes.observe(this) { payItems = it.bradeLiaPayList }

        // The !! assumes the profile result is never null.
        mModel().postUserInfoRes.observe(this) { bindUserInfo(it!!) }

        // A null post list is treated as empty, which lets onPostsLoaded finish the refresh or
        // load-more state.
        mModel().userPostListRes.observe(this) {
            onPostsLoaded(false,
                it.posts ?: emptyList()
            )
        }

        mModel().moreUserPostListRes.observe(this) {
            onPostsLoaded(true,
                it.posts ?: emptyList()
            )
        }

        mModel().postLikeRes.observe(this) {
            // The post is re-read at clickedPosition, so a list change between tap and result
            // would affect a different item.
            val post = postAdapter.getItem(clickedPosition)!!
            // The new count is the list's count plus one and is written with liked true; the
            // circle list observer then pushes it back into the adapter.
            val likes = post.counts!!.likes + 1
            DataBaseUtils.circleInfoRepository.updateOrInsertCircleInfo(lifecycleScope, CircleInfo(post.id, true, likes, post.counts.comments))
        }
        mModel().postUnLikeRes.observe(this) {
            val post = postAdapter.getItem(clickedPosition)!!
            // Same as the like path but subtracts one and writes liked false.
            val likes = post.counts!!.likes - 1
            DataBaseUtils.circleInfoRepository.updateOrInsertCircleInfo(lifecycleScope, CircleInfo(post.id, false, likes, post.counts.comments))

        }
        // After blocking, PUBLISH_POST_REFRESH is broadcast so its observers reload, then this
        // page closes.
        mModel().joinBlackListRes.observe(this) {
            LiveEventBus.get<String>("PUBLISH_POST_REFRESH").post("PUBLISH_POST_REFRESH")
            finish()
        }

        fleaViewModel.fleaShopListRes.observe(this) { showToys(it!!) }
        fleaViewModel.bradeliaConfigRes.observe(this) { bradeLiaConfig = it }
        // The buy check result reuses selectedProduct from the last toy tap. The pop shows only if
        // GlobalUtils.checkBuyBradeLia invokes the callback.
        fleaViewModel.bradeLiaBuyCheckRes.observe(this) { check ->
            GlobalUtils.checkBuyBradeLia(this, check!!, bradeLiaConfig, selectedProduct!!.price, selectedProduct!!.cost) {
                // A null free_shipping_quantity is shown as 0; price comes from the value stored
                // on the tap.
                val buyBean = BradeLiaBuyInfo(selectedProduct!!.image, selectedProduct!!.product_name.orEmpty(),
                    selectedProduct!!.source_name, selectedProduct!!.free_shipping_quantity ?: 0, price,
                    selectedProduct!!.origin_state, selectedProduct!!.expires)
                // The pop's callback receives the chosen pay type, which is stored before payment
                // so buy-again reuses it.
                FleaBuyPop(this, buyBean, check, payItems) {
                    resetPayWarning()
                    payType = it
                    payViewModel.toBuyFlea(selectedProduct!!.id, payType)
                }.showOqsPop()
            }
        }
        // A completed purchase reloads the page before showing the result dialog.
        payViewModel.yifanBuyRes.observe(this) {
            refreshData()
            NewYiFanBuyResultDialog(this, it!!).showOqsPop()
        }
        payViewModel.buyFaileRes.observe(this) {

            tipsPopCheck(it!!)
        }

        // Fed by the database writes from the like observers and onPostsLoaded.
        DataBaseUtils.circleInfoRepository.getCircleList()?.observe(this) { circleInfoList ->
            if (!circleInfoList.isNullOrEmpty()) {
                // Only the first entry of the list is applied; other entries are ignored in this
                // emission.
                val circleInfo = circleInfoList.first()
                val postData = postAdapter.data.firstOrNull { it.id == circleInfo.circle_id }
                if (postData != null) {
                    postData.is_like = circleInfo.circle_like
                    postData.counts!!.likes = circleInfo.circle_like_count
                    postData.counts.comments = circleInfo.circle_comment_count
                    // The item refresh is posted 300 ms later on the trendsTv handler rather than
                    // run at once.
                    mBinding().trendsTv.postDelayed({
                        postAdapter.notifyItemChanged(postAdapter.data.indexOf(postData))
                    }, 300
                    )
                }
            }
        }

        // Reloads with the default flag, so posts reload only when the trends tab is selected; the
        // later observer covers the toy tab.
        LiveEventBus.get<String>("PUBLISH_POST_REFRESH")
            .observe(this) {
                refreshData()
            }

        cabinetViewModel.cabinetDetailRes.observe(this) { it ->
            if (it.product == null) return@observe
            CabinetDialogFragment(this, it.product)
                .setCabinetDialogListener(object : CabinetDialogFragment.CabinetDialogListener {
                    override fun onToGoDontBuy() {
                       DIntent.showDontBuyActivity(this@CircleUserDetailActivity, null)
                    }

                    override fun onToGoPlaceOrder() {
                       DIntent.showGoBuyActivity(this@CircleUserDetailActivity, null)
                    }
                }).showOqsPop()
        }


        // Applies only the first cabinet record's protect flag to a matching toy item.
        DataBaseUtils.eggCabinetInfoRepository.getCabinetList()?.observe(this) {
            val cabinetInfo = it!!.firstOrNull()
            cabinetInfo?.let {
                // Only items that are EggCabinetResponseBean.ProductsBean instances can match the
                // cabinet id here.
                toyAdapter.data.firstOrNull { p -> (p as? EggCabinetResponseBean.ProductsBean)?.id == cabinetInfo.cabinet_id.toLong() }?.run {
                    (this as? EggCabinetResponseBean.ProductsBean)?.let { bean ->
                        bean.isProtect = cabinetInfo.is_protect
                        val index = toyAdapter.getData().indexOf(bean)
                        toyAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
        // Cancelling or modifying a cabinet listing reloads the page so the toy grid reflects it.
        LiveEventBus.get<String>("CANCEL_CABINET_BRADELIA").observe(this) {
            refreshData()
        }
        LiveEventBus.get<String>("MODIFY_CABINET_BRADELIA").observe(this) {
            refreshData()
        }
        // On the toy tab this event also reloads posts; on the trends tab the observer above
        // already reloads them.
        LiveEventBus.get<String>("PUBLISH_POST_REFRESH").observe(this) { if (!mBinding().trendsTv.isSelected) refreshData(true) }
        // The event key is BUY_AGAIN joined with this class's simple name, so only senders using
        // that key reach this page.
        LiveEventBus.get<Boolean>("BUY_AGAIN" + CircleUserDetailActivity::class.java.simpleName).observe(this) { handleBuyAgain(it) }

    }

    /**
     * Re-sends payment for the last selected product with the last chosen pay type.
     */
    private fun handleBuyAgain(isBuy: Boolean) {
       payViewModel.toBuyFlea(selectedProduct!!.id, payType)
    }

    private fun onPostsLoaded(isLoadMore: Boolean, newPosts: List<PostNew>) {
        // Only non-empty pages are written to the circle info database.
        if (newPosts.isNotEmpty()) {
            DataBaseUtils.circleInfoRepository.insertCircleList(newPosts, lifecycleScope)
        }

        // Load-more appends and ends with no-more-data when a page comes back empty; a refresh
        // replaces the list.
        if (isLoadMore) {
            postAdapter.addData(newPosts)

            if (newPosts.isEmpty()) {
                mBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mBinding().swipeRefreshLayout.finishLoadMore()
            }
        } else {
            mBinding().swipeRefreshLayout.finishRefresh()
            postAdapter.setNewData(newPosts)
        }
        // Runs after every result, including empty pages, so mPager always points to the next
        // page.
        mPager++
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Performance tracing is started before super.onCreate and its end marked after it.
        QAPMTraceEngine.startTracing(CircleUserDetailActivity::class.java.getName())
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()

    }

    override fun onKeyDown(i: Int, keyEvent: KeyEvent?): Boolean {
        // The key press is reported to QAPM before normal handling.
        QAPMActionInstrumentation.onKeyDownAction(i, CircleUserDetailActivity::class.java.getName())
        return super.onKeyDown(i, keyEvent)
    }

    override fun onRestart() {
        // Restart, resume and start are bracketed by QAPM begin and end calls around the super
        // call.
        QAPMAppInstrumentation.activityRestartBeginIns(CircleUserDetailActivity::class.java.getName())
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(CircleUserDetailActivity::class.java.getName())
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(CircleUserDetailActivity::class.java.getName())
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // QAPM is told the activity stopped before super.onStop runs.
        QAPMApplicationStateMonitor.getInstance().activityStopped(CircleUserDetailActivity::class.java.getName())
        super.onStop()
    }

}
