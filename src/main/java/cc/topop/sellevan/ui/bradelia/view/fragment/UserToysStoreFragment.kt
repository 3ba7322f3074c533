/*
 * Shows a three-column grid of a user's consignment products, loaded for targetId by the store
 * presenter. Tapping a swap product opens a swap dialog that reloads the list when it completes.
 * Tapping any other product records its price and cost and asks the buy presenter for a pre-check.
 * onPreCheck then runs the purchase-limit checks and the confirmation dialogs, and opens the pay
 * dialog. Paying through DirectBuyPresenter and PurchaseCallback leads to tradeBradeLia, and
 * onTradeSuccess shows the result and reloads. Fields such as selectedProduct, price, cost,
 * preCheckRes, payMessage and config carry state between these asynchronous steps.
 */
package cc.topop.sellevan.ui.bradelia.view.fragment

import cc.topop.sellevan.account.UserCache
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.local.type.CommonRecyItemType
import cc.topop.sellevan.bean.requestbean.BradeLiaTradeRequest
import cc.topop.sellevan.bean.responsebean.BradeLiaDealUser
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineDeal
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProduct
import cc.topop.sellevan.bean.responsebean.BradeLiaPreCheckRes
import cc.topop.sellevan.bean.responsebean.BradeLiaProduct
import cc.topop.sellevan.bean.responsebean.BradeliaConfigRes
import cc.topop.sellevan.bean.responsebean.MyBradeLiaToys
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.bean.responsebean.SwapMachineProduct
import cc.topop.sellevan.common.ext.viewExt.setLeftMarginCon
import cc.topop.sellevan.common.ext.viewExt.setRightMarginCon
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.DlgFragmentBuilder
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.data.http.getBradeLiaConfig
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.base.view.fragment.core.BaseRecyFragment
import cc.topop.sellevan.ui.buy.presenter.DirectBuyPresenter
import cc.topop.sellevan.ui.bradelia.BradeLiaSwapSelectProductDialogFragment
import cc.topop.sellevan.ui.bradelia.adapter.UserToysStoreAdapter
import cc.topop.sellevan.ui.bradelia.view.BradeLiaPayDialogFragment
import cc.topop.sellevan.ui.widget.AlertDialogFragment2
import cc.topop.sellevan.ui.yifan.view.NewYiFanBuyResultDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import cc.topop.sellevan.ui.bradelia.contract.BuyPresenter
import cc.topop.sellevan.ui.bradelia.contract.BuyView
import cc.topop.sellevan.ui.bradelia.contract.ToysStorePresenter
import cc.topop.sellevan.ui.bradelia.contract.ToysStoreView
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.ui.base.view.fragment.core.OnDialogCompleteOptionListener
import kotlinx.android.synthetic.main.layout_recy_common.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import cc.topop.sellevan.ui.bradelia.view.OnCommitListener
import cc.topop.sellevan.ui.bradelia.model.BuyModel
import cc.topop.sellevan.ui.bradelia.model.ToysStoreModel
import cc.topop.sellevan.ui.bradelia.presenter.BuyPresenterImpl
import cc.topop.sellevan.ui.bradelia.presenter.ToysStorePresenterImpl

/**
 * 选择商品
 * */
class UserToysStoreFragment : BaseRecyFragment(), ToysStoreView, BuyView {
    lateinit var mPresenter: ToysStorePresenter
    /**
     * Not private, because PurchaseCallback calls tradeBradeLia on it after payment succeeds.
     */
    lateinit var mBuyPresenter: BuyPresenter;
    /**
     * Passed to getUserToys on every load and to the swap dialog as the selected user id; it may
     * be null.
     */
    private var targetId: Long? = null

    /**
     * Only stores the id; the list is not reloaded until the next requestData call.
     */
    fun updateTargetId(id: Long?) {
        targetId = id
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_recy_common
    }

    override fun initContentView() {
        super.initContentView()
        // Both presenters must exist before requestData below, which dereferences mPresenter.
        mPresenter = ToysStorePresenterImpl(this, ToysStoreModel())
        mBuyPresenter = BuyPresenterImpl(this, BuyModel())
        refreshLayout2?.setLeftMarginCon(resources.getDimensionPixelSize(R.dimen.dp_10))
        refreshLayout2?.setRightMarginCon(resources.getDimensionPixelSize(R.dimen.dp_10))
        // The first load is not a load-more, so it also starts the config fetch.
        requestData(false)
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        val adapter = UserToysStoreAdapter()
        // Only BradeLiaProduct rows react to taps; rows of any other item type are ignored.
        adapter.setOnItemClickListener { adapter, view, position ->
            when (val item = adapter.getItem(position)) {
                is BradeLiaProduct -> {
                    onRecyItemClick(item)
                }
            }
        }
        return adapter
    }

