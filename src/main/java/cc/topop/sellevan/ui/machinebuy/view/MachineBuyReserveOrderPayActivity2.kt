/*
 * Shows a payment page for one machine product and submits its order, with product status 0, 1 or
 * 2 picking purchase, preorder or presale as the inline comments mark them. init reads a
 * PayDataIntent from the "data" extra, and initViews then fills the count, coupon, price, product,
 * contract and button views and wires the commit button. couponId and deductAmount are shared
 * state: selectBestCoupon and onActivityResult write them, and updatePayPrice and every commit
 * path read them. Snap-up orders go to ReservePayPresenter; other orders go through
 * DirectBuyPresenter, whose onConfirmPay callback calls the machine presenter. The success
 * callback onPlayEggSuccess posts a PayResultEvent and shows a result dialog that closes the page.
 */
package cc.topop.sellevan.ui.machinebuy.view

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.FunctionCardKind
import cc.topop.sellevan.bean.local.enumtype.OqsCommonBtnType
import cc.topop.sellevan.bean.requestbean.DirectBuyCommitOrderRequestBean
import cc.topop.sellevan.bean.responsebean.CouponCondition
import cc.topop.sellevan.bean.responsebean.CouponResponseBean
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.LabelClickableSpan
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.TipsConfigsManager
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.common.utils.mta.MtaTargetType
import cc.topop.sellevan.bean.local.TrackData
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.buy.presenter.DirectBuyPresenter
import cc.topop.sellevan.ui.buy.presenter.ReservePayPresenter
import cc.topop.sellevan.ui.function.view.PurchasingRightsPayTipView
import cc.topop.sellevan.ui.mine.mecoupon.view.MeCouponSelectActivity
import cc.topop.sellevan.ui.widget.BottomNotificationType
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView
import cc.topop.sellevan.ui.widget.RoundImageView
import cc.topop.sellevan.ui.widget.SelectCheckView
import cc.topop.sellevan.ui.widget.pay.PaySelectViewCheckBox
import cc.topop.sellevan.ui.yifan.view.NewYiFanBuyResultDialog

import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

import cc.topop.sellevan.ui.base.view.BaseView

import directbuy.DirectBuyView

import cc.topop.sellevan.ui.machinebuy.contract.MachineBuyView

import cc.topop.sellevan.ui.machinebuy.model.MachineBuyModel

import cc.topop.sellevan.ui.machinebuy.contract.MachineBuyPresenter
import cc.topop.sellevan.ui.machinebuy.presenter.MachineBuyPresenterImpl

import order.ReservePayModel

import cc.topop.sellevan.account.UserManager

/**
 * Implements MachineBuyView, but only onPlayEggSuccess does any work; the other two view callbacks
 * are left empty.
 */
@QAPMInstrumented
class MachineBuyReserveOrderPayActivity2 : BaseActivity(), MachineBuyView {


    /**
     * Set only by readIntentData. It stays null when the extra is missing or of another type, and
     * readers then fall back to 0, false or hidden views.
     */
    private var payData: PayDataIntent? = null
    /**
     * Both presenters are created in init after initViews has run, so click listeners reach them
     * only when a click happens; before that they are null and the ?. calls do nothing.
     */
    private var machineBuyPresenter: MachineBuyPresenter? = null
    private var reservePresenter: ReservePayPresenter? = null
    /**
     * Coupon deduction in the same units as getPayPrice. It is 0 whenever no coupon is chosen or
     * coupons are not allowed.
     */
    private var deductAmount = 0L
    /**
     * Kept as Long but narrowed with toInt() in every order request and in the confirm callback.
     */
    private var couponId: Long? = null

