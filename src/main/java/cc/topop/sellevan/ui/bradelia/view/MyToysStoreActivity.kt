/*
 * Shows the store's product list in a three-column grid and reloads it on every resume, on
 * pull-to-refresh and when a "CANCEL_CABINET_BRADELIA" event arrives. loadData2 asks FleaViewModel
 * for a page, and the observers in registerObserver pass each result to onToysLoaded. onToysLoaded
 * replaces or appends the adapter data and keeps the latest response in toys for the share and
 * poster buttons. Tapping a product requests its cabinet detail through a separate
 * EggCabinetViewModel. A detail that carries a product opens CabinetDialogFragment, and one
 * without a product reloads the list.
 */
package cc.topop.sellevan.ui.bradelia.view

import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.CabinetDetailProductResponse
import cc.topop.sellevan.bean.responsebean.BradeLiaProduct
import cc.topop.sellevan.bean.responsebean.BradeLiaProductType
import cc.topop.sellevan.bean.responsebean.MyBradeLiaToys
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.ActivityMyToysStoreBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.eggcabinet.view.fragment.EggCabinetViewModel
import cc.topop.sellevan.ui.bradelia.adapter.MyToysStoreAdapter
import cc.topop.sellevan.ui.jishou.FleaViewModel
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import cc.topop.sellevan.ui.widget.dialogfragment.CabinetDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

/**
 * 我的玩具店
 */
@QAPMInstrumented
class MyToysStoreActivity(
    private val layoutId: Int = R.layout.activity_my_toys_store
) : NewBaseVMActivity<FleaViewModel, ActivityMyToysStoreBinding>() {

    private val adapter = MyToysStoreAdapter()
    /**
     * Holds the latest response from onToysLoaded. It stays null until the first load, so the
     * share and poster buttons do nothing before then.
     */
    var toys: MyBradeLiaToys? = null
    /**
     * Built directly instead of through mModel(). Its cabinetDetailRes is observed in
     * registerObserver, which is how product taps lead to a dialog or a reload.
     */
    private val cabinetViewModel = EggCabinetViewModel()

    override fun getLayoutId() = layoutId

    override fun initView() {
        initRefresh()
        initClick()
        initRecycler()
    }

    override fun onResume() {
        super.onResume()
        // The first display also passes through here, so every return to this screen refetches
        // page 0.
        loadData2(false)
    }

    private fun initClick() {
        mBinding().oqsBtnShareFriends.setOnClickListener {
            toys?.share_data?.let {
                // Sharing only happens when the loaded response carries share_data.
                WeChatUtils.shareWechatMiniProject(this, it)
            }
        }
        mBinding().oqsBtnPosterGeneration.setOnClickListener {
            // toys is checked here only as a has-loaded guard. The poster fragment is not given
            // its value.
            toys?.let {
                PosterFragment(
                    this,
                    PosterFragment.PosterShowType.TYPE_CREATE_POSTER
                ).showOqsPop()
            }
        }
    }

    fun initRefresh() {
        // Load-more is switched off, so pulling down to refresh is the only gesture that fetches
        // data.
        mBinding().swipeRefreshLayout.setEnableLoadMore(false)
        mBinding().swipeRefreshLayout.setOnRefreshListener { loadData2(false) }
    }

    fun initRecycler() {
        adapter.bindToRecyclerView(mBinding().recyData)
        mBinding().recyData.layoutManager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val data = adapter.getItem(position)
                    // Products take one of the three spans, so three sit on a row. Any other item
                    // type, or a null item, takes all three spans and fills the whole row.
                    if (data?.itemType == BradeLiaProductType.typeBradeLiaProduct) return 1
                    return 3
                }
            }
        }
        mBinding().recyData.addItemDecoration(
            GridItemDecoration.Builder(this).color(resources.getColor(R.color.oqs_page_bg_color))
                .setHor(true).setHead(true).setDrawFirstTopLine(true)
                .size(resources.getDimension(R.dimen.gacha_interval_medium).toInt()).build()
        )
        adapter.setEmptyView(
            DefaultEmptyView(this).showBradeLiaMyToysStoreData(
                "去玩具柜",
                "去玩具柜点击“寄售”，上架寄售商品"
            ) {
                // The empty view's button opens the egg cabinet screen, which its hint text points
                // to.
                DIntent.showEggCabinetActivity(this)
            })
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ccl_container -> {
                    adapter.data.run {
                        // The cast fails for items that are not BradeLiaProduct, and get fails for
                        // a bad position. Either failure becomes null, so no detail request is
                        // sent.
                        try {
                            get(position) as BradeLiaProduct
                        } catch (e: Throwable) {
                            null
                        }?.let {
                            cabinetViewModel.getEggCabinetDetail(it.cabinet_id)
                        }
                    }
                }
            }
        }
    }

    fun onToysLoaded(dataBean: MyBradeLiaToys, isLoadMore: Boolean) {
        // The page counter goes up after every result. A refresh resets it to 0, and the load then
        // leaves it at 1, so the next page request would use 1.
        mPager++
        toys = dataBean
        if (isLoadMore) {
            val products = dataBean.products
            // A non-empty page is appended. An empty or null page marks the end, and no data is
            // added.
            if (!products.isNullOrEmpty()) {
                mBinding().swipeRefreshLayout.finishLoadMore()
                adapter.addData(products)
            } else {
                mBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            mBinding().swipeRefreshLayout.finishRefresh()
            mBinding().oqsBtnShareFriends
                .visibleOrGone(!dataBean.getBradeLiaToysList().isNullOrEmpty())
            mBinding().oqsBtnPosterGeneration
                .visibleOrGone(!dataBean.getBradeLiaToysList().isNullOrEmpty())
            adapter.setNewData(dataBean.getBradeLiaToysList())
        }
    }

    fun showCabinetDialog(mCabinetDetailProductResponse: CabinetDetailProductResponse) {
        CabinetDialogFragment(this, mCabinetDetailProductResponse.product).setCabinetDialogListener(
            object : CabinetDialogFragment.CabinetDialogListener {
                override fun onToGoDontBuy() {
                    DIntent.showDontBuyActivity(this@MyToysStoreActivity, null)
                }

                override fun onToGoPlaceOrder() {
                    DIntent.showGoBuyActivity(this@MyToysStoreActivity, null)
                }
            }
        ).showOqsPop()
    }

    private fun loadData2(isMore: Boolean) {
        if (!isMore) {
            // A refresh restarts paging from 0. A load-more keeps the current counter.
            mPager = 0
        }
        mModel().getBradeLiaShopList(mPager, null)
    }

    override fun registerObserver() {
        mModel().fleaShopListRes.observe(this) {
            onToysLoaded(it, false)
        }
        mModel().moreFleaShopListRes.observe(this) {
            onToysLoaded(it, true)
        }
        cabinetViewModel.cabinetDetailRes.observe(this) {
            // A detail without a product opens no dialog. The list is reloaded instead.
            if (it.product != null) {
                showCabinetDialog(it)
            } else {
                loadData2(false)
            }
        }
        // The event's string payload is ignored. Any post on this key triggers a refresh.
        LiveEventBus.get<String>("CANCEL_CABINET_BRADELIA").observe(this) {
            loadData2(false)
        }
    }

    override fun titleInit() {
        initTitle(
            title = "我的玩具店",
            rightText = "出售记录"
        ) {
            // The right-hand title text opens the wallet activity.
            DIntent.openWalletActivity(this)
        }
    }
}
