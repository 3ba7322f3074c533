/*
 * Drives a purchase confirmation screen for one product of a machine. A sticky "Commit_shop_buy"
 * event supplies the detail, count and position; onBuyCommitData stores them, binds the product
 * views and starts coupon loading. A coupon result, whether the computed best coupon or the user's
 * pick from "select_coupon_result", sets couponId and re-runs querySettlement, whose response
 * fills in the payable price. A buy click checks the agreement and calls toBuyShop; success shows
 * a result dialog and failure goes to tipsPopCheck. The fields machineId, buyCount,
 * selectedProduct and couponId are shared by every step, so querySettlement and buying only work
 * after onBuyCommitData has set selectedProduct.
 */
package cc.topop.sellevan.ui.machinebuy.view

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.SelectCouponEvent
import cc.topop.sellevan.bean.local.ShopBuyCommitData
import cc.topop.sellevan.bean.local.enumtype.OqsCommonBtnType
import cc.topop.sellevan.bean.requestbean.SettlementRequest
import cc.topop.sellevan.bean.responsebean.CouponCondition
import cc.topop.sellevan.bean.responsebean.CouponValidList
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.bean.responsebean.SettlementResponse
import cc.topop.sellevan.bean.responsebean.TipsConfigsResponse
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.ActivityItemMachineBuyCommitBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.machinebuy.model.MachineDetailViewModel
import cc.topop.sellevan.ui.main.model.PayViewModel
import cc.topop.sellevan.ui.widget.BuyAgreementView
import cc.topop.sellevan.ui.yifan.view.NewYiFanBuyResultDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

/**
 * Each lifecycle override below forwards to QAPM tracing or monitoring calls around its super
 * call.
 */
