/*
 * Shows a user's profile page with two tabs: a post feed and a three-column grid of flea-market
 * toys. It also routes buying another user's toy through a chain of checks before payment. init
 * runs in a fixed order: it reads the user id from the intent, builds the adapters, then creates
 * the presenters, which at once fetch user info, posts and toys and fill the adapters through
 * their callbacks. Tapping someone else's toy stores its price, cost and product in fields and
 * asks for a pre-check. onPreCheck then runs checkPriceLimit, checkPurchase and showPayDialog, and
 * any of these steps can stop the purchase with a dialog. Like and comment counts in the feed are
 * kept in sync by bus subscriptions, and the lifecycle overrides at the end only add tracing calls
 * around the super calls.
 */
package cc.topop.sellevan.ui.user

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.sellevan.ui.base.view.BaseView

import cc.topop.sellevan.ui.bradelia.contract.BuyPresenter
import cc.topop.sellevan.ui.bradelia.contract.BuyView
import cc.topop.sellevan.ui.bradelia.contract.ToysStorePresenter as ToyStorePresenter
import cc.topop.sellevan.ui.bradelia.contract.ToysStoreView as ToyStoreView

import cc.topop.sellevan.ui.bradelia.model.BuyModel
import cc.topop.sellevan.ui.bradelia.model.ToysStoreModel as ToyStoreModel

import cc.topop.sellevan.ui.bradelia.presenter.BuyPresenterImpl
import cc.topop.sellevan.ui.bradelia.presenter.ToysStorePresenterImpl as ToyStorePresenterImpl

import cc.topop.sellevan.ui.eggcabinet.contract.CabinetDetailPresenter
import cc.topop.sellevan.ui.eggcabinet.contract.CabinetDetailView

import cc.topop.sellevan.ui.eggcabinet.model.CabinetDetailModel

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.CommentEvent
import cc.topop.sellevan.bean.local.FollowEvent
import cc.topop.sellevan.bean.local.LikeEvent
import cc.topop.sellevan.bean.local.PostRefresh
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.local.enumtype.PostGroupType
import cc.topop.sellevan.bean.requestbean.BradeLiaTradeRequest
import cc.topop.sellevan.bean.responsebean.CabinetDetailProductResponse
import cc.topop.sellevan.bean.responsebean.BradeLiaDealUser
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineDeal
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProduct
import cc.topop.sellevan.bean.responsebean.BradeLiaPreCheckRes
import cc.topop.sellevan.bean.responsebean.BradeLiaProduct
import cc.topop.sellevan.bean.responsebean.BradeliaConfigRes
import cc.topop.sellevan.bean.responsebean.MyBradeLiaToys
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.bean.responsebean.UserInfoResponseBean
import cc.topop.sellevan.common.ext.createCaptureBitmap
import cc.topop.sellevan.common.ext.registerUpdatePostLike
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.invisible
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.DlgFragmentBuilder
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.common.utils.mta.MtaShareTpye
import cc.topop.sellevan.data.http.asFlow
import cc.topop.sellevan.data.http.getBradeLiaConfig
import cc.topop.sellevan.data.http.toRequest
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.buy.presenter.DirectBuyPresenter
import cc.topop.sellevan.ui.eggcabinet.presenter.CabinetDetailPresenterImpl
import cc.topop.sellevan.ui.bradelia.adapter.UserToysStoreAdapter
import cc.topop.sellevan.ui.bradelia.view.BradeLiaPayDialogFragment
import cc.topop.sellevan.ui.machinebuy.view.OnCabinetRefreshListener
import cc.topop.sellevan.ui.post.view.adapter.PostListAdapter2
import cc.topop.sellevan.ui.widget.AlertDialogFragment2
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import cc.topop.sellevan.ui.widget.ShowType
import cc.topop.sellevan.ui.widget.dialogfragment.BottomDialogFragment
import cc.topop.sellevan.ui.widget.dialogfragment.CabinetDialogFragment
import cc.topop.sellevan.ui.yifan.view.NewYiFanBuyResultDialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import followcontract.FollowView

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_user_detail.*

import cc.topop.sellevan.account.UserManager


import postcontract.BlackListView
import cc.topop.sellevan.ui.post.contract.PostLikePresenter
import cc.topop.sellevan.ui.post.contract.PostLikeView
import postcontract.PostListPresenter
import postcontract.PostListView

import postmodel.BlackListModel
import cc.topop.sellevan.ui.post.model.PostLikeModel
import postmodel.PostListModel
import postmodel.UserInfoModel

import postpresenter.BlackListPresenter
import cc.topop.sellevan.ui.post.presenter.PostLikePresenterImpl
import postpresenter.PostListPresenterImpl
import postpresenter.UserInfoPresenterImpl

import tradecontract.TradeCallback

