/*
 * Shows the detail page for one coupon that can be bought with points or gold, and lets the user
 * redeem it. Each time the activity resumes, and on pull-to-refresh, requestData asks for the
 * coupon detail and the user's info. The coupon result reaches bindPrize through an observer;
 * bindPrize fills the card, title, stock, price and unlock views and then decides the bottom
 * button state. Coupons that need VIP also fetch VIP card info, and its observer sets the button
 * again from the VIP flag. A successful exchange, sent from the dialog in showExClickDlg, triggers
 * requestData again, so the page always shows data fetched after the exchange.
 */
package cc.topop.sellevan.ui.mine.catchfish.view

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.CouponType
import cc.topop.sellevan.bean.responsebean.ExchangeCouponPrize
import cc.topop.sellevan.bean.responsebean.ExchangeRequest
import cc.topop.sellevan.bean.responsebean.PointsStoreCouponItem
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.fbi
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.StringUtils
import cc.topop.sellevan.databinding.ActivityPointsExCouponDetail2Binding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.exchange.ExchangeDialogFragment
import cc.topop.sellevan.ui.welfare.WelfareViewModel
import cc.topop.sellevan.ui.widget.BalanceView
import cc.topop.sellevan.ui.widget.CookieView
import cc.topop.sellevan.ui.widget.EnergyView

import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import cc.topop.sellevan.account.UserSession

import cc.topop.sellevan.ui.mine.exchange.ExchangeInfo

@QAPMInstrumented
class PointsExCouponDetailActivity(private val layoutId: Int = R.layout.activity_points_ex_coupon_detail2) : NewBaseVMActivity<WelfareViewModel, ActivityPointsExCouponDetail2Binding>() {
    /**
     * Read from the "prize_id" intent extra in titleInit and sent with every detail request, so it
     * must be set before the first request.
     */
    private var prizeId: Int = 0
    /**
     * Latest coupon detail from bindPrize; it stays null until the first response, and until then
     * the exchange button click does nothing.
     */
    private var prize: ExchangeCouponPrize? = null
    /**
     * Taken from the coupon's redeem_count in bindPrize and passed to the exchange dialog, so the
     * dialog uses the count from the most recent response.
     */
    private var redeemCount: Int = 0
    /**
     * Kept in step with the session user through the observer in registerObserver, falling back to
     * 0 when the user is null.
     */
    private var points: Long = 0L
    private var gold: Long = 0L
    private var seeMore: String = ""

    /**
     * Asks for the coupon detail and the user's info together; results come back through the
     * observers, not as return values.
     */
    private fun requestData() {
        mModel().getExchangeCouponDetail(prizeId)
        globalViewModel.getMineInfo()
    }

    private fun initClick() {
        //兑换按钮点击
        mBinding().includeBottomView.oqsExtBtnView.setOnClickListener {
            // The dialog opens only when a coupon has loaded and isCanFinalExchange allows it;
            // otherwise the tap is silently ignored.
            prize?.coupon?.let { coupon ->
                if (coupon.isCanFinalExchange()) {
                    showExClickDlg(
                        coupon.quantity,
                        coupon.id,
                        coupon.condition?.purchase_limit ?: 0,
                        coupon.points,
                        coupon.gold,
                        coupon.luck
                    )
                }
            }
        }
        mBinding().swipeRefreshLayout.setOnRefreshListener { requestData() }
        // Only refresh is used here; the detail is a single item, so loading more is turned off.
        mBinding().swipeRefreshLayout.setEnableLoadMore(false)
    }

