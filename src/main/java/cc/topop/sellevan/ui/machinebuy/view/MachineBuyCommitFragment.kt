/*
 * A checkout screen for buying a machine product. It reads a PayDataIntent from its "data"
 * argument and copies it into fields through initArguments, then fills the product, price, coupon
 * and payment views. The coupon state (couponId, deductPrice, deductText) is set by
 * applyBestCoupon during setup, or by onActivityResult when the coupon picker returns;
 * updateCouponLabel and updatePayPrice then redraw from that state. The buy button runs its checks
 * in a fixed order, then commits either a snap-up order through mSnapPresenter or a direct order
 * whose pay-success callback calls mPresenter.buyProduct. onBuySuccess shows the result dialog and
 * finishes the host activity when it is dismissed.
 */
package cc.topop.sellevan.ui.machinebuy.view

import android.app.Activity
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.AllowCouponType
import cc.topop.sellevan.bean.local.enumtype.OqsCommonBtnType
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.requestbean.DirectBuyCommitOrderRequestBean
import cc.topop.sellevan.bean.responsebean.CouponCondition
import cc.topop.sellevan.bean.responsebean.CouponResponseBean
import cc.topop.sellevan.bean.responsebean.CouponValidList
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean.ProductsBean
import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.TipsConfigsManager
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.common.utils.mta.MtaTargetType
import cc.topop.sellevan.bean.local.TrackData
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.base.view.fragment.core.BaseFragment
import cc.topop.sellevan.ui.buy.presenter.DirectBuyPresenter
import cc.topop.sellevan.ui.buy.presenter.ReservePayPresenter
import cc.topop.sellevan.ui.mine.mecoupon.view.MeCouponSelectActivity
import cc.topop.sellevan.ui.widget.BottomNotificationType
import cc.topop.sellevan.ui.widget.BuyAgreementView
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView
import cc.topop.sellevan.ui.widget.RoundImageView
import cc.topop.sellevan.ui.widget.pay.PaySelectViewCheckBox
import cc.topop.sellevan.ui.yifan.view.NewYiFanBuyResultDialog
import cc.topop.sellevan.ui.machinebuy.contract.MachineBuyPresenter
import cc.topop.sellevan.ui.machinebuy.contract.MachineBuyView
import cc.topop.sellevan.ui.machinebuy.model.MachineBuyModel
import cc.topop.sellevan.ui.machinebuy.presenter.MachineBuyPresenterImpl
import cc.topop.sellevan.ui.base.view.BaseView
import order.BuyCallback
import order.SnapPresenter
import order.ReservePayModel
import cc.topop.sellevan.account.UserManager

/**
 * Open so subclasses can override initArguments and updateCouponLabel. initView relies on those
 * overrides still filling the fields it reads.
 */
open class MachineBuyCommitFragment : BaseFragment(), MachineBuyView {

