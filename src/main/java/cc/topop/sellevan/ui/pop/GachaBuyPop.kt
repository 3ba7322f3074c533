/*
 * Shows a bottom sheet for buying 1, 3 or 10 gacha draws. Each change of count or coupon sends a
 * settlement query, and the reply sets the coupon label and the total price. onCreate wires it
 * all: the draw tabs set count, while the initial coupon fetch or the coupon-selection screen's
 * result sets selectedCouponId. The agreement check is remembered per day in SPUtils. Confirming
 * needs the agreement checked and a payment type chosen; it then passes count, coupon id and pay
 * type to toBuyLis and closes the popup.
 */
package cc.topop.sellevan.ui.pop

import android.content.Context
import android.text.method.LinkMovementMethod
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.SelectCouponEvent
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.requestbean.SettlementRequest
import cc.topop.sellevan.bean.responsebean.CouponCondition
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.bean.responsebean.SettlementResponse
import cc.topop.sellevan.bean.responsebean.newres.AppConfigRes
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.LayoutGachaBuyPopBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.main.model.PayViewModel
import cc.topop.sellevan.ui.playegg.model.GachaDetailViewModel
import cc.topop.sellevan.ui.widget.BuyAgreementView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView

/**
 * The count passed in is the starting draw count; toBuyLis receives the final count, the selected
 * coupon id (null for none) and the checked PayType.
 */