import usercontract.UserInfoPresenter
import usercontract.UserInfoView
import usercontract.UserPostsPresenter
import usercontract.UserPostsView

import usermodel.UserPostsModel

import userpresenter.UserPostsPresenterImpl

/**
 * Implements each presenter's view interface, and every presenter in initPresenters is built with
 * this activity as its view, so all results come back to the callbacks below.
 */
@QAPMInstrumented
class UserDetailActivity: BaseActivity(), UserPostsView, FollowView, PostLikeView, PostListView, UserInfoView, ToyStoreView, BuyView, CabinetDetailView, BlackListView {

    /**
     * Loads the user's posts both for a refresh (first argument false) and for load-more (true).
     * Its results arrive in onPostsLoaded.
     */
    lateinit var mPresenter: UserPostsPresenter

    lateinit var postListPresenter: PostListPresenter

    /**
     * Fetches the header data when the page starts and again on every refreshData call.
     */
    lateinit var mPostUserInfoPresenter: UserInfoPresenter

    /**
     * Feed adapter. It is written by onPostsLoaded and onPostDeleted and by the like and comment
     * bus subscribers set up in init.
     */
    lateinit var mPostAdapter: PostListAdapter2

    /**
     * Sends like and unlike requests, passing the adapter position through so that onLikeSuccess
     * and onUnLikeSuccess get it back.
     */
    lateinit var mPostLikePresenter: PostLikePresenter

    /**
     * Requests the toy list. Every call in this class passes false as the load-more flag.
     */
    lateinit var mToyPresenter: ToyStorePresenter

    lateinit var mToyAdapter: UserToysStoreAdapter


    /**
     * Runs the purchase pre-check for a tapped toy and, once payment succeeds, the trade request.
     */
    lateinit var mBuyPresenter: BuyPresenter

    /**
     * Fetches cabinet details when the page owner taps one of their own toys.
     */
    lateinit var mCabinetDetailPresenter: CabinetDetailPresenter

    /**
     * Holds the BlackListPresenter that BlockDialogListener uses to add the shown user to the
     * block list. It is null until initPresenters runs.
     */
    private var directBuyPresenter: BlackListPresenter? = null

    /**
     * Filled asynchronously by the request started in initRefresh. While it is still null,
     * checkPriceLimit skips every level and blacklist rule.
     */
    private var bradeLiaConfig: BradeliaConfigRes? = null

    /**
     * Price of the toy tapped last. onToyItemClick sets it before the pre-check is sent, and the
     * limit checks and the high-price alert read it.
     */
    private var price: Long = 0

    /**
     * Cost of that same toy. checkPurchase warns when the price is more than twice this value.
     */
    private var cost: Long = 0

    /**
     * Last pre-check answer. When is_need is true, the points-deduction dialog replaces the price
     * alerts.
     */
    private var preCheckResult: BradeLiaPreCheckRes? = null

    /**
     * Toy staged for payment. showPayDialog does nothing while this is null.
     */
    private var selectedProduct: BradeLiaProduct? = null

    /**
     * Id of the profile being shown. It is compared with the logged-in id to decide own-page
     * behaviour: the publish button, cabinet detail on toy taps, and hiding the block menu.
     */
    var userId = 0L
        private set

    /**
     * Subscription returned by registerUpdatePostLike for the feed adapter, disposed in onDestroy.
     */
    private var likeDisposable: Disposable? = null

    private var refreshDisposable: Disposable? = null
    /**
     * Bus subscriptions created in init, both disposed in onDestroy.
     */
    private var likeEventDisposable: Disposable? = null
    private var commentEventDisposable: Disposable? = null

    /**
     * Nickname from the last user-info load, used in the block confirmation text. It stays empty
     * until that load arrives.
     */
    private var userName = ""

    private val showType = ShowType.Total


    /**
     * Group type sent with every post request, so refresh and load-more always ask for the same
     * group.
     */
    private fun postGroupType() = PostGroupType.POST_DEFAULT.value