    private fun showExClickDlg(residue: Int, id: Int, purchaseLimit: Int, points: Int, gold: Int,luck:Int) {
        val info = ExchangeInfo(gold, points, purchaseLimit, residue, redeemCount,luck)
        // The dialog reports the chosen value, which is wrapped in an ExchangeRequest; the result
        // arrives through exchangeRes, which reloads the page.
        ExchangeDialogFragment(this, info).setSelectCompleteListener {
            mModel().exchangeWelfareShop(id.toLong(), ExchangeRequest(it))
        }.showOqsPop()
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        initClick()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(PointsExCouponDetailActivity::class.java.name)
        super.onResume()
        // Reloads on every resume, so returning from another screen shows up-to-date stock and
        // balances.
        requestData()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun registerObserver() {
        mModel().exchangeCouponRes.observe(this) {
            bindPrize(it)
        }
        // After any exchange result, both the coupon and the user's info are fetched again instead
        // of being patched locally.
        mModel().exchangeRes.observe(this) {
            requestData()
        }
        UserSession.userLiveData().observe(this) {
            points = it?.points ?: 0
            gold = it?.gold ?: 0
        }
        // This only fires after bindPrize asks for VIP info for coupons that require VIP, and then
        // it sets the bottom button from the VIP flag.
        globalViewModel.vipCardInfoRes.observe(this) {
            seeMore = it.benefits.see_more
            mBinding().includePointsDetailUnlock.tvMustvip.text =
                GachaSpannableStringBuilder.getOuCardVipDesc(seeMore, it.benefits.is_vip)
            mBinding().includePointsDetailUnlock.tvMustvip.movementMethod =
                LinkMovementMethod.getInstance()
            updateBottomButton(it.benefits.is_vip)
        }
    }

    /**
     * Ends the refresh spinner first so it stops even when the fields below are missing; every
     * missing value falls back to 0, an empty string or a hidden view.
     */
    fun bindPrize(mExchangeCouponPrize: ExchangeCouponPrize) {
        mBinding().swipeRefreshLayout.finishRefresh()
        prize = mExchangeCouponPrize
        val exchangeCoupon = prize?.coupon
        redeemCount = exchangeCoupon?.condition?.redeem_count ?: 0
        // The limit line is shown only for a positive purchase limit, e.g. 2 gives "限购：2件/人"; 0 or
        // null hides it.
        if ((exchangeCoupon?.condition?.purchase_limit ?: 0) > 0) {
            mBinding().includeExDetailContent.tvLimitCount.visible()
            mBinding().includeExDetailContent.tvLimitCount.text = formatLimitText(exchangeCoupon?.condition?.purchase_limit ?: 1)
        } else {
            mBinding().includeExDetailContent.tvLimitCount.gone()
        }

        val desc = ConvertUtil.convertPrice(
            exchangeCoupon?.item?.condition ?: 0
        )
        mBinding().couDetailDesc.text = StringUtils.genStrByStringBuilder(
            "满", desc, "元可用"
        )
        // Kind 11 shows the discount value and label in place of a price amount; all other kinds
        // show the converted deduct amount.
        if (exchangeCoupon?.item?.kind == 11) {
            mBinding().couDetailNum.text = exchangeCoupon?.item?.discount
            mBinding().couDetailLable.visible()
            mBinding().couDetailFlag.gone()
        } else {
            mBinding().couDetailNum.text =
                ConvertUtil.convertPrice(exchangeCoupon?.item?.deduct ?: 0)
        }
        // A free-postage coupon overrides the description and number set above; this check must
        // stay after them or it would be overwritten.
        if (exchangeCoupon?.item?.type == CouponType.COUPON_FREE_POSTAGE) {
            mBinding().couDetailDesc.text = "免订单运费"
            mBinding().couDetailNum.text = "免"
            mBinding().couDetailType.text = "包邮"
            mBinding().couDetailFlag.gone()
        } else if (exchangeCoupon?.item?.type == CouponType.COUPON_EXCLUSIVE) {
            mBinding().couDetailType.text = "专属"
        }
        //标题
        var titleStr = exchangeCoupon?.title ?: ""
        // The new tag is added first and the limited-time tag in front of it, so a coupon with
        // both becomes "[限时] [新品] title".
        if (exchangeCoupon?.is_new == true) {
            titleStr = "[新品] $titleStr"
        }
        if (exchangeCoupon?.time_limit == true) {
            titleStr = "[限时] $titleStr"
        }
        val spanTitle = GachaSpannableStringBuilder(titleStr)
        val newDrawable: Drawable = resources.getDrawable(R.mipmap.gacha_icon_item_new)
        newDrawable.setBounds(
            0, 0, DensityUtil.dip2px(this, 26f),
            DensityUtil.dip2px(this, 14f)
        )
        // Each bracket marker in the title is replaced by an image span of 26x14 dp, so the marker
        // strings here must match the ones added above.
        val newSpanTitle = spanTitle.setSpanAllIndexForImageSpan(newDrawable, "[新品]")
        val limitTimeDrawable: Drawable =
            resources.getDrawable(R.mipmap.gacha_icon_item_limit_time)
        limitTimeDrawable.setBounds(
            0, 0, DensityUtil.dip2px(this, 26f),
            DensityUtil.dip2px(this, 14f)
        )
        mBinding().includeExDetailContent.tvExDetailTitle.text =
            newSpanTitle.setSpanAllIndexForImageSpan(limitTimeDrawable, "[限时]").build()
        //折扣
        mBinding().includeExDetailContent.tvDiscountLimit.text = getDiscountText(
            exchangeCoupon?.item
        )
        // Free-postage coupons get an empty discount text, so the line is hidden for them.
        mBinding().includeExDetailContent.tvDiscountLimit.visibleOrGone(exchangeCoupon?.item?.type != CouponType.COUPON_FREE_POSTAGE)
        //库存
        mBinding().includeExDetailContent.tvStockCount.text = formatStockText(exchangeCoupon?.quantity ?: 0)
        //金币积分
        mBinding().includeExDetailContent.exCoinPointView.setData(exchangeCoupon?.points, exchangeCoupon?.gold,exchangeCoupon?.luck ?: 0)
        mBinding().includeBottomView.exPointMoneyViewBottom.setData(
            exchangeCoupon?.points,
            exchangeCoupon?.gold,
            exchangeCoupon?.luck ?: 0
        )
        //解锁条件文字居左图标
        if (exchangeCoupon?.isUnLock() == true) {
            mBinding().includePointsDetailUnlock.tvUnlockCondition.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.oqs_icon_coupon_level_unlock,
                0,
                0,
                0
            )
        } else {
            mBinding().includePointsDetailUnlock.tvUnlockCondition.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.oqs_icon_coupon_level_lock,
                0,
                0,
                0
            )
        }
        //兑换条件
        mBinding().includePointsDetailUnlock.tvUnlockCondition.text = String.format(
            getString(R.string.user_rank_vip_desc_placeholder),
            exchangeCoupon?.condition?.vip_limit
        )
        //商品介绍
        val description: String? =
            if (exchangeCoupon?.description.isNullOrBlank()) exchangeCoupon?.item?.description else exchangeCoupon?.description
        mBinding().includeGoodsDesc.tvExDetailMsgContent.text = description
        // The whole description section is hidden when both descriptions are blank.
        mBinding().includeGoodsDesc.root.visibleOrGone(!description.isNullOrBlank())
        //兑换按钮显示
        if (exchangeCoupon?.isMustVip() == true) {
            mBinding().includePointsDetailUnlock.tvMustvip.visible()
            globalViewModel.getVipCardInfo()
        } else {
            mBinding().includePointsDetailUnlock.tvMustvip.gone()
            updateBottomButton(true)
        }
    }


    /**
     * The button is enabled only when the coupon can be bought and the user counts as VIP. The
     * sold-out check runs last, so a sold-out coupon always ends up disabled with the sold-out
     * text.
     */
    fun updateBottomButton(isVip: Boolean) {
        if (prize?.coupon?.isCanBuy() == true && isVip) {
            mBinding().includeBottomView.oqsExtBtnView.setEnable(true)
            mBinding().includeBottomView.oqsExtBtnView.setText("兑换")
        } else {
            mBinding().includeBottomView.oqsExtBtnView.setUnable()
            mBinding().includeBottomView.oqsExtBtnView.setText(resources.getString(R.string.not_lock))
        }


        if (prize?.coupon?.isSaledFinished() == true) {
            mBinding().includeBottomView.oqsExtBtnView.setUnable()
            mBinding().includeBottomView.oqsExtBtnView.setText(
                resources.getString(R.string.already_saled)
            )
        }
    }


    override fun titleInit() {
        // Defaults to 0 when the extra is missing, and that 0 is still sent in the detail request.
        prizeId = intent.getIntExtra("prize_id", 0)
        // Custom title view whose three balance widgets are switched to the gray background style.
        val view = LayoutInflater.from(this).inflate(R.layout.exchange_detail_title_view, null)
        view.fbi<EnergyView>(R.id.energyView).useGrayBg(true)
        view.fbi<CookieView>(R.id.cookieView).useGrayBg(true)
        view.fbi<BalanceView>(R.id.balanceView).useGrayBg(true)
        initTitle(title = "", customView = view)
    }

    /**
     * 格式化折扣信息
     */
    fun getDiscountText(coupon: PointsStoreCouponItem?): String {
        val deduct = coupon?.deduct ?: 0
        return when {
            // Kind 11 is checked before free postage, so a kind 11 free-postage item still gets
            // the discount text.
            coupon?.kind == 11 -> {
                "优惠额度：满" + ConvertUtil.convertPrice(coupon.condition ?: 0) + "元享" + coupon.discount + "折优惠"
            }
            coupon?.type == CouponType.COUPON_FREE_POSTAGE -> {
                return ""
            }
            else -> {
                var threshold = coupon?.condition ?: 0
                "优惠额度：满" + ConvertUtil.convertPrice(threshold) + "元减" + ConvertUtil.convertPrice(
                    deduct
                ) + "元"
            }
        }
    }

    fun formatStockText(stock: Int): CharSequence {
        // Stock above 200 shows "充足" rather than a number, e.g. 201 gives "库存：充足" while 200 gives
        // "库存：200".
        return if (stock > 200) "库存：充足" else "库存：$stock"
    }

    fun formatLimitText(limtCount: Int): CharSequence {
        return "限购：${limtCount}件/人"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The performance tracing calls around each lifecycle method run before and after the
        // super call, so each measurement covers the base class work.
        QAPMTraceEngine.startTracing(PointsExCouponDetailActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, PointsExCouponDetailActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(PointsExCouponDetailActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(PointsExCouponDetailActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(PointsExCouponDetailActivity::class.java.name)
        super.onStop()
    }
}
