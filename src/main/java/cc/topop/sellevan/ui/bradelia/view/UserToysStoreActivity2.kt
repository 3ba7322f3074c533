/*
 * Shows one user's second-hand toy store as a refreshable three-column grid and runs the purchase
 * flow for a tapped item. titleInit resolves the store owner from the intent, and initView wires
 * the grid and calls loadData, which asks FleaViewModel for the shop config and the item list.
 * Observers set up in registerObserver store or render each response. A tap saves the product and
 * asks for a buy check; the result opens FleaBuyPop, whose chosen pay type goes to PayViewModel,
 * and a successful purchase reloads the store and shows a result dialog. The fields
 * selectedProduct, payType, shopConfig and payItems carry state between these steps.
 */
package cc.topop.sellevan.ui.bradelia.view

import android.os.Bundle
import android.view.KeyEvent
import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.PayItemBean
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.responsebean.BradeLiaBuyInfo
import cc.topop.sellevan.bean.responsebean.BradeLiaProduct
import cc.topop.sellevan.bean.responsebean.BradeLiaProductType
import cc.topop.sellevan.bean.responsebean.BradeliaConfigRes
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.ActivityUserToysStore2Binding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.bradelia.adapter.UserToysStoreAdapter
import cc.topop.sellevan.ui.jishou.FleaViewModel
import cc.topop.sellevan.ui.main.model.PayViewModel
import cc.topop.sellevan.ui.pop.FleaBuyPop
import cc.topop.sellevan.ui.yifan.view.NewYiFanBuyResultDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import cc.topop.sellevan.account.UserSession
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Every parameter has a default, so Kotlin also generates the no-argument constructor that Android
 * uses to create activities, and that path always uses activity_user_toys_store2.
 */
