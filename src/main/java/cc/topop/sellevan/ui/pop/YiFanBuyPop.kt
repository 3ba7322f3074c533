/*
 * Bottom sheet for buying a number of draws from one box. It takes the count from the lottery
 * type, and for coin plays it preselects a matching coupon or lets the user pick one over
 * LiveEventBus, then asks PayViewModel for a settlement and shows the real cost. For other plays
 * it shows energy and cookie totals worked out locally. setData must run before the popup is
 * created, because onCreate reads detailInfo, buyCount, lotteryType, payConfig and noobTip. On buy
 * it checks the agreement and VIP status, then passes count, coupon id and pay type to toBuyLis.
 */
package cc.topop.sellevan.ui.pop

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.PayItemBean
import cc.topop.sellevan.bean.local.SelectCouponEvent
import cc.topop.sellevan.bean.local.enumtype.OqiDetailLotteryType
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.requestbean.SettlementRequest
import cc.topop.sellevan.bean.responsebean.CouponCondition
import cc.topop.sellevan.bean.responsebean.OuQiClassifyBox
import cc.topop.sellevan.bean.responsebean.SettlementResponse
import cc.topop.sellevan.bean.responsebean.newres.AppConfigRes
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.toArrayList
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.ext.viewExt.visibleOrInvisible
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.LayoutYifanBuyPopBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.main.model.PayViewModel
import cc.topop.sellevan.ui.widget.BuyAgreementView
import cc.topop.sellevan.ui.yifan.model.YiFanDetailViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.launch

/**
 * toBuyLis gets the buy count, the chosen coupon id (null for none) and the checked pay type. It
 * is invoked only from onBuyClick.
 */
class YiFanBuyPop(context: Context, val toBuyLis: (Int, Long?, PayType) -> Unit) : BottomPopupView(context) {

    private val detailViewModel: YiFanDetailViewModel = YiFanDetailViewModel()
    /**
     * The cast to NewBaseVMActivity runs at construction and throws ClassCastException if the
     * hosting activity is another type.
     */
    private val payViewModel = PayViewModel(activity as NewBaseVMActivity<*, *>)
    /**
     * Assigned in onCreate, so the settlement and coupon observers that write to views depend on
     * onCreate having run.
     */
    private lateinit var binding: LayoutYifanBuyPopBinding

    private var detailInfo: OuQiClassifyBox? = null
    private var buyCount = 0
    /**
     * Null means no coupon. The value goes both into SettlementRequest and to toBuyLis.
     */
    private var couponId: Long? = null

    private var payConfig: AppConfigRes? = null
    /**
     * Stays false until vipInfoRes arrives, so onBuyClick treats a VIP-only box as locked until
     * the response says otherwise.
     */
    private var isVip = false
    private var noobTip: Boolean = false
    private var lotteryType: OqiDetailLotteryType? = null
    private var seeMoreUrl: String = ""

    private fun bindCouponListeners() {
        binding.tvCouponPrice.setOnClickListener { view ->
            onCouponPriceClick(view)
        }

        // Receives the result the coupon screen posts back. The popup is the lifecycle owner, so
        // observation ends with the popup.
        val couponEvent = LiveEventBus.get<SelectCouponEvent>("select_coupon_result")
        couponEvent.observe(this@YiFanBuyPop) { selectCoupon ->
            onCouponSelected(selectCoupon)
        }
    }

    private fun onCouponPriceClick(view: View) {
        // The condition is posted before the selection screen opens. Its amount is buyCount times
        // price, e.g. 3 draws at price 990 gives 2970; a missing price counts as 0.
        LiveEventBus.get<SelectCouponEvent>("select_coupon").post(
            SelectCouponEvent(
                "yifan",
                null,
                CouponCondition(detailInfo?.allow_coupon_type?.isAllowUseCommonCoupon(), buyCount * (detailInfo?.price ?: 0), detailInfo?.id?.toLong(), 4)
            )
        )
        DIntent.showSelectCouponActivity(view.context)
    }