@QAPMInstrumented
class MachineBuyCommitActivity(private val layoutId: Int = R.layout.activity_item_machine_buy_commit) :
    NewBaseVMActivity<MachineDetailViewModel, ActivityItemMachineBuyCommitBinding>() {


    /**
     * Returns the constructor argument, which defaults to activity_item_machine_buy_commit.
     */
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        setupListeners()
    }

    override fun registerObserver() {
        // The best coupon is chosen for the current buyCount. Either way querySettlement runs, so
        // a price is always requested. When no coupon fits, couponId keeps its previous value,
        // which is null on first load.
        mModel().shopBuyCouponRes.observe(this) { data: CouponValidList ->

            val khCoupon = data.getBestCoupon(buyCount)
            if (khCoupon == null) {
                //没有可用的优惠券
                mBinding().productInfo.tvSelectCoupon.text = "暂无可用"
            } else {
                //有可用的优惠券
                couponId = khCoupon?.id?.toLong()
            }
            querySettlement()
        }
        payViewModel!!.settlementRes.observe(this) { data: SettlementResponse? ->
            showSettlement(
                data!!
            )
        }
        // Picks the tip by selectedProduct.isNowProduct. This relies on bindProduct, which
        // requests the tips only after selectedProduct is set.
        payViewModel!!.tipConfigRes.observe(this) { data: TipsConfigsResponse ->
            mBinding().tvPayDesc.text =
                if (selectedProduct!!.isNowProduct) data.shopBuyTip else data.shopBuyReserveTip
            mBinding().tvPayDesc .movementMethod = LinkMovementMethod.getInstance()
        }
        // App config is requested here, and the payment-method list is built from its shopPayList
        // when the result arrives.
        globalViewModel.getAppConfig()
        globalViewModel.configRes.observe(this){
            mBinding().shopBuyPayList.setYiFanList(it.shopPayList)
        }

        payViewModel.buyFaileRes.observe(this) { data: String? ->
            tipsPopCheck(data!!)
        }
        // After a successful purchase the result dialog is shown, and dismissing it closes this
        // screen.
        payViewModel.yifanBuyRes.observe(this) { data: PlayEggResponseBean? ->
            val newYiFanBuyResultDialog = NewYiFanBuyResultDialog(this, data!!)
            newYiFanBuyResultDialog.showOqsPop(dismissCallback = {
                finish()
            })
        }
        // The key adds this class's simple name to "BUY_AGAIN", so only posts aimed at this screen
        // are received. The Boolean itself is ignored by onBuyAgain.
        LiveEventBus.get("BUY_AGAIN" + MachineBuyCommitActivity::class.java.simpleName, Boolean::class.java).observe(this@MachineBuyCommitActivity) { buyAgain ->

            onBuyAgain(buyAgain)
        }
    }


    /**
     * 数量，商品信息，提交购买
     */
    override fun titleInit() {
        // Observed as sticky so data posted before this activity existed is still delivered on
        // creation.
        LiveEventBus.get("Commit_shop_buy", ShopBuyCommitData::class.java).observeSticky(this) { data ->
            onBuyCommitData(data)

        }
    }


    private var detail: EggDetailResponseBean? = null
    private var machineId: Long = 0
    private var buyCount = 0
    /**
     * Set from detail.products at the posted position; it stays null until onBuyCommitData runs.
     */
    private var selectedProduct: EggDetailResponseBean.ProductsBean? = null
    /**
     * Null means no coupon; it is sent as-is to both the settlement query and the purchase.
     */
    private var couponId: Long? = null
    /**
     * Built directly with this activity rather than obtained through mModel().
     */
    private val payViewModel = PayViewModel(this)

    private fun setupListeners() {
        mBinding().productInfo.tvCouponLabel.setOnClickListener(::onCouponLabelClick)
        // The payload must be a SelectCouponEvent; any other type fails the cast.
        LiveEventBus.get<Any>("select_coupon_result").observe(this@MachineBuyCommitActivity) { data: Any? ->
            onCouponSelected(data as SelectCouponEvent)

        }
    }

    /**
     * Posts the coupon condition before opening the selection screen. The order total is buyCount
     * times price, e.g. 3 × 1500 = 4500, or 0 when no product is selected.
     */
    private fun onCouponLabelClick(v: View) {
        LiveEventBus.get<SelectCouponEvent>("select_coupon").post(
            SelectCouponEvent(
                "shop",
                null,
                CouponCondition(
                    detail?.machine?.allow_coupon_type?.isAllowUseCommonCoupon(),
                    buyCount * (selectedProduct?.price ?: 0),
                    machineId,
                    2
                )
            )
        )
        DIntent.showSelectCouponActivity(v.context)
    }

    private fun onCouponSelected(data: SelectCouponEvent) {
        val khCoupon = data.coupon
        // A null coupon means the user chose none, so the id is cleared and the label is
        // deselected. A chosen coupon's label text is set later by showSettlement from
        // couponDetail.
        if (khCoupon == null) {
            mBinding().productInfo.tvSelectCoupon.text = "不使用优惠券"
            mBinding().productInfo.tvSelectCoupon.isSelected = false
            couponId = null
        } else {
            couponId = khCoupon.id.toLong()
        }
        querySettlement()
    }

    private fun querySettlement() {
        // Request type 3 with count, coupon and product id; selectedProduct!! throws if this runs
        // before onBuyCommitData.
        payViewModel!!.queryBuySettlement(
            machineId,
            SettlementRequest(
                3, buyCount, couponId, selectedProduct!!.id.toLong(), null
            )
        )
    }

    private fun showSettlement(data: SettlementResponse) {
        // Hidden first so that a hint from an earlier settlement vanishes when the new response
        // has no couponDetail.
        mBinding().productInfo.tvMaxCoupon.gone()

        data.couponDetail?.let {
            // The deduction is computed against real_cost. The pair's first value becomes the
            // coupon label and its second the hint, which is shown only when non-blank.
            val pair =
                it.getDeductDesc(it.getDeductPrice(data.real_cost))
            mBinding().productInfo.tvMaxCoupon.text = pair.second
            mBinding().productInfo.tvMaxCoupon.visibleOrGone(!pair.second.isBlank())

            mBinding().productInfo.tvSelectCoupon.text = pair.first
            mBinding().productInfo.tvSelectCoupon.isSelected = true
        }

        val realCost = ConvertUtil.convertPrice(data.real_cost)
        mBinding().productInfo.tvNeedPayPrice.text = "¥$realCost"
    }


    /**
     * 绑定商品
     */
    private fun bindProduct() {
        selectedProduct?.let { product ->
            LoadImageUtils.loadImage(mBinding().ivCover, product.image)
            val nowPay = ConvertUtil.convertPrice(product.getPayMoney(buyCount))
            var yuShou = product.getFillingMoney(buyCount)
            // Status 0 shows the immediate price, 1 shows deposit plus final payment and hides all
            // coupon views, and 2 shows the reserve price. Any other status leaves the price view
            // unchanged.
            when (product.status) {
                0 -> mBinding().tvPriceDes.setPrice(nowPay)
                1 -> {
                    val presale = ConvertUtil.convertPrice(product.getPreOrderMoney(buyCount))
                    // A null final-payment amount is shown as 0.
                    val compens = ConvertUtil.convertPrice(yuShou ?: 0)
                    mBinding().tvPriceDes.setPreorderAndFinalPrice(presale, compens)
                     mBinding().productInfo.tvCouponLabel.gone()
                     mBinding().productInfo.tvSelectCoupon.gone()
                      mBinding().productInfo.ivGoSelectCoupon.gone()

                }
                2 -> mBinding().tvPriceDes.setReservePrice(nowPay)
            }
            mBinding().tvArrivalTime.text = product.predict_info

            mBinding().productInfo.tvName.text = product.name
            mBinding().productInfo.tvProductBuyNumber.text = buyCount.toString()

            // Both the final-payment label and its value appear only for pre-order products.
            mBinding().productInfo.tvFinalPayPriceLabel.visibleOrGone(product.isPreOrder())
            mBinding().productInfo.tvFinalPayPrice.visibleOrGone(product.isPreOrder())
            if (product.isPreOrder()) {
                 mBinding().productInfo.tvFinalPayPrice.text = "¥${ConvertUtil.convertPrice(yuShou ?: 0)}"
            }
            mBinding().resversTips.visibleOrGone(!product.isNowProduct)

            // The response reaches the tipConfigRes observer, which needs selectedProduct set just
            // above.
            payViewModel.getAppTipsConfigs()
            // The checkbox is restored from "machineAgree", which defaults to false and is saved
            // as true on a buy click made with it checked.
            val machineAgree = SPUtils.getInstance().getBoolean("machineAgree",false)
            mBinding().agreeView.setMachineText()
            mBinding().agreeView.setArgeement(machineAgree)
            mBinding().agreeView.lis = (object : BuyAgreementView.AgreementChangeLis {
                override fun onChange(value: Boolean) {
                    // setEnable follows the checkbox, while setEnabled(true) keeps the view
                    // enabled, so clicks still reach onBuyClick, which shows a toast when
                    // unchecked.
                    mBinding().oqsButtonView.setEnable(value)
                    mBinding().oqsButtonView.setEnabled(true)
                }
            })

            //预购和立即购买按钮颜色区分
            if (product.isNowProduct) {
                mBinding().oqsButtonView.setCommonBtnType(OqsCommonBtnType.TYPE_ORANGE)
            } else {
                mBinding().oqsButtonView.setCommonBtnType(OqsCommonBtnType.TYPE_PINK)
            }
            mBinding().oqsButtonView.setEnable(machineAgree)
            mBinding().oqsButtonView.setEnabled(true)
        }

    }

    private fun loadCoupons(item: EggDetailResponseBean) {
        // Coupons are fetched only when the machine allows them and the detail is not a pre-order.
        // Otherwise settlement is queried directly with the current couponId.
        if (item.machine?.isAllowUseCoupon == true && !item.isPreOrder()) {
            mModel().getShopBuyCoupon(
                machineId,
                selectedProduct!!.id,
                buyCount
            )
        } else {
            mBinding().productInfo.tvSelectCoupon.text = "该商品不可使用优惠券"
            querySettlement()
        }

        // The buy listener is attached only here, after state is populated, so the button does
        // nothing before data arrives.
        mBinding().oqsButtonView.setOnClickListener(::onBuyClick)

    }

    private fun onBuyClick(view: View) {
        if (!mBinding().agreeView.isAgreement()) {
            ToastUtils.showCenter(view.context, "请阅读并勾选底部协议")
            return
        }
        // Saved only after the check passes, so the agreement is remembered for the next visit.
        SPUtils.getInstance().putBoolean("machineAgree",true)
        resetPayWarning()
        // Nothing happens when no payment type is checked.
        mBinding().shopBuyPayList.checkedPayType?.let { payType ->
            payViewModel!!.toBuyShop(
                machineId,
                selectedProduct!!.id.toInt(),
                buyCount,
                couponId,
                payType
            )
        }
    }

    /**
     * Repeats the purchase with the current state but skips the agreement check.
     */
    private fun onBuyAgain(buyAgain: Boolean?) {
        mBinding().shopBuyPayList.checkedPayType?.let { payType ->
            payViewModel!!.toBuyShop(
                machineId,
                selectedProduct!!.id.toInt(),
                buyCount,
                couponId,
                payType
            )
        }
    }

    private fun onBuyCommitData(data: ShopBuyCommitData) {
        detail = data.detail
        buyCount = data.buyCount
        machineId = data.detail?.machine?.id ?: 0
        // detail and products must be non-null, and slectedPosi must be a valid index, or this
        // throws.
        selectedProduct = data.detail!!.products!![data.slectedPosi]
        // The title is "预售" for products that are not immediate, and "付款" otherwise.
        initTitle(title = if (selectedProduct != null && !selectedProduct!!.isNowProduct) "预售" else "付款")
        bindProduct()

        // Coupon loading comes after binding because it reads selectedProduct and may trigger
        // settlement.
        loadCoupons(data.detail!!)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        QAPMTraceEngine.startTracing(MachineBuyCommitActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }
    public override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(
            keyCode,
            MachineBuyCommitActivity::class.java.name
        )
        return super.onKeyDown(keyCode, event)
    }
    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(MachineBuyCommitActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }
    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(MachineBuyCommitActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }
    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance()
            .activityStarted(MachineBuyCommitActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }
    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance()
            .activityStopped(MachineBuyCommitActivity::class.java.name)
        super.onStop()
    }
}