    override val recyclerView2 get() = recycler_view

    override val refreshLayout2 get() = swipe_refresh_layout

    /**
     * Refreshes pass the raw product list; other loads pass the list built by
     * getBradeLiaToysList with the two status labels. Nothing is set if the adapter is not a
     * UserToysStoreAdapter.
     */
    override fun onToysLoaded(dataBean: MyBradeLiaToys, isLoadMore: Boolean) {
        val isRefresh = !isLoadMore
        // The cast is to a nullable type, so only a null adapter skips the update; any non-null
        // adapter goes on to build the list.
        if ((adapter as UserToysStoreAdapter?) != null) {
            val list = if (!isRefresh) {
                // The load-more path builds the list with the two status labels passed to
                // getBradeLiaToysList.
                dataBean.getBradeLiaToysList("正在寄售", "正在交换")
            } else {
                // A null product list becomes empty, so a refresh with no products clears the
                // grid.
                dataBean.products ?: listOf()
            }
            setListData(list, isRefresh)
        }

    }

    /**
     * 商品点击
     * */
    private fun onRecyItemClick(product: BradeLiaProduct?) {
        product?.let {
            // Stored for both branches; openPayDialog reads it later, after the pre-check and any
            // confirmation dialogs.
            selectedProduct = product
            if (it.isSwap()) {
                //swap
                val dialog = BradeLiaSwapSelectProductDialogFragment()
                    .withSwapProduct(
                        SwapMachineProduct(
                            it.product_id,
                            it.product_name,
                            it.source_type,
                            it.cabinet_id,
                            it.expires,
                            it.title,
                            it.image
                        )
                    )
                    .withSwapType(it.source_type ?: 1)
                    .withSelectedUserId(targetId)
                dialog.setOnDialogCompleteOptionListener(object : OnDialogCompleteOptionListener {
                    override fun onDialogComplete() {
                        TLog.d(
                            "mOnDialogCompleteOptionListener",
                            "mOnDialogCompleteOptionListener -> refresh"
                        )
                        // Reloads as a refresh, which also fetches the config again.
                        requestData(false)
                    }
                })
                dialog.showBottomDialogFragment(activity)
            } else {
                //buy
                price = it.price
                cost = it.cost
                // Pre-checks by the deal id of the tapped product, not by its product_id.
                mBuyPresenter.preCheck(it.id)
            }
        }
    }

    override fun onMachineDealList(dataBean: BradeLiaMachineDeal, isRefresh: Boolean) {

    }

    /**
     * Stays null until the config flow started in requestData delivers a value; while null,
     * purchases skip the limit checks.
     */
    private var config: BradeliaConfigRes? = null

    private var price = 0L
    private var cost = 0L

    override fun onMachineDeal(dataBean: BradeLiaMachineDeal) {

    }

    fun onUserRole(isBuyer: Boolean) {

    }

    /**
     * Checks run in order. A blacklisted user who is not whitelisted gets the risk warning and
     * nothing more. A whitelisted user goes straight to confirmPurchase. Otherwise the first
     * price_limit tier whose inclusive level range holds the user's level decides the result. If
     * no tier matches, the purchase goes ahead. The total limit is checked before the per-item
     * limit. Example: total_cost 800, price 300, total_limit 1000 gives 1100 > 1000, so the
     * total-limit dialog shows even if 300 is within per_limit.
     */
    private fun doCheckPurchaseLimits() {
        config?.let { config ->
            if (config.is_blacklist && !config.is_whitelist) {
                showRiskWarning()
            } else if (!config.is_whitelist) {
                val user = UserCache.currentUser()
                // With no cached user, the level is taken as 0.
                val currentLevel = user?.level ?: 0
                // find returns the first matching tier, so if tier ranges overlap, the earlier
                // entry in the list wins.
                val matchedLimit = config.price_limit.find {
                    currentLevel >= it.start_level && currentLevel <= it.end_level
                }
                // Only records whether a tier matched; a matched tier handles its own outcome
                // above, so confirmPurchase runs at most once.
                var needShow = false
                matchedLimit?.let { limit ->
                    needShow = true
                    val newTotal = config.total_cost + price
                    // Both comparisons are strict: reaching a limit exactly is allowed, and only
                    // going past it blocks the purchase.
                    val isExceedTotal = newTotal > limit.total_limit
                    val isExceedPer = price > limit.per_limit
                    if (isExceedTotal) {
                        showTotalLimitDialog(
                            ConvertUtil.convertPrice(limit.total_limit),
                            ConvertUtil.convertPrice(config.total_cost)
                        )
                    } else if (isExceedPer) {
                        showPerLimitDialog(
                            ConvertUtil.convertPrice(limit.per_limit)
                        )
                    } else {
                        confirmPurchase()
                    }
                }
                if (!needShow) {
                    confirmPurchase()
                }
            } else {
                confirmPurchase()
            }
        } ?: confirmPurchase()
    }

