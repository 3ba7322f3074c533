/*
 * Lists sellers offering one product and lets the user buy from one of them. The request read from
 * the intent drives every load. The presenter answers through onMachineDeal, which fills the
 * header product, and onDealsLoaded, which fills or pages the seller list. showError stops refresh
 * and paging. Tapping a buy button opens a pay dialog. The chosen pay type goes to
 * MachineBuyPayHelper, whose confirm callback submits the trade through the presenter. onEggDrawn
 * then reloads and opens the result screen.
 */
package cc.topop.sellevan.ui.bradelia.view

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.requestbean.BradeLiaBuyRequest
import cc.topop.sellevan.bean.requestbean.BradeLiaTradeRequest
import cc.topop.sellevan.bean.responsebean.BradeLiaDealUser
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineDeal
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProduct
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.ui.mvp.view.ActivityHolder
import cc.topop.sellevan.ui.pay.callback.MachineBuyCallback
import cc.topop.sellevan.ui.pay.helper.MachineBuyPayHelper
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.bradelia.adapter.SecondHandBuyAdapter
import cc.topop.sellevan.ui.bradelia.fleamarketwidget.BradeLiaHeader
import cc.topop.sellevan.ui.bradelia.contract.BuyPresenter
import cc.topop.sellevan.ui.bradelia.contract.DealView
import cc.topop.sellevan.ui.bradelia.model.BuyModel
import cc.topop.sellevan.ui.bradelia.presenter.BuyPresenterImpl
import cc.topop.sellevan.ui.widget.DefaultEmptyView

import io.reactivex.Observable

import kotlinx.android.synthetic.main.activity_second_hand.*

import java.util.concurrent.TimeUnit

class PostSaleBuyActivity : BaseActivity(), DealView {

    override fun setLayout() = R.layout.activity_second_hand

    /**
     * Assigned in initPresenter; loadDeals and PayResultCallback both use it, so it must be set
     * before any load is triggered.
     */
    lateinit var mPresenter: BuyPresenter
    /**
     * True until the first onDealsLoaded returns; it decides whether an empty fresh load shows the
     * sold-out toast or clears the list.
     */
    private var firstLoad = true

    lateinit var mAdapter: SecondHandBuyAdapter
    lateinit var mHead: BradeLiaHeader

    /**
     * Set once from the intent; while it is null every load call is skipped.
     */
    var request: BradeLiaBuyRequest? = null

    /**
     * Last non-null product from onMachineDeal, handed to the pay dialog; it is null until that
     * callback arrives.
     */
    var product: BradeLiaMachineProduct? = null


    private fun initPresenter() {
        mPresenter = BuyPresenterImpl(this, BuyModel())
    }

    /**
     * initIntent runs first so that request exists before refresh or paging can fire a load.
     */
    override fun init(savedInstanceState: Bundle?) {
        initIntent()
        initTopBar()
        initPresenter()
        initRefresh()
        initRecycler()
    }

    /**
     * The balance and both requests are refreshed every time the screen comes back to the
     * foreground, not only on first entry.
     */
    override fun onResume() {
        super.onResume()
        inclu_recharge.refreshBalance()
        loadDeals()
    }

