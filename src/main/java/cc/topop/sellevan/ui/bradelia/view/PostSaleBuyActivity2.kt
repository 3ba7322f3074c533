/*
 * Shows the buyer side of a resale listing: a header with the product, its favorite count and
 * cost, above a paged list of sellers' deals that each carry a buy button. titleInit reads the
 * BradeLiaBuyRequest from the intent, and registerObserver wires LiveData observers on
 * FleaViewModel, PayViewModel and the global model, then asks for the detail info; it sends that
 * request only if titleInit has already set buyRequest. The first detail result turns on refresh
 * and load-more and loads the first page of deals. A buy tap runs a check and then opens
 * FleaBuyPop, whose chosen pay type starts the purchase; dismissing the result dialog reloads the
 * list.
 */
package cc.topop.sellevan.ui.bradelia.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.PayItemBean
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.requestbean.FleaFavoriteRequest
import cc.topop.sellevan.bean.requestbean.BradeLiaBuyRequest
import cc.topop.sellevan.bean.responsebean.BradeLiaBuyInfo
import cc.topop.sellevan.bean.responsebean.BradeLiaDealUser
import cc.topop.sellevan.bean.responsebean.BradeLiaDetailInfo
import cc.topop.sellevan.bean.responsebean.BradeLiaDetailUserList
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProduct
import cc.topop.sellevan.bean.responsebean.BradeliaConfigRes
import cc.topop.sellevan.bean.responsebean.Product
import cc.topop.sellevan.bean.responsebean.ShareData
import cc.topop.sellevan.common.ext.getBradeLiaSellContract
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.databinding.FleaDetailHeaderActionBinding
import cc.topop.sellevan.databinding.LayoutCommonRecyviewBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.bradelia.adapter.SecondHandBuyAdapter
import cc.topop.sellevan.ui.jishou.FleaViewModel
import cc.topop.sellevan.ui.main.model.PayViewModel
import cc.topop.sellevan.ui.pop.FleaBuyPop
import cc.topop.sellevan.ui.widget.BalanceView
import cc.topop.sellevan.ui.widget.YifanImageWatcherDialog
import cc.topop.sellevan.ui.yifan.view.NewYiFanBuyResultDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import bradelia.BradeLiaBuyHeadView
import cc.topop.sellevan.account.UserSession

/**
 * The class also implements the head view's content click callback, so tapping the product in the
 * header opens the image viewer through onContentClick.
 */