    private fun onCouponSelected(event: SelectCouponEvent) {
        val coupon = event.coupon
        // A null coupon means the user chose none: the label and selected state are reset and
        // couponId is cleared. Either branch re-requests a settlement so the price follows the
        // choice.
        if (coupon == null) {
            binding.tvCouponPrice.text = "不使用优惠券"
            binding.tvCouponPrice.isSelected = false
            couponId = null
        } else {
            couponId = coupon.id.toLong()
        }
        requestSettlement()
    }

    private fun showSettlement(it: SettlementResponse) {
        // The tip is hidden first so a tip from an earlier settlement does not linger when this
        // response has no coupon detail.
        binding.tvMaxCouponTip.gone()
        val couponDetail = it.couponDetail
        if (couponDetail != null) {
            // The deduction is computed from real_cost. The pair's first value becomes the coupon
            // label and its second the extra tip, which is shown only when not blank.
            val desc = couponDetail.getDeductDesc(couponDetail.getDeductPrice(it.real_cost))
            binding.tvMaxCouponTip.text = desc.second
            binding.tvMaxCouponTip.visibleOrGone(desc.second.isNotBlank())
            binding.tvCouponPrice.text = desc.first
            binding.tvCouponPrice.isSelected = true
        }

        binding.includeCommit.tvTotalPrice.text = "¥${ConvertUtil.convertPrice(it.real_cost)}"
        // Enabled only for a positive real_cost. The agreement listener in onCreate can later
        // change this state again.
        binding.includeCommit.commitBtnView.setEnable(it.real_cost > 0)
    }

    private fun onRootClick(view: View) {
        dismiss()
    }

    private fun onBuyClick(view: View) {
        // The checks run in order: agreement, then VIP, then pay type. If no pay type is checked,
        // nothing happens and the popup stays open.
        if (!binding.yifanAgree.isAgreement()) {
            ToastUtils.showCenter(view.context, "请阅读并勾选底部协议")
            return
        }

        if ((detailInfo?.is_vip_special == true) && !isVip) {
            showVipDialog()
            return
        }

        val checkedPayType = binding.yifanPayList.checkedPayType
        if (checkedPayType != null) {
            toBuyLis(buyCount, couponId, checkedPayType)
            // Stored under a key built from today's date, so the agreement box starts ticked on
            // later openings the same day.
            SPUtils.getInstance().putBoolean(TimeUtils.getTodayTime() + "yifanAgree", true)
            dismiss()
        }
    }

    private fun onCloseIconClick(view: View) {
        dismiss()
    }

    fun setData(mDetailInfo: OuQiClassifyBox?, lotteryType: OqiDetailLotteryType, payConfig: AppConfigRes?, noobTip: Boolean): YiFanBuyPop {
        detailInfo = mDetailInfo
        this.lotteryType = lotteryType
        // A type num of 0 takes the box's quantity, otherwise num itself. For example, num 0 with
        // quantity 12 gives 12, and num 5 gives 5.
        buyCount = if (lotteryType.num == 0) (mDetailInfo?.quantity ?: 0) else lotteryType.num
        this.payConfig = payConfig
        this.noobTip = noobTip
        return this
    }

    fun showVipDialog() {
        TipsPop(
            context,
            centerMsg = "本场为已开通欧神卡用户的专属场次，\n点击下方“开通权益”了解欧神卡专属福利。",
            dismissTouchOut = false,
            confirmText = "开通权益",
            cancelText = "再想想",
            confirmLis = {
                RouterUtils.startActivity(context, seeMoreUrl)
            }
        ).showOqsPop(dismissOnTouchOut = false)
    }

    /**
     * detailInfo!! throws if setData was given no box. The result arrives later through
     * settlementRes.
     */
    fun requestSettlement() {
        payViewModel.queryBuySettlement(
            detailInfo!!.id,
            SettlementRequest(
                1,
                buyCount,
                couponId
            )
        )
    }