@QAPMInstrumented
class UserToysStoreActivity2(
    private val layoutId: Int = R.layout.activity_user_toys_store2
) : NewBaseVMActivity<FleaViewModel, ActivityUserToysStore2Binding>() {

    /**
     * The store owner whose items are listed; its id filters the shop list and its nickname
     * decides the title.
     */
    private var currentUser: User? = null
    /**
     * Latest buy config from the view model, passed to the buy check; it stays null until the
     * first response arrives.
     */
    private var shopConfig: BradeliaConfigRes? = null
    private var selectedProduct: BradeLiaProduct? = null
    private val toysAdapter = UserToysStoreAdapter()

    /**
     * Pay options shown in FleaBuyPop, replaced each time the app config emits; a popup opened
     * before that receives the empty list.
     */
    private var payItems: ArrayList<PayItemBean> = arrayListOf()
    private val payViewModel = PayViewModel(this)

    /**
     * The last pay type picked in FleaBuyPop, kept so a BUY_AGAIN event can repeat the purchase
     * with the same method.
     */
    private var payType: PayType = PayType.getDefaultPayType()

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        initListeners()
        // Pull-to-refresh below calls the same non-paging load, and load-more is disabled, so only
        // this one load path is used.
        loadData(false)
    }

    private fun initListeners() {
        mBinding().swipeRefreshLayout.setEnableLoadMore(false)
        mBinding().swipeRefreshLayout.setOnRefreshListener {
            loadData(false)
        }
        toysAdapter.setOnItemClickListener { adapter, _, position ->
            val product = adapter.getItem(position) as? BradeLiaProduct
            product?.let {
                selectedProduct = it
                // The product is saved before the request so the check-result observer can read
                // its price, cost and display fields.
                mModel().bradeLiaBuyCheck(it.id)
            }
        }
        mBinding().recyclerView.adapter = toysAdapter
        mBinding().recyclerView.layoutManager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val item: MultiItemEntity? = toysAdapter.getItem(position)
                    // With three spans per row, a product cell takes one span, so three products
                    // share a row. Any other item type, or a position with no item (null), takes
                    // all three spans and gets a full row.
                    return if (item != null && item.itemType == BradeLiaProductType.typeBradeLiaProduct) {
                        1
                    } else {
                        3
                    }
                }
            }
        }
        mBinding().recyclerView.addItemDecoration(GridItemDecoration.Builder(this)
            .color(resources.getColor(R.color.oqs_page_bg_color))
            .size(DensityUtil.dip2px(this, 6f))
            .build())
        mBinding().oqsCommonBtnOpenShop.setOnClickListener {
            DIntent.showMyToysStoreActivity(this)
        }
        mBinding().oqsCommonBtnMoreToys.setOnClickListener {
            DIntent.showPostSaleCenterActivity(this)
        }
    }

    override fun loadData(isMore: Boolean) {
        super.loadData(isMore)
        mModel().getBradeLiaBuyConfig()
        // A null currentUser sends a null id; the page comes from the base class's mPager.
        mModel().getBradeLiaShopList(mPager, currentUser?.id)
    }

    override fun registerObserver() {
        mModel().bradeliaConfigRes.observe(this) {
            shopConfig = it
        }
        // The config is requested here, and its result is delivered to the configRes observer
        // registered on the next line.
        globalViewModel.getAppConfig()
        globalViewModel.configRes.observe(this) {
            payItems = it.bradeLiaPayList
        }
        mModel().bradeLiaBuyCheckRes.observe(this) {
            // selectedProduct is set in the click listener before bradeLiaBuyCheck is requested.
            // The result is only meaningful for that product. A second tap before the result
            // arrives replaces the product used here.
            GlobalUtils.checkBuyBradeLia(this,
                it, shopConfig, selectedProduct!!.price, selectedProduct!!.cost) { _ ->
                FleaBuyPop(this,
                    BradeLiaBuyInfo(selectedProduct!!.image,
                        selectedProduct!!.product_name ?: "",
                        selectedProduct!!.source_name,
                        selectedProduct!!.free_shipping_quantity ?: 0,
                        selectedProduct!!.price,
                        selectedProduct!!.origin_state,
                        selectedProduct!!.expires),
                    it,
                    payItems) { pay ->
                    resetPayWarning()
                    // The choice is stored before buying so a later BUY_AGAIN uses it.
                    payType = pay
                    payViewModel.toBuyFlea(selectedProduct!!.id, payType)
                }.showOqsPop()
            }
        }
        payViewModel.buyFaileRes.observe(this) {
            tipsPopCheck(it)
        }
        payViewModel.yifanBuyRes.observe(this) {
            // A successful purchase reloads config and items before showing the result dialog.
            loadData(false)
            NewYiFanBuyResultDialog(this, it)
                .showOqsPop()
        }
        mModel().fleaShopListRes.observe(this) {
            // The refresh spinner is stopped on every list response, and the adapter data is
            // replaced rather than appended.
            mBinding().swipeRefreshLayout.finishRefresh()
            toysAdapter.setNewData(it.getBradeLiaToysList())
            // The title gets the shop name only while the nickname is unknown. Storing the name
            // stops later reloads from retitling.
            if (currentUser?.nickname == null) it.shop_detail?.name?.let { name ->
                currentUser?.nickname = name
                initTitle(title = "${name}の中古玩具店")
            }
        }
        // The key is "BUY_AGAIN" followed by this class's simple name. Any event on it repeats the
        // purchase with the stored product and pay type.
        LiveEventBus.get<Boolean>("BUY_AGAIN" + UserToysStoreActivity2::class.java.simpleName)
            .observe(this) {
                payViewModel.toBuyFlea(selectedProduct!!.id, payType)
            }
    }

    override fun titleInit() {
        // currentUser is read by loadData, so this must run before the first load. A store link
        // (sellevan://bradeLia/store/user/{id}) brings only the id; the name comes with the items.
        currentUser = intent.getSerializableExtra("user") as? User ?: User(id = intent.getIntExtra("id", 0).toLong())
        // Viewing your own store shows a fixed title. Otherwise the nickname is used, and an empty
        // nickname leaves only the suffix until a shop name arrives.
        val titleContent = if (currentUser?.id == UserSession.currentUserId()) {
            "我の中古玩具店"
        } else {
            "${currentUser?.nickname.orEmpty()}の中古玩具店"
        }
        initTitle(title = titleContent)
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so the creation work is inside the measured span.
        QAPMTraceEngine.startTracing(UserToysStoreActivity2::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key press is recorded and then handled normally, and super's result is returned
        // unchanged.
        QAPMActionInstrumentation.onKeyDownAction(keyCode, UserToysStoreActivity2::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        // Each lifecycle override brackets super with begin and end calls, so the measured time is
        // the framework's own work.
        QAPMAppInstrumentation.activityRestartBeginIns(UserToysStoreActivity2::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(UserToysStoreActivity2::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(UserToysStoreActivity2::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        // The stop is reported before super, so the monitor sees it even if super's work is slow.
        QAPMApplicationStateMonitor.getInstance().activityStopped(UserToysStoreActivity2::class.java.name)
        super.onStop()
    }
}