class GachaBuyPop(
    context: Context,
    var count: Int,
    val mDetailBean: EggDetailResponseBean?,
    val payConfig: AppConfigRes?,
    val toBuyLis: (Int, Long?, PayType) -> Unit
) : BottomPopupView(context) {
    private lateinit var binding: LayoutGachaBuyPopBinding
    private val gachaDetailViewModel = GachaDetailViewModel()
    /**
     * Built from the host activity cast to NewBaseVMActivity; it serves both the settlement query
     * and the tip text.
     */
    private val payViewModel = PayViewModel(activity as NewBaseVMActivity<*, *>)
    /**
     * Null means no coupon. It is sent with every settlement query and with the purchase callback.
     */
    private var selectedCouponId: Long? = null
    override fun getImplLayoutId(): Int = R.layout.layout_gacha_buy_pop

    override fun onCreate() {
        super.onCreate()
        binding = LayoutGachaBuyPopBinding.bind(popupImplView)
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.gachaBuyContent.setOnClickListener {

        }
        // The purchase-limit note is shown only for a positive limit_number.
        if (mDetailBean?.machine?.limit_number != null && mDetailBean!!.machine?.limit_number!! > 0) {
            binding.limitTv.text = "(限购${mDetailBean!!.machine?.limit_number}次)"
        }
        updateSelect()
        binding.tvLotteryOne.setOnClickListener {
            count = 1
            updateSelect()
            querySettlement()
        }
        binding.tvLotteryThree.setOnClickListener {
            count = 3
            updateSelect()
            querySettlement()
        }
        binding.tvLotteryTen.setOnClickListener {
            count = 10
            updateSelect()
            querySettlement()
        }

        // 判断扭蛋（机器）是否允许使用优惠券
        if (mDetailBean?.machine?.allow_coupon_type != null &&
            !mDetailBean?.machine?.allow_coupon_type?.isAllowUseCoupon()!!) {
            binding.tvCouponPrice.text = "该商品不可使用优惠券"
            querySettlement()

        } else {
            // 请求扭蛋接口
            gachaDetailViewModel.getGachaCoupon(mDetailBean!!.machine!!.id)
            gachaDetailViewModel.gachaCouponRes.observe(this) {
                // The best coupon is picked for the count at the moment the list arrives, and it
                // does not change when the user switches tabs later.
                val coupon = it.getBestCoupon(count)
                if (coupon == null) {
                    // 暂无可用优惠券
                    binding.tvCouponPrice.text = "暂无可用优惠券"
                } else {
                    selectedCouponId = coupon.id.toLong()
                }
                querySettlement()
            }
        }

        // 优惠券信息
        doListener()

        // 支付方式
        payConfig?.let {
            binding.gachaPayList.setYiFanList(payConfig.gachaPayList)
        }
        payViewModel.getAppTipsConfigs()
        payViewModel.tipConfigRes.observe(this) {
            binding.tvPayDesc.text = it.gachaBuyTip
            binding.tvPayDesc.movementMethod = LinkMovementMethod.getInstance()
        }
        binding.gachaAgree.setYifanText()
        binding.gachaAgree.lis = (object : BuyAgreementView.AgreementChangeLis {
            override fun onChange(checked: Boolean) {
                binding.commitLayout.commitBtnView.setEnable(checked)
                // The button stays clickable so a tap while unchecked reaches the listener and
                // shows the toast.
                binding.commitLayout.commitBtnView.setEnabled(true)
            }
        })
        // The agreement is stored under a key built from today's time plus "gachaAgree", so it
        // must be re-accepted each day.
        var agreeStr = SPUtils.getInstance().getBoolean(TimeUtils.getTodayTime() + "gachaAgree", false)
        binding.gachaAgree.setArgeement(agreeStr)

        binding.commitLayout.commitBtnView.apply {

            // Removes yesterday's agreement key so old entries do not pile up in SPUtils.
            SPUtils.getInstance().removeKey(TimeUtils.getBeforeDayTime() + "gachaAgree")
            setEnable(
                SPUtils.getInstance().getBoolean(
                    TimeUtils.getTodayTime() + "gachaAgree",
                    false
                )
            )
            setEnabled(true)
            setOnClickListener {
                if (!binding.gachaAgree.isAgreement()) {
                    ToastUtils.showCenter(it.context, "请阅读并勾选底部协议")
                    return@setOnClickListener
                }
                val checkPayType = binding.gachaPayList.checkedPayType
                // With no payment type checked, the tap does nothing and the popup stays open.
                if (checkPayType != null) {
                    toBuyLis.invoke(count, selectedCouponId, checkPayType)
                    // Saving the agreement only after a real purchase lets the check start
                    // pre-ticked the next time the popup opens today.
                    SPUtils.getInstance().putBoolean(TimeUtils.getTodayTime() + "gachaAgree", true)
                    dismiss()
                }
            }
        }

        payViewModel.settlementRes.observe(this) {
            // Every settlement query answered by payViewModel lands here, whatever started it.
            showSettlement(it!!)
        }

    }

    private fun querySettlement() {
        // buy_type is fixed at 2, and the current count and selectedCouponId go with it, so the
        // query must run after either one changes.
        payViewModel.queryBuySettlement(
            mDetailBean!!.machine!!.id,
            SettlementRequest(
                buy_type = 2,
                count = count,
                selectCoupon = selectedCouponId
            )
        )
    }

    private fun doListener() {
        binding.tvCouponPrice.setOnClickListener {
            // Sends the coupon conditions to the selection screen before it opens. For example,
            // count 3 at a machine price of 1000 gives price 3000, and a missing price gives 0.
            LiveEventBus.get<SelectCouponEvent>("select_coupon")
                .post(
                    SelectCouponEvent(
                        "gacha",
                        null,
                        couponCondition = CouponCondition(
                            allowCommon = mDetailBean?.machine?.allow_coupon_type?.isAllowUseCommonCoupon(),
                            price = count * (mDetailBean?.machine?.price ?: 0),
                            id = mDetailBean?.machine?.id,
                            allow_source_type = 1
                        )
                    )
                )
            DIntent.showSelectCouponActivity(it.context)
        }
        // A null coupon from the selection screen clears the choice, and either way settlement is
        // queried again.
        LiveEventBus.get<SelectCouponEvent>("select_coupon_result").observe(this) {
            if (it.coupon == null) {
                binding.tvCouponPrice.text = "不使用优惠券"
                binding.tvCouponPrice.isSelected = false
                selectedCouponId = null
            } else {
                selectedCouponId = it.coupon!!.id.toLong()
            }
            querySettlement()
        }
    }

    private fun showSettlement(settlementResponse: SettlementResponse) {
        // The max-coupon line is hidden first, so it stays hidden when the reply has no
        // couponDetail.
        binding.tvMaxCoupon.gone()
        settlementResponse.couponDetail?.let {detail ->
            val deductPrice = detail.getDeductPrice(settlementResponse.real_cost)
            val deductInfo = detail.getDeductDesc(deductPrice)
            binding.tvMaxCoupon.text = deductInfo.second
            binding.tvMaxCoupon.visibleOrGone(deductInfo.second.isNotBlank())
            binding.tvCouponPrice.text = deductInfo.first
            binding.tvCouponPrice.isSelected = true
        }
        binding.commitLayout.tvTotalPrice.text = "¥${ConvertUtil.convertPrice(settlementResponse.real_cost)}"
        // Confirm is enabled only when the settled cost is above zero.
        binding.commitLayout.commitBtnView.setEnable(settlementResponse.real_cost > 0)
    }

    private fun updateSelect() {
        // Only 3 and 10 have their own tabs; any other count, such as 5, highlights the
        // single-draw tab.
        when (count) {
            3 -> {
                binding.tvLotteryOne.isSelected = false
                binding.tvLotteryThree.isSelected = true
                binding.tvLotteryTen.isSelected = false
            }

            10 -> {
                binding.tvLotteryOne.isSelected = false
                binding.tvLotteryThree.isSelected = false
                binding.tvLotteryTen.isSelected = true
            }

            else -> {
                binding.tvLotteryOne.isSelected = true
                binding.tvLotteryThree.isSelected = false
                binding.tvLotteryTen.isSelected = false
            }
        }
    }
}