    fun updatePriceIcons() {
        // Called only from the non-coin branch of onCreate, where coupon views do not apply. It
        // returns early with no box.
        binding.tvSelectCouponTip.gone()
        binding.tvCouponPrice.gone()
        val detailInfo = detailInfo ?: return
        val iconSize = DensityUtil.dip2px(context, 22f)

        // Totals are the per-draw cost times the count, e.g. luck 10 and 3 draws gives 30.
        val luckPrice = (detailInfo.luck * buyCount)
        val pointPrice = (detailInfo.point * buyCount)
        // When both currencies apply, the energy text gets a trailing "+" so the two views read as
        // energy plus cookies.
        if (detailInfo.isLuckPlay() && detailInfo.isPointPlay()) {
            binding.includeCommit.tvTotalEnergy.apply {
                // setCompoundDrawables draws using the drawable's own bounds, so setBounds is
                // required for the icon to appear at 22dp.
                val drawable = this@YiFanBuyPop.resources.getDrawable(R.mipmap.oqs_icon_energy)
                drawable?.setBounds(0, 0, iconSize, iconSize);
                setCompoundDrawables(drawable, null, null, null)
                text = "$luckPrice+"
                setTextColor(resources.getColor(R.color.oqs_color_red))
            }
            binding.includeCommit.tvTotalCookie.apply {
                val drawable = context.getDrawable(R.mipmap.oqs_icon_cookie)
                drawable?.setBounds(0, 0, iconSize, iconSize);
                setCompoundDrawables(drawable, null, null, null)
                text = "$pointPrice"
                setTextColor(resources.getColor(R.color.oqs_color_red))
            }
        } else if (detailInfo.isLuckPlay()) {
            binding.includeCommit.tvTotalEnergy.apply {
                val drawable = context.getDrawable(R.mipmap.oqs_icon_energy)
                drawable?.setBounds(0, 0, iconSize, iconSize);
                setCompoundDrawables(drawable, null, null, null)
                text = "$luckPrice"
                setTextColor(resources.getColor(R.color.oqs_color_red))
            }
        } else {
            binding.includeCommit.tvTotalCookie.apply {
                val drawable = context.getDrawable(R.mipmap.oqs_icon_cookie)
                drawable?.setBounds(0, 0, iconSize, iconSize);
                setCompoundDrawables(drawable, null, null, null)
                text = "$pointPrice"
                setTextColor(resources.getColor(R.color.oqs_color_red))
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_yifan_buy_pop
    }

    override fun onShow() {
        super.onShow()
        // VIP status is requested every time the popup is shown.
        queryVipInfo()
    }

    fun queryVipInfo() {
        if (detailInfo?.is_vip_special == true) {
            // While the user is not VIP, repeatOnLifecycle on the current activity re-requests VIP
            // info each time that activity resumes, e.g. after returning from the benefits page.
            // currentActivity()!! throws if there is none.
            lifecycleScope.launch {
                AppActivityManager.currentActivity()!!.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    if (!isVip) {
                        detailViewModel.getVipCardInfo()
                    }
                }
            }

            // The response sets isVip for onBuyClick and seeMoreUrl for showVipDialog.
            detailViewModel.vipInfoRes.observe(this@YiFanBuyPop) { response ->
                isVip = response.benefits.is_vip
                seeMoreUrl = response.benefits.see_more
                if (!isVip) {
                    binding.tvVipTips.visible()
                    val text = SpannableString(binding.tvVipTips.text)
                    // Underlines the whole existing tip text so it reads as a link.
                    text.setSpan(UnderlineSpan(), 0, binding.tvVipTips.text.toString().length, 0)
                    binding.tvVipTips.text = text
                    binding.tvVipTips.setOnClickListener {
                        RouterUtils.startActivity(context, response.benefits.see_more)
                    }
                } else {
                    binding.tvVipTips.gone()
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = LayoutYifanBuyPopBinding.bind(popupImplView)
        binding.root.setOnClickListener { onRootClick(it) }
        // Swallow clicks on the content so they don't reach the dismissing root
        binding.buyContent.setOnClickListener { }
        binding.ivClose.setOnClickListener { onCloseIconClick(it) }
        // buyCount was already fixed by setData.
        binding.tvBuyCount.text = "${buyCount}次"
        binding.xiangouTiptv.apply {
            text = "(限购${detailInfo?.purchase_limit_number}次)"
            // Invisible rather than gone, so the row keeps its layout space when there is no
            // limit.
            visibleOrInvisible((detailInfo?.purchase_limit_number ?: 0) > 0)
        }

        // Coin plays are priced through the server settlement, while other plays show point totals
        // computed locally.
        if (detailInfo?.isCoinPlay() == true) {
            if (detailInfo?.allow_coupon_type?.isAllowUseCoupon() == false) {
                binding.tvCouponPrice.text = "该商品不可使用优惠券"
                // With coupons disallowed, couponId stays null and the settlement is requested at
                // once.
                requestSettlement()
            } else {
                detailViewModel.getNewYiFanCouponList(detailInfo!!.id)
                detailViewModel.couponListRes.observe(this@YiFanBuyPop) { couponListRes ->
                    val firstCoupon = couponListRes.coupons?.firstOrNull {
                        it.lottery_type == lotteryType!!.num
                    }?.coupon

                    if (firstCoupon == null) {
                        binding.tvCouponPrice.text = "暂无可用优惠券"
                    } else {
                        couponId = firstCoupon.id.toLong()
                    }
                    // A settlement is requested whether or not a coupon matched.
                    requestSettlement()
                }
            }
        } else {
            updatePriceIcons()
        }

        bindCouponListeners()

        if (detailInfo?.isCoinPlay() == true) {
            val appConfigRes = payConfig
            if (appConfigRes != null) {
                val configs: ArrayList<PayItemBean> = appConfigRes.yiFanPayList
                // The flag is set on the balance entry before filtering. filter keeps the same
                // element objects, so the filtered list carries the flag too.
                configs.firstOrNull {
                    it.payName ==
                            PayType.Balance.payTypeDesc
                }?.showNoobTips = noobTip
                // Types other than TYPE_1 offer only balance payment, while TYPE_1 offers every
                // configured channel.
                binding.yifanPayList.setYiFanList(if (lotteryType != OqiDetailLotteryType.TYPE_1) {
                    configs.filter { it.payName == PayType.Balance.payTypeDesc }.toArrayList()
                } else {
                    configs
                })
            }
        } else {
            // Energy and cookie entries are added, each preselected and not clickable, so the list
            // holds one entry, both entries, or none.
            val configs: ArrayList<PayItemBean> = arrayListOf()
            if (detailInfo?.isLuckPlay() == true) {
                configs.add(PayItemBean().apply {
                    payName = (PayType.Energy.payTypeDesc)
                    isClick = false
                    paySelected = true
                })
            }
            if (detailInfo?.isPointPlay() == true) {
                configs.add(PayItemBean().apply {
                    payName = (PayType.Cookie.payTypeDesc)
                    isClick = false
                    paySelected = true
                })
            }
            binding.yifanPayList.setPointChannel(configs)
        }
        // The buy tip is shown only for more than one draw.
        binding.tvBuyTip.visibleOrGone(buyCount > 1)
        payViewModel.getAppTipsConfigs()
        payViewModel.tipConfigRes.observe(this@YiFanBuyPop) {
            binding.tvPayDesc.text = it.yiFanBuyTip
            // LinkMovementMethod makes link spans in the tip text respond to taps.
            binding.tvPayDesc.movementMethod = LinkMovementMethod.getInstance()
        }

        binding.yifanAgree.setYifanText()
        binding.yifanAgree.lis = (object : BuyAgreementView.AgreementChangeLis {
            override fun onChange(isAgree: Boolean) {
                // setEnable follows the agreement box, while the view's isEnabled stays true so
                // taps still reach onBuyClick, whose agreement check shows the toast.
                binding.includeCommit.commitBtnView.setEnable(isAgree)
                binding.includeCommit.commitBtnView.isEnabled = (true)
            }
        })
        // The box is restored from today's key, the same key onBuyClick writes.
        binding.yifanAgree.setArgeement(SPUtils.getInstance().getBoolean(TimeUtils.getTodayTime() + "yifanAgree", false))
        binding.includeCommit.commitBtnView.apply {
            // Deletes yesterday's key so that at most today's agreement persists.
            SPUtils.getInstance().removeKey(TimeUtils.getBeforeDayTime() + "yifanAgree")
            setEnable(SPUtils.getInstance().getBoolean(TimeUtils.getTodayTime() + "yifanAgree", false))
            isEnabled = (true)
            setOnClickListener { onBuyClick(it) }
        }
        // Each settlement result, whether from the initial coupon setup or a later coupon change,
        // is rendered by showSettlement.
        payViewModel.settlementRes.observe(this@YiFanBuyPop) { settlementResponse ->
            showSettlement(settlementResponse)
        }
    }
}