@QAPMInstrumented
class PostSaleBuyActivity2(private val layoutId: Int = R.layout.layout_common_recyview) :
    NewBaseVMActivity<FleaViewModel, LayoutCommonRecyviewBinding>(),
    BradeLiaBuyHeadView.ContentClickListener {
    private lateinit var mHeadView: BradeLiaBuyHeadView
    private val adapter = SecondHandBuyAdapter()
    /**
     * Set only from the intent extra in titleInit; while null, no detail, page or favorite request
     * is sent.
     */
    private var buyRequest: BradeLiaBuyRequest? = null
    private var configRes: BradeliaConfigRes? = null
    private var detailInfo: BradeLiaDetailInfo? = null
    /**
     * Adapter position of the last pressed buy button, read again when the buy check result
     * arrives.
     */
    private var clickedPosition = 0
    /**
     * Stays false until the first detail info arrives; onResume reloads only once it is true.
     */
    private var dataLoaded = false
    private var clearOnStart = false
    private var shareData: ShareData? = null
    /**
     * Pay options handed to FleaBuyPop, replaced whenever the global app config arrives.
     */
    private var payItems = ArrayList<PayItemBean>()
    private val payViewModel = PayViewModel(this)
    /**
     * Last pay type chosen in FleaBuyPop, reused when a buy-again event retries the purchase.
     */
    private var payType: PayType = PayType.getDefaultPayType()
    override fun getLayoutId() = layoutId
    override fun initView() {
        // Refresh and load-more start disabled and are turned on by the first detail info result.
        mBinding().swipeRefreshLayout.run {
            setEnableLoadMore(false)
            setEnableRefresh(false)
            setOnRefreshListener { loadData(false) }
            setOnLoadMoreListener { loadData(true) }
        }
        mBinding().recyclerView.run {
            layoutManager = LinearLayoutManager(this@PostSaleBuyActivity2)
            adapter = this@PostSaleBuyActivity2.adapter
        }
        // Avatar and name open the seller's store; the buy button needs both a login and loaded
        // detail info.
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = this@PostSaleBuyActivity2.adapter.getItem(position)
            when (view.id) {
                R.id.iv_avatar, R.id.tv_user_name -> DIntent.showUserToysStoreActivity(
                    this@PostSaleBuyActivity2, item!!.user
                )
                R.id.oqs_common_btn_go_buy -> {
                    if (UserSession.isLoggedIn() && detailInfo != null) {
                        clickedPosition = position
                        mModel().run { bradeLiaBuyCheck(item!!.deal_id) }
                    } else {
                        if (!UserSession.isLoggedIn()) {
                            DIntent.showGuideLoginActivity(
                                this@PostSaleBuyActivity2
                            )
                        }
                    }
                }
            }
        }
        mHeadView = BradeLiaBuyHeadView(this@PostSaleBuyActivity2).apply {
            mListener = (object : BradeLiaBuyHeadView.LikeListener {
                // The favorite request takes the negated flag: with like true, false is passed as
                // the first argument.
                override fun onLikeToggled(like: Boolean) {
                    if (UserSession.isLoggedIn() && detailInfo != null && buyRequest != null) {
                        buyRequest?.run {
                            mModel().addOrDeleteFleaFavorite(
                                !like,
                                FleaFavoriteRequest(
                                    source_type,
                                    source_id,
                                    fleaProudctId = product_id
                                )
                            )
                        }
                    } else {
                        if (!UserSession.isLoggedIn()) {
                            DIntent.showGuideLoginActivity(
                                this@PostSaleBuyActivity2
                            )
                        }
                    }
                }
            })
            // The header is added to the adapter rather than to the layout, so it scrolls with the
            // deal rows.
            mClickListener = this@PostSaleBuyActivity2
            this@PostSaleBuyActivity2.adapter.addHeaderView(this)
        }
    }

    /**
     * Deal id of the row being bought, kept so a buy-again event can repeat the same purchase.
     */
    private var dealId: Long = 0

    //拉取闲鱼二级市场购买的具体数据
    override fun loadData(isMore: Boolean) {
        // Both branches send the same request; which page comes back depends only on mPager, and
        // the answer arrives on fleaDetailUserListRes or moreFleaDetailUserListRes. Each call also
        // refreshes the user's own info through the global model.
        super.loadData(isMore)
        buyRequest?.run {
            if (!isMore) {
                mModel().getBradeLiaDetailUserList(
                    source_id,
                    type = source_type,
                    shopId = product_id,
                    page = mPager
                )
            } else {
                mModel().getBradeLiaDetailUserList(
                    source_id,
                    type = source_type,
                    shopId = product_id,
                    page = mPager
                )
            }
        }
        globalViewModel.run {
            getMineInfo()
        }
    }

    override fun onContentClick(imgurl: BradeLiaMachineProduct?) {
        imgurl?.run {
            // Copies the machine product's fields into a Product, the type the image watcher
            // takes, and shows it as a one-item list opened at index 0.
            val product = Product()
            product.image = image
            product.name = product_name
            product.reserve = reserve
            product.predict_info =
                if (predict_info.isNullOrBlank()) "到货时间以显示为准" else predict_info
            product.sellable = null
            // A missing free shipping quantity is shown as 0.
            product.free_shipping_quantity = free_shipping_quantity ?: 0
            YifanImageWatcherDialog(this@PostSaleBuyActivity2)
                .setImgDatas(listOf(product), 0).showOqsPop()
        }
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(PostSaleBuyActivity2::class.java.name)

        super.onResume()
        // Before the first detail result nothing is reloaded here, since registerObserver has
        // already sent that request.
        if (dataLoaded) {
            buyRequest?.run {
                //拉取二级市场背景信息
                mModel().getBradeLiaDetailInfo(source_id, source_type, product_id)
            }
            loadData(false)
        }
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun registerObserver() {
        // The loading indicator is shown before any request goes out.
        showLoading()
        mModel().run {
            bradeliaConfigRes.observe(this@PostSaleBuyActivity2) {
                configRes = it
                mHeadView.updateCostAndWishes(it.is_supperuser)
            }
            payViewModel.buyFaileRes.observe(this@PostSaleBuyActivity2) {
                tipsPopCheck(it)
            }
            // Every detail result redraws the header and asks for the buy config again; only the
            // first one enables paging and loads page one and the app config.
            bradeLiaDetailInfoRes.observe(this@PostSaleBuyActivity2) {
                detailInfo = it
                shareData = it.share_data
                mHeadView.setData(it)
                if (!dataLoaded) {
                    dataLoaded = true
                    mBinding().swipeRefreshLayout.run {
                        setEnableLoadMore(true)
                        setEnableRefresh(true)
                    }
                    globalViewModel.getAppConfig()
                    loadData(false)
                }
                mModel().getBradeLiaBuyConfig()
            }
            fleaDetailUserListRes.observe(this@PostSaleBuyActivity2) {
                onUserListLoaded(it, false)
            }
            moreFleaDetailUserListRes.observe(this@PostSaleBuyActivity2) {
                onUserListLoaded(it, true)
            }
            fleaLikeRes.observe(this@PostSaleBuyActivity2) {
                // The count is updated locally instead of re-fetching: a favorite count of 5
                // becomes 6 and the header is redrawn. A toast is shown even if detailInfo is
                // still null.
                detailInfo?.let {
                    it.product.favorite++
                    it.product.is_favorite = true
                    mHeadView.setData(it)
                }
                ToastUtils.showShortToast("收藏成功")
            }
            fleaUnLikeRes.observe(this@PostSaleBuyActivity2) {
                detailInfo?.let {
                    // Mirrors the like case: a count of 6 drops to 5 and is_favorite is cleared.
                    it.product.favorite--
                    it.product.is_favorite = false
                    mHeadView.setData(it)
                }
                ToastUtils.showShortToast("取消收藏成功")
            }
            bradeLiaBuyCheckRes.observe(this@PostSaleBuyActivity2) {
                // Reads the row at the position saved when the button was pressed, so a list
                // reload in between can change which deal is read.
                val userInfo = adapter.getItem(clickedPosition) as BradeLiaDealUser
                dealId = userInfo.deal_id
                // GlobalUtils weighs the check result, configRes, the seller's price and the
                // product cost, and calls the lambda only when it allows the purchase.
                GlobalUtils.checkBuyBradeLia(
                    this@PostSaleBuyActivity2,
                    it,
                    configRes,
                    userInfo.price, detailInfo!!.product.cost
                ) { canBuy ->
                    val buyInfo = BradeLiaBuyInfo(
                        detailInfo!!.product.image,
                        detailInfo!!.product.product_name,
                        detailInfo!!.product.source_name,
                        detailInfo!!.product.free_shipping_quantity ?: 0,
                        userInfo.price,
                        userInfo.state,
                        userInfo.expire_time
                    )
                    // The popup shows the product and the seller's price, state and expiry, plus
                    // the pay options taken from payItems.
                    FleaBuyPop(
                        this@PostSaleBuyActivity2,
                        buyInfo,
                        it,
                        payItems
                    ) {
                        resetPayWarning()
                        // The chosen pay type is stored before buying so a buy-again event can
                        // reuse it.
                        payType = it
                        payViewModel.toBuyFlea(dealId, it)
                    }.showOqsPop()
                }
            }
            globalViewModel.configRes.observe(this@PostSaleBuyActivity2) {
                // Replaces the pay options that later buy popups will offer.
                payItems = it.bradeLiaPayList
            }
            // Starts the chain: this detail request is what the detail observer above reacts to.
            buyRequest?.run {
                //拉取二级市场背景信息
                mModel().getBradeLiaDetailInfo(source_id, source_type, product_id)
            }
            payViewModel.yifanBuyRes.observe(this@PostSaleBuyActivity2) {
                val dialog = NewYiFanBuyResultDialog(this@PostSaleBuyActivity2, it)
                // After the result dialog closes, the first page is reloaded to reflect the
                // purchase.
                dialog.showOqsPop(dismissCallback = {
                    loadData(false)
                })
            }
            // The event key is prefixed with this class's simple name, so only buy-again events
            // meant for this screen arrive here; they repeat the last dealId with the stored
            // payType.
            LiveEventBus.get<Boolean>("BUY_AGAIN" + PostSaleBuyActivity2::class.java.simpleName)
                .observe(this@PostSaleBuyActivity2) {
                    payViewModel.toBuyFlea(dealId, payType)
                }
        }
    }

    override fun titleInit() {
        // If the extra is missing or of another type, the failure is swallowed and buyRequest
        // stays null.
        runCatching {
            buyRequest = intent.getSerializableExtra("data") as BradeLiaBuyRequest
            clearOnStart = intent.getBooleanExtra("isClear", false)
        }
        val layoutDetailsInfoBinding =
            FleaDetailHeaderActionBinding.inflate(LayoutInflater.from(this), null, false)
        val headView = layoutDetailsInfoBinding.root
        val balanceView = BalanceView(this@PostSaleBuyActivity2).apply { useGrayBg(true) }
        // The share, cabinet and rules actions sit on the title's right side, with a balance view
        // on a gray background as its custom view.
        initTitle(
            rightView = headView,
            customView = balanceView
        )
        layoutDetailsInfoBinding.run {
            ivCabinet.setOnClickListener {
                DIntent.showEggCabinetActivity(this@PostSaleBuyActivity2)
            }
            // Shares only once shareData has come from the detail info; before that a logged-in
            // tap does nothing.
            conShare.setOnClickListener { view ->
                if (UserSession.isLoggedIn()) {
                    shareData?.let {
                        WeChatUtils.shareWechatMiniProject(view.context, it)
                    }
                } else {
                    DIntent.showGuideLoginActivity(this@PostSaleBuyActivity2)
                }
            }
            sellGuize.setOnClickListener {
                RouterUtils.startActivity(it.context, getBradeLiaSellContract())
            }
        }
    }

    private fun onUserListLoaded(
        bradeLiaMachineDeal: BradeLiaDetailUserList,
        isMore: Boolean
    ) {
        // The page counter advances for every delivered page, empty ones included, before the data
        // is applied.
        mPager++
        mBinding().swipeRefreshLayout.finishRefresh()
        mBinding().swipeRefreshLayout.finishLoadMore()
        // An empty first page from a refresh posts true on deleteItemPos.
        if (!isMore && bradeLiaMachineDeal.users.isEmpty()) {
            LiveEventBus.get<Boolean>("deleteItemPos").post(true)
        }
        if (isMore) {
            // An empty load-more page marks the end of the list so no more pages are requested.
            if (bradeLiaMachineDeal.users.isNotEmpty()) {
                adapter.addData(bradeLiaMachineDeal.users)
            } else {
                mBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            mBinding().swipeRefreshLayout.finishRefresh()
            // A refresh replaces all rows; the header view stays, as it is held apart from the
            // data.
            adapter.setNewData(bradeLiaMachineDeal.users)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The QAPM calls in this and the following lifecycle methods report begin and end points
        // around each super call.
        QAPMTraceEngine.startTracing(PostSaleBuyActivity2::class.java.name)

        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, PostSaleBuyActivity2::class.java.name)

        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(PostSaleBuyActivity2::class.java.name)

        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance()
            .activityStarted(PostSaleBuyActivity2::class.java.name)

        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance()
            .activityStopped(PostSaleBuyActivity2::class.java.name)

        super.onStop()
    }

}