    private fun initRecycler() {
        recy_data.layoutManager = LinearLayoutManager(this)
        mHead = BradeLiaHeader(this)
        mAdapter = SecondHandBuyAdapter()
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val user = kotlin.runCatching { adapter.getItem(position) as BradeLiaDealUser }.getOrNull()
            when (view.id) {
                R.id.tv_to_go_buy -> {
                    showPayDialog(user)
                }
                R.id.iv_head, R.id.tv_nick -> {
                    DIntent.showUserToysStoreActivity(this, user?.user)
                }
            }
        }
        // Header and empty view are attached before bindToRecyclerView binds the adapter.
        mAdapter.setHeaderView(mHead)
        mAdapter.setEmptyView(DefaultEmptyView(this))
        // Paging uses recy_data, the same list the adapter binds to.
        mAdapter.setOnLoadMoreListener({ loadMoreDeals() }, recy_data)
        mAdapter.bindToRecyclerView(recy_data)
    }

    /**
     * Besides the base error handling, it stops the pull-to-refresh spinner and puts the load-more
     * footer into its failed state.
     */
    override fun showError(msg: String) {
        super.showError(msg)
        finishRefresh(swipe_refresh_layout)
        mAdapter.loadMoreFail()
    }


    /**
     * The extra true argument marks this as a further page rather than a fresh load.
     */
    private fun loadMoreDeals() {
        request?.let { mPresenter.requestDeals(it, true) }
    }

    /**
     * A reload issues two requests, one for the deals and one for the first page; both are skipped
     * while request is null.
     */
    private fun loadDeals() {
        request?.let {
            mPresenter.requestDeals(it)
            mPresenter.requestFirstPage(it)
        }
    }

    private fun initRefresh() {
        swipe_refresh_layout.setOnGachaRefreshListener { loadDeals() }
    }

    private fun initTopBar() {
        iv_back?.setOnClickListener {
            AppActivityManager.getAppManager().finishActivity()
        }
        inclu_recharge.refreshBalance()
        iv_tab_cabinet.setOnClickListener {
            DIntent.showEggCabinetActivity(this)
        }
    }

    private fun initIntent() {
        // Reads the request stored under the "data" extra.
        request = intent.getSerializableExtra("data") as BradeLiaBuyRequest
    }

    /**
     * The header and product update only when a product is present, so a response without one
     * keeps the previous header.
     */
    override fun onMachineDeal(dataBean: BradeLiaMachineDeal) {
        finishRefresh(swipe_refresh_layout)
        dataBean.product?.let {
            product = it
            mHead.bindProduct(it, dataBean.target_uri)
        }
    }

    @SuppressLint("CheckResult")
    override fun onDealsLoaded(mBradeLiaMachineDeal: BradeLiaMachineDeal, isLoadMore: Boolean) {
        finishRefresh(swipe_refresh_layout)
        if (isLoadMore) {
            if (mBradeLiaMachineDeal.users?.size ?: 0 > 0) {
                mAdapter.loadMoreComplete()
                mAdapter.addData(mBradeLiaMachineDeal.users!!)
            } else {
                mAdapter.loadMoreEnd()
            }

        } else {
            if ((mBradeLiaMachineDeal.users?.size ?: 0) <= 0) {
                if (firstLoad) {
                    // 首次进入即无数据时，延迟提示商品已售空
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                            .compose(RxHttpReponseCompat.normalTransformerBindLife(this))
                            .subscribe {
                                // Observable.timer emits 0L once, so this check passes for its
                                // single emission.
                                if ((it ?: 0L) == 0L) {
                                    ToastUtils.showShortToast("商品已售空，请重新选择")
                                }
                            }
                } else {
                    mAdapter.setNewData(mBradeLiaMachineDeal.users)
                }
            } else {
                mAdapter.setNewData(mBradeLiaMachineDeal.users)
            }
        }
        // Cleared after every response, load-more included.
        firstLoad = false
    }

    override fun onLoading(isLoading: Boolean) {
    }


    /**
     * Reloads before opening the result screen so the list is current on return.
     */
    override fun onEggDrawn(resBean: PlayEggResponseBean) {
        loadDeals()
        DIntent.showEggResultActivity(this, resBean)
    }


    /**
     * The dialog gets the current product and the tapped seller. A null pay type from the listener
     * starts no payment; otherwise the deal id and type go to the helper.
     */
    private fun showPayDialog(user: BradeLiaDealUser?) {
        val fragment = BradeLiaPayDialogFragment()
        fragment.setData(product, user)
        fragment.setPayListener(object : PayTradeListener {
            override fun onPayTrade(mBradeLiaTradeRequest: BradeLiaTradeRequest, payType: PayType?) {
                payType?.let {
                    MachineBuyPayHelper(PayResultCallback(this@PostSaleBuyActivity, mBradeLiaTradeRequest))
                            .pay(mBradeLiaTradeRequest.deal_id, it)
                }
            }
        })
        fragment.showDialogFragment(this)
    }

    /**
     * Bridges the pay helper back to this screen: confirming submits the trade through the
     * activity's presenter, and the activity itself serves as the ActivityHolder.
     */
    class PayResultCallback(private val activity: PostSaleBuyActivity, private val request: BradeLiaTradeRequest) : MachineBuyCallback {
        override fun onConfirm() {
            activity.mPresenter.submitTrade(request)
        }

        override fun getBaseActivity(): ActivityHolder {
            return activity
        }
    }
}
