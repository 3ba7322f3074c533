/*
 * Shows another user's toy store in a three-column grid and lets the viewer swap for or buy a
 * listed product. The target user comes from the intent, and the product list is fetched through
 * ToysStorePresenter on every resume, on pull-to-refresh and after a swap or egg play completes.
 * Tapping a product opens either a swap-selection bottom dialog or a pay dialog. Paying goes
 * through MachineBuyPayHelper, and TradeCallbackImpl hands the request to BuyPresenter.buyProduct
 * once the helper confirms. loadToys reads the lateinit mPresenter, so the presenters must exist
 * before the first load.
 */
package cc.topop.sellevan.ui.bradelia.view

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.requestbean.BradeLiaTradeRequest
import cc.topop.sellevan.bean.responsebean.BradeLiaDealUser
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineDeal
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProduct
import cc.topop.sellevan.bean.responsebean.BradeLiaProduct
import cc.topop.sellevan.bean.responsebean.BradeLiaProductType
import cc.topop.sellevan.bean.responsebean.MyBradeLiaToys
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.bean.responsebean.SwapMachineProduct
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.common.utils.drawable.SimpleDrawable
import cc.topop.sellevan.ui.core.view.ActivityHolder
import cc.topop.sellevan.ui.buy.callback.MachineBuyCallback
import cc.topop.sellevan.ui.buy.helper.MachineBuyPayHelper
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.OnDialogCompleteOptionListener
import cc.topop.sellevan.ui.bradelia.BradeLiaSwapSelectProductDialogFragment
import cc.topop.sellevan.ui.bradelia.adapter.MyToysStoreAdapter
import cc.topop.sellevan.ui.bradelia.contract.BuyPresenter
import cc.topop.sellevan.ui.bradelia.contract.DealView
import cc.topop.sellevan.ui.bradelia.contract.ToysStorePresenter
import cc.topop.sellevan.ui.bradelia.contract.ToysStoreView
import cc.topop.sellevan.ui.bradelia.model.BuyModel
import cc.topop.sellevan.ui.bradelia.model.ToysStoreModel
import cc.topop.sellevan.ui.bradelia.presenter.BuyPresenterImpl
import cc.topop.sellevan.ui.bradelia.presenter.ToysStorePresenterImpl
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import kotlinx.android.synthetic.main.activity_user_toys_store.*

class UserToysStoreActivity : BaseActivity(), ToysStoreView, DealView {
    // Null when the "user" extra is missing or is not a User.
    private var user: User? = null
    // Id of the store owner whose toys are loaded and who is passed to the swap dialog; it is set
    // only in initIntent.
    var targetId: Long? = null
        private set
    lateinit var mPresenter: ToysStorePresenter
    lateinit var mAdapter: MyToysStoreAdapter
    lateinit var mBuyPresenter: BuyPresenter

    // initIntent runs first because initHeader reads user, and targetId must be set before any
    // load or click uses it.
    override fun init(bundle: Bundle?) {
        initIntent()
        initHeader()
        initRefresh()
        initPresenters()
        initClick()
        initRecycler()
    }

    // Reloading on every resume makes the list current again after the pay or swap screens close.
    override fun onResume() {
        super.onResume()
        loadToys()
    }

    private fun initIntent() {
        // A missing extra makes the cast throw, and runCatching turns that into null.
        user = runCatching { intent.getSerializableExtra("user") as User }.getOrNull()
        // Without a user, the int extra "id" is used, defaulting to 0, so a missing id gives 0L.
        // With a user, a null user.id leaves targetId null.
        targetId = if (user == null) {
            (runCatching { intent.getIntExtra("id", 0) }.getOrNull() ?: 0).toLong()
        } else {
            user!!.id?.toLong()
        }
    }

    private fun initHeader() {
        LoadImageUtils.loadImage(iv_user_cover, user?.image)
        // With no user extra, the name stays empty in the title until onToysLoaded replaces it.
        tv_user_title?.text = "${user?.nickname.orEmpty()}的玩具店"
        iv_left?.setOnClickListener {
            AppActivityManager.getAppManager()?.finishActivity()
        }
    }

    private fun initRefresh() {
        swipe_refresh_layout?.setOnGachaRefreshListener {
            loadToys()
        }
    }

    private fun initPresenters() {
        mPresenter = ToysStorePresenterImpl(this, ToysStoreModel())
        mBuyPresenter = BuyPresenterImpl(this, BuyModel())
    }

    private fun initClick() {
        v_found_more_store?.setOnClickListener {
            DIntent.showPostSaleCenterActivity(this)
        }
        v_want_open_store?.setOnClickListener {
            DIntent.showMyToysStoreActivity(this)
        }
    }