    /**
     * Created in initView. The direct-buy callback uses it after payment succeeds, so it must not
     * be touched before initView runs.
     */
    lateinit var mPresenter: MachineBuyPresenter
    /**
     * Only used when snapUp is true. It then takes the place of the DirectBuyPresenter path.
     */
    lateinit var mSnapPresenter: SnapPresenter
    /**
     * Source of the automatically applied best coupon. updateCouponLabel also checks it to decide
     * between the "please select" prompt and the no-coupon text.
     */
    private var couponValidList: CouponValidList? = null
    /**
     * Null means no coupon is applied. It is converted with toInt when placed in the order request
     * and in the buyProduct call.
     */
    protected var couponId: Long? = null
    protected var product: ProductsBean? = null
    /**
     * Amount the chosen coupon takes off calcPayMoney(count), in the same units. It stays 0 when
     * no coupon applies and is reset by the else branch of applyBestCoupon.
     */
    private var deductPrice: Long = 0
    /**
     * Quantity bought, taken from payData.selectCount. It defaults to 0 when payData is missing.
     */
    protected var count: Int = 0
    protected var machineId: Long = 0
    /**
     * Shown in the arrival-time label for products whose status is not 0. When it is null the
     * label is hidden.
     */
    private var predictInfo: String? = null
    /**
     * Chooses the order path in the buy button handler: snap-up order when true, direct order
     * otherwise.
     */
    private var snapUp = false
    private var supportPayChannels: List<String>? = null
    /**
     * Set from the fragment arguments at the start of initView, before initArguments reads it.
     */
    private var payData: PayDataIntent? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_machine_buy_commit
    }

    /**
     * Loads the cover from the parameter, but the stock/arrival branch tests this.product.status.
     * A status of 0 shows a fixed in-stock label; any other status shows predictInfo, or hides the
     * label when predictInfo is null. It finishes by refreshing the unit price text.
     */
    private fun bindProduct(product: ProductsBean?) {
        product?.image?.let {
            requireView().findViewById<RoundImageView>(R.id.iv_cover)?.let { view -> LoadImageUtils.loadRoundImage(view, it) }
        }
        if (this.product?.status == 0) {
            requireView().findViewById<TextView>(R.id.tv_arrival_time)?.let {
                it.visibility = View.VISIBLE
                it.text = "现货"
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_arrival_time)?.let {
                it.visibility = View.VISIBLE
                if (predictInfo != null) {
                    it.text = predictInfo
                } else {
                    it.visibility = View.GONE
                }
            }
        }
        product?.name?.let {
            requireView().findViewById<TextView>(R.id.tv_name)?.text = it
        }
        updatePriceText()
    }

    /**
     * The amount still due is calcPayMoney(count) minus deductPrice. The gray-status flag is true
     * only while that difference is positive, and the displayed amount is clamped at zero. For
     * example, 5000 due minus a 6000 deduction shows 0 and passes false.
     */
    private fun updatePayPrice() {
        requireView().findViewById<PaySelectViewCheckBox>(R.id.pvcb_select_pay)!!
            .setGrayStatus((calcPayMoney(count) - deductPrice) > 0)

        (resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice((calcPayMoney(count) - deductPrice).coerceAtLeast(0L))).let {
            requireView().findViewById<TextView>(R.id.tv_need_pay_price)?.text = it
        }
    }

    /**
     * Uses the price of a single unit, calcPayMoney(1), regardless of count. Status 1 also shows
     * the filling money for one unit, with 0 when it is missing. Any status other than 0, 1 or 2
     * leaves the price view unchanged.
     */
    private fun updatePriceText() {
        val price = ConvertUtil.convertPrice(calcPayMoney(1).toLong())
        when (product?.status) {
            0 -> {
                BottomNotificationType.TYPE_MACHINE_BUY
                requireView().findViewById<MachineBuyPriceView>(R.id.tv_price_des)
                    ?.setPrice(price)
            }
            1 -> {
                requireView().findViewById<MachineBuyPriceView>(R.id.tv_price_des)
                    ?.setPreorderAndFinalPrice(
                        price,
                        ConvertUtil.convertPrice(product?.getFillingMoney(1)?.toLong() ?: 0)
                    )
                BottomNotificationType.TYPE_MACHINE_PREORDER
            }
            2 -> {
                requireView().findViewById<MachineBuyPriceView>(R.id.tv_price_des)
                    ?.setReservePrice(price)
                BottomNotificationType.TYPE_MACHINE_RESERVATION
            }
        }
    }

    override fun onMachineList(responseBean: LocalMachineList, isSnapUp: Boolean) {
    }

    override fun onLocalMachineList(localMachineList: LocalMachineList) {
        super.onLocalMachineList(localMachineList)
    }

    override fun onEggDetail(responseBean: EggDetailResponseBean) {

    }


    override fun initView() {
        (arguments?.getSerializable("data") as? PayDataIntent)?.let { it ->
            payData = it
        }
        // Stores the setup instructions for the agreement view.
        requireView().findViewById<BuyAgreementView>(R.id.agreeView)!!.setMachineText();

        // The agreement choice persists under "machineAgree", and it is written true only after a
        // buy click passes every check. setEnable styles the button from that choice, while
        // setEnabled(true) keeps it clickable so the click handler can warn when the agreement is
        // unchecked.
        val agree = SPUtils.getInstance().getBoolean("machineAgree", false)
        requireView().findViewById<OqsCommonButtonRoundView>(R.id.oqs_button_view)!!
            .setEnable(agree)
        requireView().findViewById<BuyAgreementView>(R.id.agreeView)!!.setArgeement(agree)
        requireView().findViewById<OqsCommonButtonRoundView>(R.id.oqs_button_view)!!.setEnabled(true)

        // Must run before anything below, because product, count, machineId, couponValidList and
        // allowCouponType are all read from the fields it fills.
        initArguments()
        mPresenter = MachineBuyPresenterImpl(this, MachineBuyModel())
        mSnapPresenter = ReservePayPresenter(this, ReservePayModel())

        // The tip text depends on isNowProduct, so a null product falls into the reserve-tip
        // branch. LinkMovementMethod makes any links inside the tip text clickable.
        context?.let { c ->
            if (product?.isNowProduct == true){
                requireView().findViewById<TextView>(R.id.tv_pay_desc)?.text =
                    TipsConfigsManager.tipsResponse.getMachineTip(c)
            }else{
                requireView().findViewById<TextView>(R.id.tv_pay_desc)?.text =
                    TipsConfigsManager.tipsResponse.getMachineBuyReserveTip(c)
            }
            requireView().findViewById<TextView>(R.id.tv_pay_desc)?.movementMethod =
                LinkMovementMethod.getInstance()
        }
        // The coupon picker is attached only when coupons are allowed. The condition sent to it
        // carries the common-coupon flag, the current pay money for count units and the machine
        // id. The chosen coupon comes back through onActivityResult under the same request code.
        if (allowCouponType.isAllowUseCoupon()) {
            requireView().findViewById<TextView>(R.id.tv_coupon_label)?.setOnClickListener {
                var intent = Intent(requireContext(), MeCouponSelectActivity::class.java)
                intent.putExtra(
                    MeCouponSelectActivity.keyCondition, CouponCondition(
                        allowCouponType.isAllowUseCommonCoupon(),
                        calcPayMoney(count),
                        machineId, 2
                    )
                )
                // Uses startActivityForResult so the selection returns to this fragment's
                // onActivityResult instead of the host activity.
                startActivityForResult(intent, MeCouponSelectActivity.requestCode)
            }
        }
        requireView().findViewById<TextView>(R.id.tv_name)?.text = product?.name
        requireView().findViewById<TextView>(R.id.tv_product_buy_number)?.text =
            count.toString()
        // Order matters: applyBestCoupon sets deductPrice and deductText before updateCouponLabel
        // and updatePayPrice read them. bindProduct then draws the unit price.
        applyBestCoupon()
        updateCouponLabel(deductPrice)
        updatePayPrice()
        bindProduct(product)
        // For pre-orders, a filling money of 0 for count units is shown as a pending text instead
        // of an amount. Any other value is formatted with the currency label.
        if (product?.isPreOrder() == true) {
            val money = product?.getFillingMoney(count) ?: 0
            if (money == 0) {
                requireView().findViewById<TextView>(R.id.tv_final_pay_price_label)
                    ?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_final_pay_price)?.visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_final_pay_price)?.text = "待定"
            } else {
                requireView().findViewById<TextView>(R.id.tv_final_pay_price_label)
                    ?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_final_pay_price)?.visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_final_pay_price)?.text =
                    resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(money.toLong())
            }
        }

        // These flags use == comparisons against false and true. With a null product, every
        // isPreOrder test here passes false, so both the coupon row and the final-price row
        // receive false.
        requireView().findViewById<TextView>(R.id.tv_coupon_label)!!.visibleOrGone(product?.isPreOrder() == false)
        requireView().findViewById<TextView>(R.id.tv_select_coupon)!!.visibleOrGone(product?.isPreOrder() == false)
        requireView().findViewById<ImageView>(R.id.iv_go_select_coupon)!!.visibleOrGone(product?.isPreOrder() == false)
        requireView().findViewById<TextView>(R.id.resversTips)!!.visibleOrGone(product?.isNowProduct == false)

        // Applies the same isPreOrder condition as the block above, so the final-price visibility
        // set there is simply confirmed here.
        requireView().findViewById<TextView>(R.id.tv_final_pay_price_label)!!.visibleOrGone(product?.isPreOrder() == true)
        requireView().findViewById<TextView>(R.id.tv_final_pay_price)!!.visibleOrGone(product?.isPreOrder() == true)

        // Each check exits early with a toast. The order is: agreement ticked, then phone bound
        // (required only when status is not 0, which includes a null product), then WeChat
        // installed when WeChat pay is selected.
        requireView().findViewById<OqsCommonButtonRoundView>(R.id.oqs_button_view)
            ?.setOnClickListener { view ->
                if (!requireView().findViewById<BuyAgreementView>(R.id.agreeView)!!
                        .isAgreement()
                ) {
                    ToastUtils.showCenter(view.context, "请阅读并勾选底部协议")
                    return@setOnClickListener
                }
                if (!UserManager.isBindPhone()) {
                    if (product?.status != 0) {
                        ToastUtils.showShortToast("购买预订商品请先绑定手机号")
                        return@setOnClickListener
                    }
                }
                if (requireView().findViewById<PaySelectViewCheckBox>(R.id.pvcb_select_pay)
                        ?.getSelectPayType() == PayType.Wechat && !WeChatUtils.isWeChatAppInstalled(
                        context
                    )
                ) {
                    ToastUtils.showCenter(requireContext(), "请先安装微信！")
                    return@setOnClickListener
                }

                // Persisting here means the agreement box starts ticked on the next visit, but
                // only after a click that passed every check.
                SPUtils.getInstance().putBoolean("machineAgree", true)
                // Both order paths send the same request of count, product id (0 when the product
                // is null) and coupon id, plus the pay type currently selected.
                if (snapUp) {
                    mSnapPresenter.commitSnapUpOrder(
                        machineId,
                        DirectBuyCommitOrderRequestBean(
                            count,
                            product?.id ?: 0,
                            couponId?.toInt()
                        ),
                        requireView().findViewById<PaySelectViewCheckBox>(R.id.pvcb_select_pay)
                            ?.getSelectPayType()
                    )
                } else {
                    // A new DirectBuyPresenter is built on every click. Its callback reads the
                    // fragment's current fields when payment succeeds, so coupon changes made
                    // after the click are picked up.
                    DirectBuyPresenter(object : BuyCallback {
                        override fun onPaySuccess() {
                            this@MachineBuyCommitFragment.mPresenter.buyProduct(
                                this@MachineBuyCommitFragment.machineId,
                                this@MachineBuyCommitFragment.count,
                                this@MachineBuyCommitFragment.product?.id ?: 0,
                                couponId?.toInt()
                            )
                        }

                        // Hands this fragment to the presenter as the view it reports to.
                        override fun getMvpView(): BaseView {
                            return this@MachineBuyCommitFragment
                        }

                    }).commitOrder(
                        machineId,
                        DirectBuyCommitOrderRequestBean(
                            count,
                            product?.id ?: 0,
                            couponId?.toInt()
                        ),
                        requireView().findViewById<PaySelectViewCheckBox>(R.id.pvcb_select_pay)
                            ?.getSelectPayType()
                    )
                }
            }
        // Uses the same rule as the click check: the bind-phone hint appears only for an unbound
        // user buying a product whose status is not 0. Tapping it opens the binding screen.
        val clBindMobileShowTip =
            requireView().findViewById<ConstraintLayout>(R.id.cl_bind_mobile_show_tip)
        if (!UserManager.isBindPhone() && (product?.status != 0)) {
            clBindMobileShowTip?.visibility = View.VISIBLE
            clBindMobileShowTip?.setOnClickListener {
                DIntent.openBindPhoneNumActivity(context, false)
            }
        } else {
            clBindMobileShowTip?.visibility = View.GONE
        }

        // Copied into a local val so the click lambda captures a non-null value. The mini-program
        // entry is shown only when payData carries a target.
        val targetMiniUri = payData?.targetMiniUri
        if (targetMiniUri != null) {
            requireView().findViewById<View>(R.id.include_machine_mini_pay)!!.visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.include_machine_mini_pay)!!
                .setOnClickListener {
                    WeChatUtils.jumpMinProgrom(
                        context,
                        targetMiniUri
                    )

                }
        } else {
            requireView().findViewById<View>(R.id.include_machine_mini_pay)!!.visibility =
                View.GONE
        }

        // Runs on each agreement toggle. The button color depends on isNowProduct, orange for
        // in-stock and pink otherwise. setEnable follows the new choice while isEnabled stays
        // true, matching the setup above.
        requireView().findViewById<BuyAgreementView>(R.id.agreeView)!!
            .lis = (object : BuyAgreementView.AgreementChangeLis {
                override fun onChange(agree: Boolean) {
                    if (product?.isNowProduct == true) {
                        requireView().findViewById<OqsCommonButtonRoundView>(R.id.oqs_button_view)
                            ?.setCommonBtnType(OqsCommonBtnType.TYPE_ORANGE)
                    } else {
                        requireView().findViewById<OqsCommonButtonRoundView>(R.id.oqs_button_view)
                            ?.setCommonBtnType(OqsCommonBtnType.TYPE_PINK)
                    }

                    requireView().findViewById<OqsCommonButtonRoundView>(R.id.oqs_button_view)!!
                        .setEnable(agree)
                    requireView().findViewById<OqsCommonButtonRoundView>(R.id.oqs_button_view)!!.isEnabled = true
                }

            })
    }

    /**
     * product?.price!! throws when the product or its price is null. The try block confines that
     * to the statistics calls, so the result dialog still appears.
     */
    override fun onBuySuccess(playEggResponseBean: PlayEggResponseBean) {
        try {
            UMengStatistics.getInstance().eventProductBuy(requireContext(), count, product?.price!!, MtaTargetType.PAGE_DIRECT_BUY)
            UMengStatistics.getInstance()
                .eventDefault(context, TrackData.Shop.buyTheGacha)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Dismissing the result dialog finishes the host activity, which ends the whole checkout.
        NewYiFanBuyResultDialog(requireContext(), playEggResponseBean)
            .showOqsPop(dismissCallback = {
                activity?.finish()
            })

    }

    /**
     * Only an OK result from the coupon picker changes state. A cancel leaves the previous coupon
     * in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (MeCouponSelectActivity.requestCode == requestCode && Activity.RESULT_OK == resultCode) {
            // A null or non-coupon result clears the coupon: couponId becomes null, deductPrice 0,
            // and the label shows a fixed "not used" text instead of the description.
            val couponsBean =
                data?.getSerializableExtra(MeCouponSelectActivity.keyResult) as? CouponResponseBean.CouponsBean
            couponId = couponsBean?.id?.toLong()
            // The deduction is recomputed against the current pay money for count units. This is
            // the same base the picker was given in its condition.
            deductPrice =
                couponsBean?.getDeductPrice(calcPayMoney(count).toLong()) ?: 0

            val deductDesc = couponsBean?.getDeductDesc(deductPrice)
            deductText = deductDesc?.first ?: ""
            // The max-coupon hint is hidden whenever the second part of the description is null or
            // blank.
            requireView().findViewById<TextView>(R.id.tv_max_coupon)!!
                .visibility = if (deductDesc?.second.isNullOrBlank()) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_max_coupon)!!.text =
                deductDesc?.second
            if (couponsBean == null) {
                deductText = "不使用"
                updateCouponLabel(0)
            } else {
                updateCouponLabel(deductPrice)
            }
            // Both price views are refreshed because the amount due depends on the new
            // deductPrice.
            updatePayPrice()
            updatePriceText()
        }
    }

    /**
     * Label text for the coupon selector. applyBestCoupon and onActivityResult write it, and
     * updateCouponLabel reads it.
     */
    private var deductText = ""

    // In-stock (0) and reservation (2) orders pay the full price, pre-orders the pre-order money
    fun calcPayMoney(count: Int): Int {
        // Any status other than 0 or 2, including 1 and null, takes the pre-order branch. A null
        // product yields 0 on both branches.
        return if (product?.status == 0 || product?.status == 2) product?.getPayMoney(count)
            ?: 0 else product?.getPreOrderMoney(count) ?: 0
    }

    /**
     * Runs only for a non-null product that is not a pre-order and only when coupons are allowed.
     * If that case finds no best coupon, couponId and deductPrice keep their earlier values and it
     * returns null. Every other case clears them.
     */
    fun applyBestCoupon(): CouponResponseBean.CouponsBean? {
        if (allowCouponType.isAllowUseCoupon() && product?.isPreOrder() == false) {
            val couponsBean = couponValidList?.getBestCoupon()
            if (couponsBean != null) {
                couponId = couponsBean.id.toLong()
                deductPrice = couponsBean.getDeductPrice(calcPayMoney(count).toLong())
                // The description pair supplies the selector text (first) and the max-coupon hint
                // (second). The hint view is hidden when the second part is blank.
                couponsBean.getDeductDesc(deductPrice).let {
                    requireView().findViewById<TextView>(R.id.tv_max_coupon)!!
                        .visibility = if (it.second.isNullOrBlank()) View.GONE else View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_max_coupon)!!.text = it.second
                    deductText = it.first
                }

            }
            return couponsBean
        } else {
            couponId = null
            deductPrice = 0
            return null
        }
    }

    /**
     * Nonzero deductions show deductText in red. At zero the label is gray and shows deductText if
     * it is not blank; otherwise it shows a prompt when a first coupon exists and coupons are not
     * exclusive, else a none-available text. When coupons are not allowed, it shows a fixed
     * message.
     */
    protected open fun updateCouponLabel(deductPrice: Long) {
        if (allowCouponType.isAllowUseCoupon()) {
            if (deductPrice != 0L) {
                requireView().findViewById<TextView>(R.id.tv_select_coupon)
                    ?.setTextColor(resources.getColor(R.color.oqs_color_red2))
                requireView().findViewById<TextView>(R.id.tv_select_coupon)?.text =
                    this.deductText
            } else {
                requireView().findViewById<TextView>(R.id.tv_select_coupon)
                    ?.setTextColor(resources.getColor(R.color.oqs_color_gray))
                if (this.deductText?.isNotBlank() == true) {
                    requireView().findViewById<TextView>(R.id.tv_select_coupon)?.text =
                        this.deductText
                } else {
                    if (couponValidList?.getCoupons()
                            ?.isNotEmpty() == true && couponValidList?.getCoupons()
                            ?.get(0) != null && !allowCouponType.isExclusiveCoupon()
                    ) {
                        requireView().findViewById<TextView>(R.id.tv_select_coupon)?.let {
                            it.text = resources.getString(R.string.please_select_coupon)
                        }
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_select_coupon)?.text =
                            "暂无可用"
                    }
                }
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_select_coupon)
                ?.setTextColor(resources.getColor(R.color.oqs_color_gray))
            requireView().findViewById<TextView>(R.id.tv_select_coupon)?.text = "该商品不可使用优惠券"
        }
    }

    /**
     * Coupons stay disallowed until initArguments copies the type from payData.
     */
    private var allowCouponType = AllowCouponType.TYPE_COUPON_DISALLOW
    /**
     * Every field falls back to a default when payData is null: count 0, machineId 0, coupons
     * disallowed, snapUp false. It returns this so callers can chain calls.
     */
    open fun initArguments(): MachineBuyCommitFragment {
        couponValidList = payData?.couponValidList
        product = payData?.product
        count = payData?.selectCount ?: 0
        allowCouponType = payData?.allowCouponType ?: AllowCouponType.TYPE_COUPON_DISALLOW
        machineId = payData?.mMachineId ?: 0L
        predictInfo = payData?.mPredictInfo
        snapUp = payData?.isSnapup ?: false
        supportPayChannels = payData?.support_pay_channels
        return this
    }
}