    /**
     * Shows the result dialog and, once it is dismissed, reloads the header and whichever tab is
     * showing.
     */
    override fun showPlayEggResult(resBean: PlayEggResponseBean) {
        NewYiFanBuyResultDialog
            .newInstance(resBean, false)
            .showDialogFragment(this)
            .setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
                override fun onDismiss() {
                    refreshData()
                }
            })
    }

    /**
     * With a non-null position, shows a toast and removes that adapter item. A null position does
     * neither.
     */
    override fun onPostDeleted(pn: PostNew?, position: Int?) {
        position?.let {
            ToastUtils.show(
                this,
                this.getString(R.string.delete_success)
            )
            mPostAdapter?.remove(it)
        }
    }



    /**
     * Ends both the refresh and load-more indicators, since either gesture may have caused this
     * call. Load-more appends the products only when they are non-null; otherwise the list is
     * replaced.
     */
    override fun onToysLoaded(dataBean: MyBradeLiaToys, isLoadMore: Boolean) {
        swipe_refresh_layout.finishRefresh()
        swipe_refresh_layout.finishLoadMore()
        if(isLoadMore){
            dataBean.products?.let { mToyAdapter?.addData(it) }

        }else{
            mToyAdapter?.setNewData(dataBean.products)

        }
    }

    /**
     * Continues the purchase chain. It depends on price, cost and selectedProduct having been
     * stored by onToyItemClick before preCheck was sent.
     */
    override fun onPreCheck(checkRes: BradeLiaPreCheckRes) {
        this.preCheckResult = checkRes
        checkPriceLimit()
    }



    /**
     * Posts a FollowEvent with false, while onAddFollowSuccess posts the same event type with
     * true, so subscribers tell the two apart by that flag.
     */
    override fun onFollowSuccess(sec_id: Long?, position: Int?) {
        RxBus.getDefault().post(FollowEvent(sec_id,false))
    }

    /**
     * Must run after initIntent, because every request here uses userId. It must also run after
     * initAdapters: a callback reaching an unassigned lateinit adapter would throw
     * UninitializedPropertyAccessException.
     */
    private fun initPresenters() {
        mPresenter = UserPostsPresenterImpl(this, UserPostsModel())
        mPostUserInfoPresenter = UserInfoPresenterImpl(
            this,
            UserInfoModel()
        )
        mPostUserInfoPresenter.getUserInfo(userId)
        mPresenter.getUserPosts(
            false,
            userId,
            postGroupType()
        )
        postListPresenter = PostListPresenterImpl(
            this,
            PostListModel()
        )
        mPostLikePresenter = PostLikePresenterImpl(
            this,
            PostLikeModel()
        )
        mToyPresenter = ToyStorePresenterImpl(this, ToyStoreModel())
        mBuyPresenter = BuyPresenterImpl(this, BuyModel())
        // Only the first page of toys is requested. No toy load-more call exists here.
        mToyPresenter.getUserToys(false, userId)

        mCabinetDetailPresenter =
            CabinetDetailPresenterImpl(this, CabinetDetailModel())
        directBuyPresenter = BlackListPresenter(
            this,
            BlackListModel()
        )
    }

    /**
     * Builds both lists. The post adapter is bound to its RecyclerView, and the toy adapter starts
     * with an empty list.
     */
    private fun initAdapters() {
        mPostAdapter = PostListAdapter2()
        mPostAdapter.setUserPage(true)
        // Shown when the feed has no posts, with a fixed prompt and an image sized in dp converted
        // to pixels.
        mPostAdapter.emptyView = DefaultEmptyView(this).apply {
            showText("快来展示下你的玩具吧")
            setImageViewSize(
                DensityUtil.dip2px(this@UserDetailActivity, 120f),
                DensityUtil.dip2px(this@UserDetailActivity, 110f),
                DensityUtil.dip2px(this@UserDetailActivity, 12f)
            )
        }
        mPostAdapter.setOnItemClickListener { adapter, view, position ->
            onPostItemClick(
                adapter,
                view,
                position
            )
        }
        mPostAdapter.setOnItemChildClickListener { adapter, view, position ->
            onPostChildClick(
                adapter,
                view,
                position
            )
        }

        trends_recycler_view.layoutManager = LinearLayoutManager(this)
        trends_recycler_view.adapter = mPostAdapter
        // Binding gives the adapter its RecyclerView, which getViewByPosition relies on when a
        // share captures a post item as a bitmap.
        mPostAdapter.bindToRecyclerView(trends_recycler_view)
        trends_recycler_view.addItemDecoration(
            GridItemDecoration.Builder(this)
                .size(DensityUtil.dip2px(this, 8F))
                .color(Color.TRANSPARENT)
                .setHor(true)
                .setBorder(true)
                .build()
        )
        //toys
        mToyAdapter = UserToysStoreAdapter()
        mToyAdapter.setUserPage(true)
        mToyAdapter.emptyView = DefaultEmptyView(this).apply {
            setImageViewSize(
                DensityUtil.dip2px(this@UserDetailActivity, 120f),
                DensityUtil.dip2px(this@UserDetailActivity, 110f),
                DensityUtil.dip2px(this@UserDetailActivity, 12f)
            )
        }
        // Toys are laid out three per row, with 6dp transparent gaps from the decoration below.
        toy_recycler_view.layoutManager =
            GridLayoutManager(this, 3)
        toy_recycler_view.adapter = mToyAdapter

        toy_recycler_view.addItemDecoration(
            GridItemDecoration.Builder(this)
                .size(DensityUtil.dip2px(this, 6F))
                .color(Color.TRANSPARENT)
                .setHor(true)
                .build()
        )
        // An empty starting list lets the toy tab show its empty view until onToysLoaded supplies
        // data.
        mToyAdapter.setNewData(mutableListOf())
        mToyAdapter.setOnItemClickListener { adapter, view, position ->
            onToyItemClick(
                adapter,
                view,
                position
            )
        }
    }

    /**
     * Opens the post detail with the comment flag false, the same as the first child-click branch.
     */
    private fun onPostItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val pn = adapter.getItem(position) as PostNew
        DIntent.showPostDetailActivity(this, pn.id, false)
    }

    /**
     * Dispatches on the clicked child's id. Comment opens the detail with the comment flag true,
     * like toggles against the post's current state, and share picks between an image capture and
     * a plain share.
     */
    private fun onPostChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val pn = adapter.getItem(position) as PostNew
        when (view.id) {
            // Matches a child whose id equals this literal value and opens the detail without the
            // comment flag.
            2131299078 -> DIntent.showPostDetailActivity(this, pn.id, false)
            R.id.con_post_comment -> DIntent.showPostDetailActivity(this, pn.id, true)
            R.id.con_post_like -> {
                // A null is_like sends nothing. A null post id is sent as an empty string.
                pn.is_like?.let {
                    if (!it) {
                        mPostLikePresenter.likePost(pn.id ?: "", position)
                    } else {
                        mPostLikePresenter.unLikePost(pn.id ?: "", position)
                    }
                }
            }
            R.id.con_post_share -> {
                // without a cover the post item itself is captured as the share image
                if (pn.share_data != null && pn.share_data?.cover.isNullOrBlank()) {
                    // Captures the item's content child as the share image. It relies on the
                    // adapter having been bound in initAdapters.
                    val viewByPosition = adapter.getViewByPosition(position, R.id.content)
                    WeChatUtils.shareWechatMiniProject(
                        this,
                        pn.share_data!!,
                        viewByPosition!!.createCaptureBitmap()
                    )
                } else {
                    // Also covers a post with no share_data, which passes null. When share_data
                    // exists, apply sets justShowWechatAndMoments on that same object before it is
                    // handed over.
                    WeChatUtils.share(
                        this,
                        MtaShareTpye.Common,
                        pn.share_data?.description ?: "",
                        pn.share_data?.apply { justShowWechatAndMoments = true },
                        true
                    )
                }
            }
        }
    }

    /**
     * Own toys open the cabinet detail; for anyone else's toy the purchase chain starts here.
     */
    private fun onToyItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val product = adapter.data[position] as BradeLiaProduct
        // own toys open the cabinet detail, other users' toys go to the purchase pre-check
        if (userId == UserManager.getUserId()) {
            mCabinetDetailPresenter.getCabinetItemDetail(product.cabinet_id, position)
        } else {
            // These fields must be set before preCheck, because onPreCheck reads them once the
            // response arrives.
            price = product.price
            cost = product.cost
            selectedProduct = product
            mBuyPresenter.preCheck(product.id)
        }
    }

    /**
     * Pull-to-refresh reloads the header and the visible tab. Load-more only requests data on the
     * posts tab.
     */
    private fun initRefresh() {
        swipe_refresh_layout.setOnRefreshListener {
            refreshData()
        }
        swipe_refresh_layout.setOnLoadMoreListener {
            loadMorePosts()
        }

        // flea market config used by the purchase limit checks
        getBradeLiaConfig(lifecycleScope)
            .asFlow()
            .toRequest(lifecycleScope) { bradeLiaConfig = it }
    }

    /**
     * Closes the page through the shared activity manager instead of calling finish directly.
     */
    private fun initTitle() {
        con_back.setOnClickListener {
            AppActivityManager.getAppManager().finishActivity()
        }
    }

    /**
     * The id extra is read as an Int and widened to Long. If the extra is missing, or an exception
     * is caught and logged, userId stays 0.
     */
    private fun initIntent() {
        try {
            val intent = this.intent
            userId = intent.getIntExtra("id", 0).toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The posts tab starts selected, and the publish button is visible only on the user's own
     * page.
     */
    private fun initUI() {
        trendsTv.setOnClickListener { onTrendsTabClick(it) }
        toyTv.setOnClickListener { onToyTabClick(it) }
        trendsTv.isSelected = true
        trendsLine.isSelected = true
        img_post.visibleOrGone(userId == UserManager.getUserId())
        img_post.setOnClickListener{
            DIntent.openPublishActivity(it.context)
        }
    }

    /**
     * Does nothing if the tab is already selected. The selected flags set here are what
     * loadMorePosts and refreshData read to find the current tab.
     */
    private fun onTrendsTabClick(view: View) {
            if (trendsTv.isSelected) {
                return
            }
            toy_recycler_view.gone()
            trends_recycler_view.visible()
            trendsTv.isSelected = true
            trendsLine.isSelected = true
            toyTv.isSelected = false
            toyLine.isSelected = false
    }

    /**
     * Mirror of onTrendsTabClick for the toy tab.
     */
    private fun onToyTabClick(view: View) {
            if (toyTv.isSelected) {
                return
            }
            trends_recycler_view.gone()
            toy_recycler_view.visible()
            trendsTv.isSelected = false
            trendsLine.isSelected = false
            toyTv.isSelected = true
            toyLine.isSelected = true
    }

    /**
     * On the toy tab there is no paging request, so the load-more indicator is simply closed.
     */
    private fun loadMorePosts() {
        if (trendsTv.isSelected) {
            mPresenter.getUserPosts(
                true,
                userId, postGroupType()
            )
        } else {
            swipe_refresh_layout.finishLoadMore()
        }
    }

    /**
     * Always refreshes the header, then reloads only the tab currently shown.
     */
    private fun refreshData() {
        mPostUserInfoPresenter.getUserInfo(userId)
        if (trendsTv.isSelected) {
            mPresenter.getUserPosts(false, userId, postGroupType())
        } else {
            mToyPresenter.getUserToys(false, userId)
        }
    }

    /**
     * Ends both indicators, then appends the posts for load-more or replaces the list for a
     * refresh.
     */
    override fun onPostsLoaded(isLoadMore: Boolean, posts: List<PostNew>, position: Int?) {
        swipe_refresh_layout.finishRefresh()
        swipe_refresh_layout.finishLoadMore()
        if (isLoadMore) {
            mPostAdapter.addData(posts)
        } else {
            mPostAdapter.setNewData(posts)
        }
    }

    override fun onMachineDealsLoaded(dataBean: BradeLiaMachineDeal, isLoadMore: Boolean) {

    }

    override fun onMachineDealLoaded(dataBean: BradeLiaMachineDeal) {


    }

    /**
     * Fills the header. A VIP user gets the VIP background and a red nickname; everyone else gets
     * a hidden background and dark text.
     */
    override fun onUserInfoLoaded(mUserInfoResponseBean: UserInfoResponseBean) {

        if (mUserInfoResponseBean.user!=null && mUserInfoResponseBean.user!!.is_vip){
            v_vip_bg.visible()
            tv_nick_name.setTextColor(Color.parseColor("#FF5A5A"))
        }else{
            v_vip_bg.invisible()
            tv_nick_name.setTextColor(Color.parseColor("#333333"))
        }
        LoadImageUtils.loadCircleImage(iv_user_avatar, mUserInfoResponseBean.user?.image)
        tv_nick_name.text = mUserInfoResponseBean.user?.nickname
        userName = mUserInfoResponseBean.user?.nickname ?: ""
        tv_user_level.text = "Lv${mUserInfoResponseBean.user?.level}"
        // Tab titles carry the post count and the toy count from the same response.
        trendsTv.text = "动态 (${mUserInfoResponseBean.count?.post})"
        toyTv.text = "玩具店 (${mUserInfoResponseBean.count?.flea_size})"
        tv_title.text = "${mUserInfoResponseBean.user?.nickname}的主页"



        // The block menu appears only on another user's page, and only when is_official is exactly
        // false, so a null value keeps it hidden.
        if (userId != UserManager.getUserId()){
            mUserInfoResponseBean.user?.let {
                if (it.is_official == false){
                    con_right_container_points.visible()
                    con_right_container_points.setOnClickListener {
                        this@UserDetailActivity.showBlockMenu()
                    }
                }
            }
        }
    }

    /**
     * Posts a FollowEvent with true, the counterpart of onFollowSuccess.
     */
    override fun onAddFollowSuccess(sec_id: Long?, position: Int?) {
        RxBus.getDefault().post(FollowEvent(sec_id,true))

    }

    /**
     * Disposes the stored subscriptions after the super call. Any that were never created are
     * skipped by the null-safe calls.
     */
    override fun onDestroy() {
        super.onDestroy()
        likeDisposable?.dispose()
        refreshDisposable?.dispose()
        likeEventDisposable?.dispose()
        commentEventDisposable?.dispose()
    }

    override fun onBuyStateChanged(state: Boolean) {
    }

    /**
     * Shows the cabinet dialog for the user's own toy, passing the position along. Its refresh
     * listener reloads the header and the visible tab.
     */
    override fun onGetCabinetItemDetailSuccess(
        mCabinetDetailProductResponse: CabinetDetailProductResponse,
        position: Int
    ) {
        CabinetDialogFragment().setFromSource(true)
            .setOnCabinetRefreshListener(object : OnCabinetRefreshListener {
                override fun onRefresh() {
                    refreshData()
                }
            })
            .setPosition(position)
            .showCabinetDialogFragment(
                this,
                mCabinetDetailProductResponse.product
            )
    }


    /**
     * An out-of-range position or a null postId throws inside runCatching and is swallowed, so no
     * LikeEvent is posted. When the event is posted, the item itself is updated by the LikeEvent
     * subscriber in init.
     */
    override fun onLikeSuccess(postId: String?, position: Int?) {
        runCatching {
            position?.let {
                val postNew = mPostAdapter.data[it]
                postNew?.let {
                    RxBus.getDefault().post(LikeEvent(true, postId!!))
                }
            }
        }
    }

    /**
     * Posts an unlike LikeEvent for a non-null position. The feed update happens in the same
     * subscriber as for likes.
     */
    override fun onUnLikeSuccess(postId: String?, position: Int?) {
        position?.let {
            RxBus.getDefault().post(LikeEvent(false, postId!!))

        }

    }

    override fun getTrackPageName(): String {
       return "用户欧圈"
    }
    /**
     * Broadcasts a default-tag refresh so listening feeds reload, then closes this page.
     */
    override fun onJoinBlackSuccess() {
        RxBus.getDefault().post(PostRefresh(PostRefresh.PSOT_REFRESH_DEFAUL_TAG))
        AppActivityManager.getAppManager().finishActivity()
    }

    /**
     * The order matters. The intent must be read before the presenters fetch, and the adapters
     * must exist before the presenters, initUI and registerUpdatePostLike use them.
     */
    override fun init(savedInstanceState: Bundle?) {
        initTitle()
        initIntent()
        initRefresh()
        initAdapters()
        initPresenters()
        initUI()

        likeDisposable = registerUpdatePostLike(mPostAdapter)

        // The default tag reloads this page and JOIN_BLACK_SUCCESS closes it. Other tags and
        // errors are ignored.
        RxBus.getDefault().toObservable(PostRefresh::class.java)
            .compose(RxHttpReponseCompat.normalTransformerBindLife(this))
            ?.subscribe(object : Observer<PostRefresh> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(refresh: PostRefresh) {
                    if (PostRefresh.PSOT_REFRESH_DEFAUL_TAG == refresh.tag) {
                        refreshData()
                    }
                    else if (refresh.tag == PostRefresh.JOIN_BLACK_SUCCESS){
                        this@UserDetailActivity.finish()
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            })

        // Finds the first post whose id matches the event and sets its like state. Posts that are
        // not in this list are ignored.
        likeEventDisposable = RxBus.getDefault().toObservable(LikeEvent::class.java)
            .subscribe {
                val event = it as LikeEvent


                val adapter = mPostAdapter
                // 找到对应帖子并局部刷新
                val index = adapter.data.indexOfFirst { post -> post.id == event.id }
                if (index != -1) {
                    val postNew = adapter.data[index]
                    postNew.is_like = event.like
                    adapter.notifyItemChanged(index, false)
                }
            }
        // Every delivered event adds exactly one to the matched post's comment count. The count is
        // only corrected by the next reload.
        commentEventDisposable = RxBus.getDefault().toObservable(CommentEvent::class.java)
            .subscribe {
                val event = it as CommentEvent


                val adapter = mPostAdapter
                // 找到对应帖子并局部刷新
                val index = adapter.data.indexOfFirst { post -> post.id == event.post_id }
                if (index != -1) {
                    val postNew = adapter.data[index]
                    postNew.counts!!.comments += 1
                    adapter.notifyItemChanged(index)
                }
            }
    }


    /**
     * Offers a single option, which leads to the confirmation dialog in onBlockConfirm.
     */
    private fun showBlockMenu(){

        BottomDialogFragment().apply {
            addTabView("屏蔽"){
                onBlockConfirm()
            }
        }.showDialogFragment(this)
    }

    /**
     * onBlockConfirm puts the "确认" label on the cancel slot, so onCancelBtnClick is the one that
     * blocks, and the "取消" confirm slot only dismisses. A block that succeeds comes back through
     * onJoinBlackSuccess.
     */
    class BlockDialogListener(private val activity: UserDetailActivity): DlgFragmentBuilder.OnAlertBtnClickListener {
        override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {
            activity.directBuyPresenter?.addToBlackList(activity.userId)
            alertDlg.dismissAllowingStateLoss()

        }

        override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {
            alertDlg.dismissAllowingStateLoss()
        }
    }
    /**
     * Any failure while building or showing the dialog is logged and the block is not started.
     */
    private fun onBlockConfirm() {
            kotlin.runCatching {
                AlertDialogFragment2()
                    .setCancelText("确认")
                    .setConfirmText("取消")
                    .setCenterMsg("屏蔽后将不再显示他的动态，确认屏蔽“${userName}”吗?")
                    .setOnAlertBtnListener(BlockDialogListener(this))
                    .showDialogFragment(this)
            }.onFailure {
                Log.e("error","have a error ->${it.message}")
            }


    }
    /**
     * Extra text handed to the pay dialog. checkPurchase resets it to empty on its normal path,
     * and showPointsDeductDialog replaces it with the points notice.
     */
    private var dialogMessage: SpannableStringBuilder = SpannableStringBuilder()


    /**
     * Applies the config rules in order: blacklist, whitelist, then level limits. Without a config
     * it goes straight to checkPurchase.
     */
    private fun checkPriceLimit() {
        val config = bradeLiaConfig ?: return checkPurchase()

        // Check Blacklist
        if (config.is_blacklist && !config.is_whitelist) {
            // A blacklisted user who is not whitelisted only sees the warning, and the purchase
            // stops.
            showRiskWarning()
            return
        }

        // Whitelisted users skip the level limits entirely.
        if (config.is_whitelist) {
            checkPurchase()
            return
        }

        // Check Level Limit
        val currentLevel = UserManager.getUser()?.level ?: 0
        val levelLimit = config.price_limit.find {
            currentLevel >= it.start_level && currentLevel <= it.end_level
        }

        // When no range matches, no limit applies and the purchase continues.
        if (levelLimit != null) {
            // details: price <= per_limit.
            // total: cost + price <= total_limit
            val isTotalExceeded = (config.total_cost + price > levelLimit.total_limit)
            val isPerItemExceeded = (price > levelLimit.per_limit)

            if (isTotalExceeded) {
                showTotalLimitDialog(
                    ConvertUtil.convertPrice(levelLimit.total_limit),
                    ConvertUtil.convertPrice(config.total_cost)
                )
                return
            }
            if (isPerItemExceeded) {
                showPerItemLimitDialog(ConvertUtil.convertPrice(levelLimit.per_limit))
                return
            }
        }

        checkPurchase()
    }

    /**
     * The warning has no button listener, so it only dismisses, and the purchase chain ends here.
     */
    private fun showRiskWarning() {
        val message = "系统检测到您的操作存在风险，因此限制了您\n的部分功能，请您尽快联系客服解决问题，以\n                便给您造成不必要的损失。"
        AlertDialogFragment2()
            .setConfirmText("确定")
            .showCancelBtn(false)
            .setTitleTxt("提示")
            .setCenterMsg(message)
            .showDialogFragment(this)
    }

    /**
     * Receives the limit already formatted by ConvertUtil. Dismissing the dialog ends the
     * purchase.
     */
    private fun showPerItemLimitDialog(limit: String) {
        val message = "您当前等级购买寄售商品最高单价不可超过￥${limit}，请提升等级获取更高额度。具体规则请查看寄售规则或联系客服咨询。"
        AlertDialogFragment2()
            .setConfirmText("确定")
            .showCancelBtn(false)
            .setTitleTxt("提示")
            .setCenterMsg(message)
            .showDialogFragment(this)
    }

    /**
     * Both amounts arrive already formatted. Dismissing the dialog ends the purchase.
     */
    private fun showTotalLimitDialog(limit: String, current: String) {
        val message = "您当前等级购买寄售商品累计金额不可超过￥${limit}，您目前已累计￥${current}，请提升等级获取更高额度。具体规则请查看寄售规则或联系客服咨询。"
        AlertDialogFragment2()
            .setConfirmText("确定")
            .showCancelBtn(false)
            .setTitleTxt("提示")
            .setCenterMsg(message)
            .showDialogFragment(this)
    }

    /**
     * A pre-check that needs points takes priority. That dialog leads straight to payment, so the
     * price alerts below are skipped in that case.
     */
    private fun checkPurchase() {
        val res = preCheckResult
        if (res?.is_need == true) {
            showPointsDeductDialog(res!!.points, res.current_point)
            return
        }
        dialogMessage = SpannableStringBuilder()

        // Examples: a price of 600000 exceeds the threshold and shows the first alert. A price of
        // 30000 with a cost of 10000 exceeds 20000 and shows the second. A cost of 0 sends every
        // positive price to the second alert.
        val maxLimit = 500000L
        if (price > maxLimit) {
            showHighValueAlert1()
        } else if (price > cost * 2) {
            showHighValueAlert2()
        } else {
            showPayDialog()
        }
    }

    /**
     * "继续购买" opens the pay dialog before dismissing this one; "再想想" only dismisses.
     */
    private fun showHighValueAlert1() {
        AlertDialogFragment2()
            .setCancelText("再想想")
            .setConfirmText("继续购买")
            .setTitleTxt("提示")
            .setCenterMsg("该商品寄售价格较高，请您再次确\n     认是否要以￥${ConvertUtil.convertPrice(price)}购买？")
            .setOnAlertBtnListener(object : DlgFragmentBuilder.OnAlertBtnClickListener {
                override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {
                    alertDlg.dismissAllowingStateLoss()
                }

                override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {
                    showPayDialog()
                    alertDlg.dismissAllowingStateLoss()
                }
            })
            .showDialogFragment(this)
    }

    /**
     * Same buttons and flow as showHighValueAlert1, with a different message.
     */
    private fun showHighValueAlert2() {
        AlertDialogFragment2()
            .setCancelText("再想想")
            .setConfirmText("继续购买")
            .setTitleTxt("提示")
            .setCenterMsg("该寄售价格可能大幅高于商品价值，有可能\n      会给您造成损失，确定要购买吗？")
            .setOnAlertBtnListener(object : DlgFragmentBuilder.OnAlertBtnClickListener {
                override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {
                    alertDlg.dismissAllowingStateLoss()
                }

                override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {
                    showPayDialog()
                    alertDlg.dismissAllowingStateLoss()
                }
            })
            .showDialogFragment(this)
    }

    /**
     * Needs selectedProduct. The pay dialog shows dialogMessage as its extra text.
     */
    private fun showPayDialog() {
        val product = selectedProduct ?: return
        val fragment = BradeLiaPayDialogFragment()
        // Builds a display-only product from the selected toy, using empty strings for missing
        // fields.
        val mockProduct = BradeLiaMachineProduct(
            image = product.image ?: "",
            product_name = product.product_name ?: "",
            source_name = product.source_name ?: ""
        )
        // The deal is filled positionally from the selected product's expiry, id, state and price,
        // together with the literal 1 and two nulls.
        fragment.setData(
            mockProduct,
            BradeLiaDealUser(
                null,
                product.expires,
                product.id,
                product.origin_state,
                product.price,
                1,
                null
            ),
            dialogMessage
        )
            .setOnPayListener(object : OnPayListener {
                override fun onPay(
                    mBradeLiaTradeRequest: BradeLiaTradeRequest,
                    type: PayType?
                ) {
                    // A null payment type sends nothing. Each payment gets a new
                    // DirectBuyPresenter whose callback keeps the trade request for later.
                    type?.let {
                        val callback = PayTradeCallback(this@UserDetailActivity, mBradeLiaTradeRequest)
                        val presenter = DirectBuyPresenter(callback)
                        presenter.pay(mBradeLiaTradeRequest.deal_id, it)
                    }
                }
            })
            .showDialogFragment(this)
    }

    /**
     * Builds two messages. The confirmation highlights the points count, and the second is kept
     * for the pay dialog.
     */
    private fun showPointsDeductDialog(points: Long, currentPoints: Long) {
        val msg = "由于您近30天内寄售消费大幅高于普通消费，为保证平台交易公正及安全，本次购买需要额外扣除${points}个小饼干作为手续费。确认是否继续购买？"
        val confirmMsg = GachaSpannableStringBuilder(msg)
            .setSpan(ForegroundColorSpan(Color.parseColor("#FF5A5A")), points.toString(), false)
            .build()

        val msgS = "本次购买需扣除小饼干${points}个，当前小饼干剩余${currentPoints}个"
        // Overwrites dialogMessage so that the pay dialog opened next shows the deduction and the
        // remaining balance.
        dialogMessage = GachaSpannableStringBuilder(msgS)
            .setSpan(ForegroundColorSpan(Color.parseColor("#FF5A5A")), points.toString())
            .build()

        AlertDialogFragment2()
            .setCancelText("再想想")
            .setConfirmText("继续购买")
            .setTitleTxt("提示")
            .setCenterMsg(confirmMsg)
            .setOnAlertBtnListener(object : DlgFragmentBuilder.OnAlertBtnClickListener {
                override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {
                    alertDlg.dismissAllowingStateLoss()
                }

                // Confirming goes directly to payment, which skips the price alerts in
                // checkPurchase.
                override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {
                    showPayDialog()
                    alertDlg.dismissAllowingStateLoss()
                }
            })
            .showDialogFragment(this)
    }
    /**
     * Bridges a successful payment back to this activity and supplies the activity as the view the
     * presenter reports through.
     */
    private class PayTradeCallback(
        private val activity: UserDetailActivity,
        private val request: BradeLiaTradeRequest
    ) : TradeCallback {
        override fun onSuccess() {
            // Sends the trade only after payment has succeeded, using the request captured when
            // the pay button was pressed.
            activity.mBuyPresenter.tradeBradeLia(request)
        }

        override fun getBaseView(): BaseView = activity

    }

    /**
     * Starts the trace before super.onCreate and marks its end afterwards, so the trace covers the
     * whole super call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        QAPMTraceEngine.startTracing(UserDetailActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Records the key press for tracing, then keeps the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, UserDetailActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The restart, resume, start and stop overrides all follow the same pattern: a tracing call
     * before super and, for some, a second one after it.
     */
    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(UserDetailActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(UserDetailActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(UserDetailActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(UserDetailActivity::class.java.name)
        super.onStop()
    }

    /**
     * Layout whose views the synthetic imports reach by id, such as swipe_refresh_layout and the
     * two RecyclerViews.
     */
    override fun setLayout(): Int = R.layout.activity_user_detail

}