    private fun initRecycler() {
        mAdapter = MyToysStoreAdapter()
        // Marks the adapter as showing someone else's store rather than the viewer's own.
        mAdapter.setMine(false)
        mAdapter.bindToRecyclerView(recy_data)
        recy_data?.layoutManager = GridLayoutManager(this, 3).apply {
            // Product cells take one of the three columns, everything else spans the full row
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // In the 3-column grid, only items of typeBradeLiaProduct take a single cell
                // (span 1). Section headers and every other item take span 3, the full row.
                override fun getSpanSize(position: Int) = when (val item = mAdapter.getItem(position)) {
                    is BradeLiaProduct -> {
                        if (item.itemType == BradeLiaProductType.typeBradeLiaProduct) {
                            1
                        } else {
                            3
                        }
                    }
                    else -> 3
                }
            }
        }
        // Only the top two corners are rounded by dp_6; the bottom corners stay square.
        val corner = resources.getDimension(R.dimen.dp_6)
        recy_data?.background =
            SimpleDrawable().setSolid(resources.getColor(R.color.oqs_color_white))
                .setCornerRadius(corner, corner, 0f, 0f).build()
        recy_data.addItemDecoration(
            GridItemDecoration.Builder(this).color(resources.getColor(R.color.oqs_color_white))
                .setHor(true).setHead(false).setDrawFirstTopLine(true).setDrawFirstTopLine(true)
                .size(resources.getDimension(R.dimen.gacha_interval_medium).toInt()).build()
        )
        // Shown by the adapter when the loaded list is empty.
        mAdapter.emptyView = DefaultEmptyView(this)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ccl_container) {
                // A position whose item is not a BradeLiaProduct yields null, and the click is
                // ignored.
                val data = runCatching { adapter.getItem(position) as BradeLiaProduct }.getOrNull()
                    ?: return@setOnItemChildClickListener
                // isSwap chooses the flow: swap-selection bottom sheet when true, purchase dialog
                // when false.
                if (data.isSwap) {
                    BradeLiaSwapSelectProductDialogFragment().apply {
                        setSwapProduct(
                            SwapMachineProduct(
                                data.product_id, data.product_name, data.source_type, data.cabinet_id, data.expires, data.title, data.image
                            )
                        )
                        // A null source_type is sent as 1.
                        setSourceType(data.source_type ?: 1)
                        setUserId(targetId)
                        // Once the swap dialog completes, the store is reloaded so the swapped
                        // product's state is refreshed.
                        setOnDialogCompleteOptionListener(object : OnDialogCompleteOptionListener {
                            override fun onDialogComplete() {
                                TLog.d("mOnDialogCompleteOptionListener", "mOnDialogCompleteOptionListener -> refresh")
                                this@UserToysStoreActivity.loadToys()
                            }
                        })
                    }.showBottomDialogFragment(this)
                } else {
                    // Null image, name or source_name are passed as empty strings so the dialog
                    // gets non-null values.
                    BradeLiaPayDialogFragment().apply {
                        setProductData(
                            BradeLiaMachineProduct(
                                image = data.image ?: "",
                                name = data.product_name ?: "",
                                source_name = data.source_name ?: ""
                            ),
                            BradeLiaDealUser(
                                expires = data.expires,
                                id = data.id,
                                origin_state = data.origin_state,
                                price = data.price
                            )
                        )
                        setPayListener(object : PayListener {
                            override fun onPay(mBradeLiaTradeRequest: BradeLiaTradeRequest, mPayType: PayType?) {
                                // With no pay type chosen, nothing is started and the request is
                                // dropped.
                                if (mPayType != null) {
                                    // Only the deal id and pay type go to the helper; the full
                                    // request is kept in the callback for the confirm step.
                                    MachineBuyPayHelper(TradeCallbackImpl(this@UserToysStoreActivity, mBradeLiaTradeRequest)).pay(mBradeLiaTradeRequest.deal_id, mPayType)
                                }
                            }
                        })
                    }.showDialogFragment(this)
                }
            }

        }
    }

    // Connects MachineBuyPayHelper to this screen: it exposes the activity as the host and, on
    // confirm, sends the saved trade request to the activity's BuyPresenter.
    class TradeCallbackImpl(val activity: UserToysStoreActivity, val request: BradeLiaTradeRequest) : MachineBuyCallback {
        override fun getHostActivity(): ActivityHolder {
            return activity
        }

        override fun onConfirm() {
            activity.mBuyPresenter.buyProduct(request)
        }
    }

    // Reloads the store, since the played product's state may have changed, then opens the result
    // screen with the response.
    override fun onPlayEggSuccess(mPlayEggResponseBean: PlayEggResponseBean) {
        loadToys()
        DIntent.showEggResultActivity(this, mPlayEggResponseBean)
    }


    // Always asks for the first page (loadMore false) of targetId's toys, so the list is replaced
    // and not appended.
    private fun loadToys() {
        mPresenter.getUserToys(false, targetId)
    }

    // On a first-page load the list is rebuilt into sections labelled "正在寄售" and "正在交换", and the
    // header is overwritten from shop_detail. A null shop_detail leaves the title null. On a
    // load-more call the page is appended, or paging is ended when it is empty.
    override fun onToysLoaded(dataBean: MyBradeLiaToys, loadMore: Boolean) {
        // The !! throws if the refresh layout view is absent.
        finishRefresh(swipe_refresh_layout!!)
        if (loadMore) {
            // For example, a page with 0 products or null products ends paging with loadMoreEnd; a
            // page with 5 products is appended.
            if ((dataBean.products?.size ?: 0) > 0) {
                dataBean.products?.let { mAdapter.addData(it) }
                mAdapter.loadMoreComplete()
            } else {
                mAdapter.loadMoreEnd()
            }
        } else {
            mAdapter.setNewData(dataBean.getBradeLiaToysList("正在寄售", "正在交换"))
            LoadImageUtils.loadImage(iv_user_cover, dataBean.shop_detail?.avatar)
            tv_user_title?.text = dataBean.shop_detail?.name
        }
    }

    // The deal detail, loading and deal update callbacks do nothing on this screen.
    override fun onDealDetail(mBradeLiaMachineDeal: BradeLiaMachineDeal) {
    }

    override fun onLoadingChanged(situation: Boolean) {
    }

    override fun onDealUpdated(mBradeLiaMachineDeal: BradeLiaMachineDeal, state: Boolean) {
    }

    // Supplies the layout whose view ids the synthetic import binds, such as recy_data and
    // swipe_refresh_layout.
    override fun setLayout(): Int {
        return R.layout.activity_user_toys_store
    }
}