    /**
     * Only one warning is shown, chosen in order. The fee-deduction notice from the pre-check
     * comes first, then the high-price warning, then the price-versus-cost warning. Example: price
     * 600000 and cost 100000 shows only the high-price dialog, although price is also more than
     * twice cost. Every path reaches openPayDialog, either directly or when the user confirms.
     */
    private fun confirmPurchase() {
        if (preCheckRes?.is_need == true) {
            val points = preCheckRes!!.points
            val currentPoint = preCheckRes!!.current_point
            showFeeDeductionDialog(points, currentPoint)
        } else if (price > 50000 * 10) {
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
                        // The pay dialog is opened before the alert is dismissed.
                        openPayDialog()
                        alertDlg.dismissAllowingStateLoss()
                    }
                })
                .showDialogFragment(activity as BaseActivity)
        } else if (price > 2 * cost) {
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
                        openPayDialog()
                        alertDlg.dismissAllowingStateLoss()
                    }
                })
                .showDialogFragment(activity as BaseActivity)
        } else {
            openPayDialog()
        }
    }

    /**
     * Builds two texts that both highlight the points figure in red: the alert message, and
     * payMessage, which openPayDialog later passes to the pay dialog.
     */
    private fun showFeeDeductionDialog(points: Long, currentPoint: Long) {
        val message =
            "由于您近30天内寄售消费大幅高于普通消费，为保证平台交易公正及安全，本次购买需要额外扣除${points}个小饼干作为手续费。确认是否继续购买？"
        val centerMsg = GachaSpannableStringBuilder(message)
            .setSpan(ForegroundColorSpan(Color.parseColor("#FF5A5A")), points.toString(), false)
            .build()
        // Assigned only here, so the field keeps this text after this purchase.
        payMessage = GachaSpannableStringBuilder("本次购买需扣除小饼干${points}个，当前小饼干剩余${currentPoint}个")
            .setSpan(ForegroundColorSpan(Color.parseColor("#FF5A5A")), points.toString())
            .build()
        AlertDialogFragment2()
            .setCancelText("再想想")
            .setConfirmText("继续购买")
            .setTitleTxt("提示")
            .setCenterMsg(centerMsg)
            .setOnAlertBtnListener(object : DlgFragmentBuilder.OnAlertBtnClickListener {
                override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {
                    alertDlg.dismissAllowingStateLoss()
                }

                override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {
                    openPayDialog()
                    alertDlg.dismissAllowingStateLoss()
                }
            })
            .showDialogFragment(activity as BaseActivity)
    }

    /**
     * Information only: there is no cancel button and no listener, so the purchase stops here.
     */
    private fun showTotalLimitDialog(
        totalLimit: String,
        totalPurchased: String
    ) {
        AlertDialogFragment2()
            .setConfirmText("确定")
            .showCancelBtn(false)
            .setTitleTxt("提示")
            .setCenterMsg("您当前等级购买寄售商品累计金额不可超过￥$totalLimit，您目前已累计￥$totalPurchased，请提升等级获取更高额度。具体规则请查看寄售规则或联系客服咨询。")
            .showDialogFragment(activity as BaseActivity)
    }

    /**
     * Like the total-limit dialog, this ends the purchase, with no path to payment.
     */
    private fun showPerLimitDialog(perLimit: String) {
        AlertDialogFragment2()
            .setConfirmText("确定")
            .showCancelBtn(false)
            .setTitleTxt("提示")
            .setCenterMsg("您当前等级购买寄售商品最高单价不可超过￥$perLimit，请提升等级获取更高额度。具体规则请查看寄售规则或联系客服咨询。")
            .showDialogFragment(activity as BaseActivity)
    }

    /**
     * Shown to blacklisted users who are not whitelisted; the purchase stops here.
     */
    private fun showRiskWarning() {
        AlertDialogFragment2()
            .setConfirmText("确定")
            .showCancelBtn(false)
            .setTitleTxt("提示")
            .setCenterMsg("系统检测到您的操作存在风险，因此限制了您\n的部分功能，请您尽快联系客服解决问题，以\n                便给您造成不必要的损失。")
            .showDialogFragment(activity as BaseActivity)
    }

    /**
     * Empty until showFeeDeductionDialog builds the points message.
     */
    private var payMessage = SpannableStringBuilder()

    private var preCheckRes: BradeLiaPreCheckRes? = null
    /**
     * Buy-presenter callback: the result is stored before the limit checks, because
     * confirmPurchase reads it.
     */
    override fun onPreCheck(res: BradeLiaPreCheckRes) {
        preCheckRes = res
        doCheckPurchaseLimits()
    }

    private var selectedProduct: BradeLiaProduct? = null

    /**
     * Does nothing if no product has been tapped. Null product strings become empty strings, and
     * favorite is always 0. The deal fields come from the tapped product, so the request committed
     * from the dialog refers to that deal.
     */
    private fun openPayDialog() {
        selectedProduct?.let {
            BradeLiaPayDialogFragment()
                .bindData(
                    BradeLiaMachineProduct(
                        image = it.image ?: "",
                        product_name = it.product_name ?: "",
                        source_name = it.source_name ?: "",
                        favorite = 0
                    ),
                    BradeLiaDealUser(
                        expire_time = it.expires,
                        deal_id = it.id,
                        origin_state = it.origin_state,
                        price = it.price
                    ),
                    payMessage
                )
                .withCommitListener(object : OnCommitListener {
                    override fun onCommit(
                        mBradeLiaTradeRequest: BradeLiaTradeRequest,
                        type: PayType?
                    ) {
                        // A commit with no pay type is dropped without feedback.
                        if (type != null) {
                            // Each commit builds a new DirectBuyPresenter and a PurchaseCallback
                            // holding this request; a successful payment then calls tradeBradeLia
                            // with it.
                            DirectBuyPresenter(
                                PurchaseCallback(this@UserToysStoreFragment, mBradeLiaTradeRequest)
                            ).pay(mBradeLiaTradeRequest.deal_id, type)
                        }
                    }
                })
                .showDialogFragment(activity)
        }
    }

    /**
     * Shows the trade result and reloads the list only after that dialog is dismissed.
     */
    override fun onTradeSuccess(resBean: PlayEggResponseBean) {
        NewYiFanBuyResultDialog(requireContext(), resBean)
            .showOqsPop(dismissCallback = {
                requestData(false)
            })
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        // Adds a 6dp grid divider in the page background color; skipped if the fragment has no
        // context.
        context?.let { ctx ->
            recyclerView2?.addItemDecoration(
                GridItemDecoration.Builder(ctx)
                    .color(ctx.resources.getColor(R.color.oqs_page_bg_color))
                    .size(DensityUtil.dip2px(ctx, 6f))
                    .build()
            )
        }
        // Load-more is turned off in the refresh layout.
        refreshLayout2?.setEnableLoadMore(false)
    }

    /**
     * Every call reloads the toy list, but only refreshes fetch the config. The config request
     * comes from getBradeLiaConfig and is awaited on the IO dispatcher inside a lifecycleScope
     * coroutine. Its result replaces config when collected. A failure is only logged, so config
     * keeps its earlier value or stays null. The fetch runs in the background, so a product tapped
     * before it finishes is checked with the old config.
     */
    override fun requestData(isLoadMore: Boolean) {
        super.requestData(isLoadMore)
        mPresenter.getUserToys(isLoadMore, targetId)
        if (!isLoadMore) {
            val configFlow = flowOf(getBradeLiaConfig(lifecycleScope))
                .map { it.await() }
                .flowOn(Dispatchers.IO)
            lifecycleScope.launch {
                configFlow
                    .flowOn(Dispatchers.IO)
                    .onStart { TLog.e("OqsApiservice", "请求开始") }
                    .onCompletion { TLog.e("OqsApiservice", "请求结束") }
                    .flowOn(Dispatchers.Main)
                    .catch { e -> TLog.e("OqsApiservice", "请求异常+${e.message}") }
                    .collect { config = it }
            }
        }
    }

    /**
     * In the three-column grid, TYPE_ITEM_FIRST_TOP2, TYPE_ITEM_LAST_BOTTOM and type 102 rows span
     * the full width. TYPE_COMMON and TYPE_ITEM_EMPTY rows take one column. A null item type, or
     * any other type, also spans all 3 columns.
     */
    override fun getSpanSizeLookup(): BaseQuickAdapter.SpanSizeLookup {
        return object : BaseQuickAdapter.SpanSizeLookup {
            override fun getSpanSize(gridLayoutManager: GridLayoutManager, position: Int): Int {
                val itemViewType: Int? =
                    (adapter as UserToysStoreAdapter?)?.getItem(position)?.itemType
                val type = CommonRecyItemType
                return if (itemViewType != null && itemViewType == type.TYPE_ITEM_FIRST_TOP2 || itemViewType != null && itemViewType == type.TYPE_ITEM_LAST_BOTTOM || itemViewType != null && itemViewType == 102) {
                    3
                } else if (itemViewType != null && itemViewType == type.TYPE_COMMON) {
                    1
                } else if (itemViewType != null && itemViewType == type.TYPE_ITEM_EMPTY) {
                    1
                } else 3
            }
        }
    }

    override fun getLayoutManager(): GridLayoutManager {
        // The 3 spans here must match the full-width value of 3 returned by getSpanSizeLookup.
        return GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
    }

}