    /**
     * Loads the rounded cover image, sets the arrival label and the name, and then refreshes the
     * price description. A null bean skips the image and the name, but the arrival label is still
     * set.
     */
    private fun bindProduct(bean: EggDetailResponseBean.ProductsBean?) {
        TLog.d("product_name----- ", bean.toString())
        bean?.let {
            it.image?.let { image ->
                findViewById<RoundImageView?>(R.id.iv_cover)?.let { imgView ->
                    LoadImageUtils.loadRoundImage(
                        imgView,
                        image,
                        R.dimen.dp_5
                    )
                }
            }
        }
        // True only when payData and its product exist and status is 0, so a missing product falls
        // into the predicted-arrival branch.
        val productStatus = payData?.let { it.product?.status == 0 } ?: false
        if (!productStatus) {

            findViewById<TextView?>(R.id.tv_arrival_time)?.visibility = View.VISIBLE
            // The label is made visible first and hidden again if mPredictInfo is null, so it
            // shows only when there is text for it.
            payData?.mPredictInfo?.let {
                findViewById<TextView?>(R.id.tv_arrival_time)?.text = it
            } ?: kotlin.run {
                findViewById<TextView>(R.id.tv_arrival_time)?.visibility = View.GONE
            }
        } else {
            findViewById<TextView?>(R.id.tv_arrival_time)?.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.tv_arrival_time)?.text = "现货"
        }
        TLog.d("product_name------》", bean.toString())
        // The name is set inside post, so it runs on the UI thread after the current message, once
        // the view is attached.
        findViewById<TextView?>(R.id.tv_name)?.post {
            bean?.name?.let {
                findViewById<TextView>(R.id.tv_name)?.text = it
            }
        }
        updatePriceDescription()
    }

    private fun updatePayPrice() {
        // The coupon deduction is applied to the full pay price for the selected count. For status
        // 0 or 2 this is getPayMoney, otherwise it is the preorder money. For example, a pay price
        // of 3000 with deductAmount 500 shows convertPrice(2500). The result is kept at 0 or
        // above.
        val finalPrice = (getPayPrice(payData?.selectCount ?: 0) - deductAmount).coerceAtLeast(0L)
        // The currency label string is put before the converted price; the same prefix is used for
        // the final-payment row and the coupon text.
        val mPriceText =
            resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(finalPrice)
        findViewById<TextView?>(R.id.tv_need_pay_price)?.text = mPriceText
    }

    /**
     * Picks one MachineBuyPriceView setter by status. Any other status, including a null product,
     * leaves the view unchanged. allPriceText is getPayPrice(1), the price for a count of 1, so
     * for status 1 it is the preorder money rather than the full price.
     */
    private fun updatePriceDescription() {
        val product = payData?.product
        val allPriceText = ConvertUtil.convertPrice(getPayPrice(1))
        // Holds the filling money for a count of 1. It is passed as the second price for status 1,
        // where a null product gives convertPrice(0).
        val preOrderPrice = product?.getFillingMoney(1)
        val type: Int
        when (product?.status) {
            0 -> {
                //? 购买
                findViewById<MachineBuyPriceView?>(R.id.tv_price_des)?.setPrice(allPriceText)
                type = BottomNotificationType.TYPE_MACHINE_BUY
            }
            1 -> {
                //? 预订单
                findViewById<MachineBuyPriceView?>(R.id.tv_price_des)?.setPreorderAndFinalPrice(
                    allPriceText,
                    ConvertUtil.convertPrice(preOrderPrice ?: 0)
                )
                type =
                    BottomNotificationType.TYPE_MACHINE_PREORDER
            }
            2 -> {
                //? 预售
                findViewById<MachineBuyPriceView?>(R.id.tv_price_des)?.setReservePrice(allPriceText)
                type =
                    BottomNotificationType.TYPE_MACHINE_RESERVATION
            }
        }
    }

    /**
     * Accepts the extra only if it is a PayDataIntent; any other type leaves payData unchanged.
     */
    private fun readIntentData() {
        val intentData = intent.getSerializableExtra("data")
        if (intentData is PayDataIntent) {
            this.payData = intentData
        }
    }

    override fun setLayout(): Int {
        return R.layout.activity_machine_reserve_buy_pay
    }

    /**
     * readIntentData must run before initTitle and initViews, because both read payData through
     * the views they set up.
     */
    override fun init(bundle: Bundle?) {

        readIntentData()
        initTitle()
        initViews()



        machineBuyPresenter = MachineBuyPresenterImpl(
            this,
            MachineBuyModel()
        )

        reservePresenter = ReservePayPresenter(
            this,
            ReservePayModel()
        )

        // The tip text is set first and then given LinkMovementMethod, which is needed for any
        // clickable spans in it to react to taps.
        findViewById<TextView?>(R.id.tv_pay_tip_msg)?.text =
            TipsConfigsManager.tipsResponse.getMachineBuyReserveTip(this)
        findViewById<TextView?>(R.id.tv_pay_tip_msg)?.apply {
            movementMethod = LinkMovementMethod.getInstance()
        }
        findViewById<TextView?>(R.id.tv_contract_des)?.apply {
            text = TipsConfigsManager.tipsResponse.getMachineShopReservePolicy()
        }

        // The mini-program entry is shown only when payData, its targetMiniUri and the view all
        // exist, and a tap opens that URI through WeChatUtils. Each of the three fallbacks hides
        // the view.
        payData?.let { data ->
            data.targetMiniUri?.let { targetMiniUri ->
                findViewById<View?>(R.id.include_machine_mini_pay)?.let { miniPayLayout ->
                    miniPayLayout.visibility = View.VISIBLE
                    miniPayLayout.setOnClickListener {
                        WeChatUtils.jumpMinProgrom(this@MachineBuyReserveOrderPayActivity2, targetMiniUri)
                    }
                } ?: kotlin.run {
                    findViewById<View?>(R.id.include_machine_mini_pay)?.visibility = View.GONE
                }

            } ?: kotlin.run {
                findViewById<View?>(R.id.include_machine_mini_pay)?.visibility = View.GONE
            }
        } ?: kotlin.run {
            findViewById<View?>(R.id.include_machine_mini_pay)?.visibility = View.GONE
        }
        // A purchasing count of 0, or a null payData, hides the tip. Otherwise it shows the total
        // and own counts, and a tap opens the buy-card detail page.
        val purchasingCount = payData?.purchasingCount ?: 0
        if (purchasingCount != 0) {
            findViewById<PurchasingRightsPayTipView?>(R.id.pay_purchasing_tip_view)?.visibility =
                View.VISIBLE
            findViewById<PurchasingRightsPayTipView?>(R.id.pay_purchasing_tip_view)?.setPurchasingProgress(
                payData?.purchasingCount ?: 0,
                payData?.myPurchasingCount ?: 0
            )
            findViewById<PurchasingRightsPayTipView?>(R.id.pay_purchasing_tip_view)?.setOnClickListener {
                DIntent.showFunctionCardDetailActivity(
                    this,
                    FunctionCardKind.Kind_Buy_Card
                )
            }
        } else {
            findViewById<PurchasingRightsPayTipView?>(R.id.pay_purchasing_tip_view)?.visibility =
                View.GONE
        }
    }


    /**
     * Order matters here: selectBestCoupon sets couponId and deductAmount before updatePayPrice
     * reads them, and bindProduct ends by calling updatePriceDescription.
     */
    private fun initViews() {
        val product = payData?.product
        val mBuyCount = payData?.selectCount
        findViewById<TextView>(R.id.tv_product_buy_number)!!.setText(mBuyCount?.toString())

        // False when payData or allowCouponType is null. Only then is the coupon-picker click left
        // unwired.
        val isAllowUseCoupon = payData?.allowCouponType?.let { couponType ->
            payData != null && couponType.isAllowUseCoupon()
        } ?: false
        if (isAllowUseCoupon) {
            findViewById<TextView>(R.id.tv_coupon_label)!!.setOnClickListener {
                val intent = Intent(this, MeCouponSelectActivity::class.java)
                // The condition sent to the picker carries the common-coupon flag, the full pay
                // price for the selected count, the machine id and the literal 2. For example, a
                // count of 3 with a per-item pay money of 1000 sends whatever getPayMoney(3)
                // returns.
                intent.putExtra(
                    MeCouponSelectActivity.keyCondition,
                    CouponCondition(
                        payData?.allowCouponType?.isAllowUseCommonCoupon(),
                        getPayPrice(payData?.selectCount ?: 0),
                        payData?.mMachineId,
                        2
                    )
                )
                // The chosen coupon comes back through onActivityResult under the same request
                // code.
                startActivityForResult(intent, MeCouponSelectActivity.requestCode)
            }
        }
        // selectBestCoupon returns the coupon and, as a side effect, stores its id and deduct
        // amount; only the deduct amount is passed on for the text.
        updateCouponText(selectBestCoupon()?.deduct)

        updatePayPrice()
        bindProduct(payData?.product)

        //? 没有绑定手机号
        run {
            // The bind-phone tip shows when the phone is unbound and the status is not 0, a null
            // product included. The commit button checks the same condition.
            if (!UserManager.isBindPhone() && payData?.product?.status != 0) {
                findViewById<ViewGroup?>(R.id.cl_bind_mobile_show_tip)?.visibility =
                    View.VISIBLE
                findViewById<ViewGroup?>(R.id.cl_bind_mobile_show_tip)?.setOnClickListener {
                    DIntent.openBindPhoneNumActivity(this, false)
                }
            } else {
                findViewById<ViewGroup?>(R.id.cl_bind_mobile_show_tip)?.visibility =
                    View.GONE
            }
        }
        // The contract box starts checked. Each click passes the negation of isSelected to flip
        // it, then enables the commit button only while the box is selected.
        findViewById<SelectCheckView?>(R.id.scv_contract_select)?.setChecked(true)

        findViewById<SelectCheckView?>(R.id.scv_contract_select)?.setOnClickListener {
            findViewById<SelectCheckView?>(R.id.scv_contract_select)?.setChecked(false == findViewById<SelectCheckView>(
                R.id.scv_contract_select
            )?.isSelected)

            findViewById<OqsCommonButtonRoundView>(R.id.oqs_commit_btn)!!
                .setEnable(
                    findViewById<SelectCheckView>(R.id.scv_contract_select)!!.isSelected
                )
        }

        // Makes the whole contract title a clickable span that opens the notice page through
        // RouterUtils, tinted with oqs_color_blue. LinkMovementMethod is set afterwards so the
        // span gets taps.
        findViewById<TextView?>(R.id.tv_contract)?.let { textview ->
            val contractName = "《预订条款》"
            val contractPackageSpannable = GachaSpannableStringBuilder(contractName)
                .setSpan(LabelClickableSpan {
                    RouterUtils.startActivity(
                        this,
                        "https://api.shop.example/v1/notice/261"
                    )
                }, contractName)
                .setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.oqs_color_blue)),
                    contractName
                )
                .build()
            textview.text = contractPackageSpannable
        }
        findViewById<TextView?>(R.id.tv_contract)?.movementMethod = LinkMovementMethod.getInstance()
        // Only status 1 shows the final-payment row. It shows the filling money for the selected
        // count, or a fixed placeholder text when that money is 0. Status 0 gives an orange button
        // and status 2 a pink one. Any other status hides the row and keeps the button's layout
        // defaults.
        when (payData?.product?.status) {
            1 -> {
                // The filling money is computed once here and then again below for the text; both
                // calls use the same selectCount, falling back to 0.
                val filling = payData?.product?.getFillingMoney(payData?.selectCount ?: 0) ?: 0
                if (filling == 0) {
                    findViewById<TextView?>(R.id.tv_final_pay_price_label)?.visibility =
                        View.VISIBLE
                    findViewById<TextView?>(R.id.tv_final_pay_price)?.visibility = View.VISIBLE
                    findViewById<TextView?>(R.id.tv_final_pay_price)?.text = "待定"

                } else {
                    findViewById<TextView?>(R.id.tv_final_pay_price_label)?.visibility =
                        View.VISIBLE
                    findViewById<TextView?>(R.id.tv_final_pay_price)?.visibility = View.VISIBLE
                    val fillingMoney =
                        resources.getString(R.string.gacha_money_label) + (ConvertUtil.convertPrice(
                            payData?.product?.getFillingMoney(
                                payData?.selectCount ?: 0
                            ) ?: 0
                        ))
                    findViewById<TextView?>(R.id.tv_final_pay_price)?.text = fillingMoney
                }

                findViewById<OqsCommonButtonRoundView>(R.id.oqs_commit_btn)!!.setText("确认付款")
                findViewById<OqsCommonButtonRoundView>(R.id.oqs_commit_btn)!!
                    .setCommonBtnType(OqsCommonBtnType.TYPE_PINK)
            }
            else -> {
                val isNewMan = payData?.product?.status == 0
                if (isNewMan) {
                    findViewById<OqsCommonButtonRoundView>(R.id.oqs_commit_btn)!!.setText("确认付款")
                    findViewById<OqsCommonButtonRoundView>(R.id.oqs_commit_btn)!!
                        .setCommonBtnType(OqsCommonBtnType.TYPE_ORANGE)
                } else {
                    val isPreSale = payData?.product?.status == 2
                    if (isPreSale) {
                        findViewById<OqsCommonButtonRoundView>(R.id.oqs_commit_btn)!!.setText("确认付款")
                        findViewById<OqsCommonButtonRoundView>(R.id.oqs_commit_btn)!!
                            .setCommonBtnType(OqsCommonBtnType.TYPE_PINK)
                    }
                }
                findViewById<TextView?>(R.id.tv_final_pay_price_label)?.visibility = View.GONE
                findViewById<TextView?>(R.id.tv_final_pay_price)?.visibility = View.GONE
            }
        }


        // A fresh presenter or callback is used on each click. The values sent are read at click
        // time, so a coupon chosen later is included.
        findViewById<OqsCommonButtonRoundView?>(R.id.oqs_commit_btn)?.setOnClickListener {
            // isNewMan holds the bind-phone flag here. An unbound user with a status other than 0
            // gets a toast and no request.
            val isNewMan = UserManager.isBindPhone()
            if (!isNewMan && payData?.product?.status != 0) {
                ToastUtils.showShortToast("购买预订商品请先绑定手机号")
                return@setOnClickListener
            }

            // Snap-up orders go straight to commitSnapupOrder with the pay type picked on the
            // page. Other orders go to DirectBuyPresenter.commitOrder, which reports back through
            // MachineBuyPayCallback.
            if (payData?.isSnapup == true) {
                reservePresenter?.commitSnapupOrder(
                    payData?.mMachineId ?: 0,
                    DirectBuyCommitOrderRequestBean(
                        payData?.selectCount ?: 0,
                        payData?.product?.id ?: 0,
                        couponId?.toInt()
                    ),
                    findViewById<PaySelectViewCheckBox>(R.id.pvcb_select_pay)!!.getSelectPayType()
                )
            } else {
                val callback = MachineBuyPayCallback(this)
                DirectBuyPresenter(callback)
                    .commitOrder(
                        payData?.mMachineId ?: 0,
                        DirectBuyCommitOrderRequestBean(
                            payData?.selectCount ?: 0,
                            payData?.product?.id ?: 0,
                            couponId?.toInt()
                        ),
                        findViewById<PaySelectViewCheckBox>(R.id.pvcb_select_pay)!!.getSelectPayType()
                    )
            }
        }
        // Pay channels are passed on only when the list is non-empty; otherwise
        // PaySelectViewCheckBox keeps its own setup.
        payData?.let {
            val channels = it.support_pay_channels
            if (!channels.isNullOrEmpty()) {
                findViewById<PaySelectViewCheckBox?>(R.id.pvcb_select_pay)?.setPayType(channels)
            }
        }

    }


    /**
     * A nested class rather than an inner one, so it holds the activity explicitly. Being nested
     * in the same class, it can still read the activity's private fields.
     */
    class MachineBuyPayCallback(private val activity: MachineBuyReserveOrderPayActivity2) :
        DirectBuyView {
        /**
         * Sends the same machine id, count, product id and coupon id as the commit request to
         * buyMachineProduct. If the presenter is null, nothing happens.
         */
        override fun onConfirmPay() {
            activity.machineBuyPresenter?.let {
                it.buyMachineProduct(
                    activity.payData?.mMachineId ?: 0,
                    activity.payData?.selectCount ?: 0,
                    activity.payData?.product?.id ?: 0,
                    activity.couponId?.toInt()
                )
            }
        }

        /**
         * The activity is returned as the BaseView host for the presenter.
         */
        override fun getHostView(): BaseView? {
            return activity
        }

    }


    /**
     * 获取合适的优惠券
     */
    fun selectBestCoupon(): CouponResponseBean.CouponsBean? {
        // When coupons are allowed, returns couponValidList.bestCoupon and stores its id and
        // deduct amount, or null and 0 if there is no best coupon. Otherwise it clears both fields
        // and returns null.
        val allowCouponType = payData?.allowCouponType
        if (payData != null && allowCouponType != null && allowCouponType.isAllowUseCoupon()) {
            return payData?.couponValidList?.bestCoupon.also {
                couponId = it?.id?.toLong()
                deductAmount = it?.deduct ?: 0
            }
        } else {
            couponId = null
            deductAmount = 0
        }
        return null
    }

    /**
     * 获取支付价格 ， 当是购买或者 预售 显示订单价格， 当是预订的时候 显示预付订金
     */
    fun getPayPrice(mBuyCount: Int): Int {
        // Status 0 or 2 uses getPayMoney; the smart cast holds because a status equal to 0 or 2
        // means the product is non-null. Status 1, any other status and a null product use
        // getPreOrderMoney or 0.
        val product = payData?.product
        return if (product?.status == 0 || product?.status == 2) {
            product.getPayMoney(mBuyCount)
        } else {
            product?.getPreOrderMoney(mBuyCount) ?: 0
        }
    }

    /**
     * Only the coupon picker's request with RESULT_OK is handled, so a cancel keeps the previous
     * coupon. A result that is not a CouponsBean clears the coupon, and the coupon text, pay price
     * and description are then refreshed in that order.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (MeCouponSelectActivity.requestCode == requestCode) {
            if (resultCode == RESULT_OK) {
                val selectCoupon =
                    data?.getSerializableExtra(MeCouponSelectActivity.keyResult)
                if (selectCoupon is CouponResponseBean.CouponsBean) {
                    couponId = selectCoupon.id.toLong()
                    deductAmount = selectCoupon.deduct ?: 0
                } else {
                    couponId = null
                    deductAmount = 0
                }
                updateCouponText((selectCoupon as? CouponResponseBean.CouponsBean)?.deduct)
                updatePayPrice()
                updatePriceDescription()
            }

        }
    }

    /**
     * The back area closes the page through AppActivityManager. The coupon label, the
     * selected-coupon text and the arrow are hidden here, and initViews leaves them hidden.
     */
    fun initTitle() {
        findViewById<ConstraintLayout>(R.id.con_back)!!.setOnClickListener {
            AppActivityManager.getAppManager().finishActivity()
        }
        findViewById<TextView>(R.id.tv_title)!!.text = "预售"
        findViewById<TextView>(R.id.tv_coupon_label)!!.gone()
        findViewById<TextView>(R.id.tv_select_coupon)!!.gone()
        findViewById<ImageView>(R.id.iv_go_select_coupon)!!.gone()

    }

    /**
     * Required by MachineBuyView; this page does nothing with egg detail data.
     */
    override fun onEggDetailLoaded(eggDetailBean: EggDetailResponseBean) {
    }

    /**
     * 更新优惠券 显示文字
     */
    protected fun updateCouponText(deductnum: Long?) {
        // A non-null deduct shows the minus sign, the currency label and the amount. With no
        // deduct, exclusive-coupon products and empty coupon lists show the no-coupon text, and
        // otherwise a prompt to pick one. Products that do not allow coupons get a fixed text.
        val allowCouponType = payData?.allowCouponType
        if (payData != null && allowCouponType != null && allowCouponType.isAllowUseCoupon()) {
            if (deductnum != null) {
                val deductText =
                    "- " + resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(
                        deductnum
                    )
                findViewById<TextView?>(R.id.tv_select_coupon)?.text = deductText
            } else {
                // This check comes before the empty-list check, so an exclusive-coupon product
                // shows the no-coupon text even if it has valid coupons.
                if (payData?.allowCouponType?.isExclusiveCoupon() == true) {
                    findViewById<TextView?>(R.id.tv_select_coupon)?.text =
                        resources.getString(R.string.no_coupon_to_use)
                }
                else if (payData?.couponValidList?.getCoupons().isNullOrEmpty()) {
                    findViewById<TextView?>(R.id.tv_select_coupon)?.text =
                        resources.getString(R.string.no_coupon_to_use)
                } else {
                    findViewById<TextView?>(R.id.tv_select_coupon)?.text =
                        resources.getString(R.string.please_select_coupon)
                }
            }
        } else {
            findViewById<TextView?>(R.id.tv_select_coupon)?.text =
                "该商品不可使用优惠券"
        }
    }

    override fun onPlayEggSuccess(responseBean: PlayEggResponseBean) {
        // 切记不能因为统计的数据问题导致功能不能使用
        try {
            // If product or its price is null, the !! throws. The catch swallows it, so the event
            // post and the result dialog below still run.
            val mBuyCount: Int = payData?.selectCount ?: 0
            val product: EggDetailResponseBean.ProductsBean? = payData?.product
            UMengStatistics.instance.eventProductBuy(
                this, mBuyCount, product?.price!!, MtaTargetType.PAGE_DIRECT_BUY
            )
            UMengStatistics.instance.eventDefault(this, TrackData.Shop.buyTheGacha)

        }catch (t: Throwable) {

        }
        // The event carries the machine id, which is null when payData is null.
        RxBus.getDefault()?.post(PayResultEvent(payData?.mMachineId))
        // The activity finishes only when the result dialog is dismissed, not when it is shown.
        NewYiFanBuyResultDialog(this, responseBean)
            .showOqsPop(dismissCallback = {
                this@MachineBuyReserveOrderPayActivity2.finish()
            })
    }

    /**
     * Required by MachineBuyView; machine list results are not used on this page.
     */
    override fun onMachineListResult(entireMachineBean: LocalMachineList, eatInData: Boolean) {
    }
}
