/*
 * Bottom dialog that settles the remaining amount owed on a cabinet order. setCabinetInfo has to
 * run before the dialog is shown, because initView reads the stored detail, amounts and coupon
 * rule to fill the labels. initView preselects the best coupon from the supplied list. Tapping the
 * coupon entry opens MeCouponSelectActivity, and its result comes back through onActivityResult,
 * replacing couponId and couponDeduct. The pay button passes the cabinet id, coupon and pay
 * channel to MachineBuyPayHelper; on success the presenter's buyCabinet request runs, and
 * onComplete finishes the flow.
 */
package cc.topop.sellevan.ui.machinebuy.view

import android.app.Dialog
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.payconfig.BalanceLoader
import cc.topop.sellevan.account.UserSession
import cc.topop.sellevan.bean.local.BalanceBean
import cc.topop.sellevan.bean.local.enumtype.AllowCouponType
import cc.topop.sellevan.bean.requestbean.MachineBuyCompleteRequest
import cc.topop.sellevan.bean.responsebean.CabinetDetail
import cc.topop.sellevan.bean.responsebean.CouponCondition
import cc.topop.sellevan.bean.responsebean.CouponResponseBean
import cc.topop.sellevan.bean.responsebean.CouponValidList
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.TipsConfigsManager
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.ui.buy.callback.ActivityHolder
import cc.topop.sellevan.ui.buy.callback.MachineBuyCallback
import cc.topop.sellevan.ui.buy.helper.MachineBuyPayHelper
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.machinebuy.contract.MachineBuyPresenter
import cc.topop.sellevan.ui.machinebuy.contract.MachineBuyView
import cc.topop.sellevan.ui.machinebuy.model.MachineBuyModel
import cc.topop.sellevan.ui.machinebuy.presenter.MachineBuyPresenterImpl
import cc.topop.sellevan.ui.mine.mecoupon.view.MeCouponSelectActivity
import cc.topop.sellevan.ui.widget.pay.PaySelectBgStyleView

import io.reactivex.functions.Function

import kotlinx.android.synthetic.main.item_dialog_machine_buy_filling_money.view.*

class MachineBuyCompleteDialogFragment : BaseDialogFragment(), MachineBuyView {

    // Created in initView with a fresh MachineBuyModel, and used only after the pay helper reports
    // success.
    lateinit var mPresenter: MachineBuyPresenter
    private var cabinetImage: ImageView? = null
    private var titleView: TextView? = null
    private var payButton: FrameLayout? = null
    var priceView: TextView? = null
    var costView: TextView? = null
    var paymentDueView: TextView? = null//应补款金额
    var payableView: TextView? = null//实际应缴款
    private var couponEntry: TextView? = null
    var couponView: TextView? = null
    private var couponArrow: ImageView? = null
    var payTypeSelector: PaySelectBgStyleView? = null    //支付方式选择器
    private var couponList: CouponValidList? = null
    private var cabinetDetail: CabinetDetail? = null
    // Only setCabinetInfo writes this, from the detail's id. It is null when no detail was given,
    // and payment then uses 0.
    var mCabinetId: Long? = null
        private set
    // price, cost and paymentDue hold integer amounts taken from the detail and are shown through
    // ConvertUtil.convertPrice. Each is 0 when the detail or its field is null.
    private var price = 0
    private var cost = 0
    private var paymentDue = 0
    private var couponId: Long? = null //优惠券id
    // The amount the chosen coupon takes off paymentDue; 0 when no coupon is chosen.
    private var couponDeduct: Int = 0
    // Starts as disallowed, so a dialog never configured offers no coupon selection.
    // setCabinetInfo replaces it.
    private var couponType = AllowCouponType.TYPE_COUPON_DISALLOW
    private var orderId = 0L
    private var completionListener: MachineBuyCompleteListener? = null

    // Without a session token, the balance label gets a fixed not-logged-in text and no load runs.
    // Otherwise BalanceLoader fetches the balance and passes it through BalanceConverter. The
    // view!! call means this may run only while the dialog's view exists.
    private fun refreshBalance() {
        val nullOrEmptyToken = UserSession.getToken()
        if ("" == nullOrEmptyToken) {
            view!!.findViewById<TextView>(R.id.tv_money)!!.text = "未登录"
        } else {
            BalanceLoader.loadBalance(activity as BaseActivity,
                    BalanceConverter()::apply)
        }
    }

    //更新优惠券的折扣信息
    private fun updateCouponLabel(deduct: Int?) {
        // There are three outcomes. Disallowed coupons show a fixed message. An allowed coupon
        // with a deduct shows it as a negative amount, e.g. deduct 500 gives "- " plus the money
        // label plus convertPrice(500). An allowed coupon without a deduct shows the no-coupon
        // text for exclusive types and a select prompt otherwise.
        if (couponType.isAllowUseCoupon()) {
            if (deduct != null) {
                val deductText = resources.getString(R.string.gacha_money_label) +
                        ConvertUtil.convertPrice(deduct)
                couponView?.text = "- $deductText"
            } else {
                if (couponType.isExclusiveCoupon()) {
                    couponView?.text = resources.getString(R.string.no_coupon_to_use)
                } else {
                    couponView?.text = resources.getString(R.string.please_select_coupon)
                }
            }
        } else {
            couponView?.text = "该商品不可使用优惠券"
        }
    }

    //更新支付金额信息
    private fun updateRemainLabel() {
        // The payable amount is paymentDue minus couponDeduct; e.g. a due of 3000 with a deduct of
        // 500 formats 2500.
        val payableText = resources.getString(R.string.gacha_money_label) +
                ConvertUtil.convertPrice(paymentDue - couponDeduct)
        payableView?.text = payableText
    }

    //选择最优惠券，返回的是最优惠券
    fun pickBestCoupon(): CouponResponseBean.CouponsBean? {
        // Takes the list's precomputed best coupon and stores its id and deduct. With no list or
        // no best coupon, couponId becomes null and couponDeduct 0.
        val bestCoupon = couponList?.bestCoupon
        this.couponId = bestCoupon?.id?.toLong()
        this.couponDeduct = bestCoupon?.deduct?.toInt() ?: 0
        return bestCoupon
    }

    override fun initView() {
        cabinetImage = mContentView.v_cabinet_detail_image
        titleView = mContentView.v_cabinet_detail_title
        payButton = mContentView.fl_goto_pay
        priceView = mContentView.v_cabinet_detail_price
        costView = mContentView.v_cabinet_detail_cost
        paymentDueView = mContentView.v_cabinet_detail_payment_due
        payableView = mContentView.v_cabinet_detail_pay
        couponEntry = mContentView.v_coupon_select_entry
        couponView = mContentView.v_cabinet_detail_coupon
        couponArrow = mContentView.iv_go_select_coupon
        couponArrow = mContentView.v_select_coupon_image
        payTypeSelector = mContentView.v_pay_select_view
        val payTips = mContentView.v_pay_tips

        mPresenter = MachineBuyPresenterImpl(this, MachineBuyModel())

        // Selection is wired only when coupons are allowed; otherwise tapping the entry does
        // nothing. The condition carries whether common coupons apply, the current due and the
        // order id.
        if (couponType.isAllowUseCoupon()) {
            couponEntry?.setOnClickListener {
                val intent = Intent(context!!, MeCouponSelectActivity::class.java)
                intent.putExtra(
                    MeCouponSelectActivity.keyCondition,
                    CouponCondition(cabinetDetail?.allow_coupon_type?.isAllowUseCommonCoupon(), paymentDue, orderId, 2)
                )
                startActivityForResult(intent, MeCouponSelectActivity.requestCode)
            }
        }
        // The view bound last to couponArrow closes the dialog when tapped.
        couponArrow?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Preselects the best coupon so the payable label set below already includes its deduct.
        if (couponType.isAllowUseCoupon()) {
            val best = pickBestCoupon()
            updateCouponLabel(best?.deduct?.toInt())
        } else {
            updateCouponLabel(null)
        }
        context?.let {
            payTips?.text = TipsConfigsManager.tipsResponse.getMachineBuyReserveTip(it)
            // LinkMovementMethod lets any link spans in the tip text respond to taps.
            payTips?.movementMethod = LinkMovementMethod.getInstance()
        }
        priceView?.text =
            resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(price)
        costView?.text =
            resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(cost)
        paymentDueView?.text =
            resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(paymentDue)
        // Must follow the coupon preselection, since it reads couponDeduct.
        updateRemainLabel()

        cabinetImage?.let { LoadImageUtils.loadImage(it, cabinetDetail?.image) }
        titleView?.text = cabinetDetail?.title
        // Payment goes through MachineBuyPayHelper with the selected pay channel. Only after it
        // reports success is buyCabinet sent, with the same cabinet id (0 if unset) and coupon.
        // Error, failure and loading just defer to the callback's default behaviour.
        payButton?.setOnClickListener {
            MachineBuyPayHelper(object : MachineBuyCallback {
                override fun onError() {
                    super.onError()
                }

                override fun getActivityHolder(): ActivityHolder {
                    return this@MachineBuyCompleteDialogFragment
                }

                override fun onFailure(error: String) {
                    super.onFailure(error)
                }

                override fun onLoading(loading: String) {
                    super.onLoading(loading)
                }

                override fun onSuccess() {
                    mPresenter.buyCabinet(mCabinetId ?: 0, couponId)
                }
            }).pay(mCabinetId ?: 0, MachineBuyCompleteRequest(couponId), payTypeSelector?.getSelectPayType())
        }
        // Pay channels from the detail replace the selector's options only when the list is
        // non-null and non-empty.
        cabinetDetail?.let {
            val list = it.support_pay_channels
            if (list != null && list.size > 0) {
                payTypeSelector?.setPayType(list)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK. A missing result, or one that is not a CouponsBean, clears the
        // coupon: couponId becomes null, the deduct becomes 0 and the label falls back to its
        // prompt text. Both labels are refreshed because the payable amount depends on the deduct.
        if (MeCouponSelectActivity.requestCode == requestCode && resultCode == -1) {
            val bestCoupon =
                data?.getSerializableExtra(MeCouponSelectActivity.keyResult) as? CouponResponseBean.CouponsBean?
            this.couponId = bestCoupon?.id?.toLong()
            this.couponDeduct = bestCoupon?.deduct?.toInt() ?: 0
            updateCouponLabel(bestCoupon?.deduct?.toInt())
            updateRemainLabel()
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_dialog_machine_buy_filling_money
    }

    override fun isShowStatusBar(): Boolean
        = false

    override fun setWindowStyle(dialog: Dialog) {
        super.setWindowStyle(dialog)
        // Makes the window full width, as tall as its content and anchored to the bottom, with the
        // BottomDialog animation. A touch outside or the back key dismisses it.
        dialog.window!!.run {
            val lp = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = lp
            attributes.windowAnimations = R.style.BottomDialog
            setGravity(Gravity.BOTTOM)
        }
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        //屏蔽下层页面
        mContentView.setOnClickListener {

        }
    }

    override fun onComplete() {
        ToastUtils.show(context!!, "补款成功")
        // refreshBalance needs the view, so it has to run before the dismiss. Dismissing with
        // state loss allowed lets this step run even after the host has saved its state.
        refreshBalance()
        completionListener?.onBuyComplete()
        dismissAllowingStateLoss()
    }

    /** Told once the completion request has gone through. */
    fun setOnBuyCompleteListener(listener: MachineBuyCompleteListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        completionListener = listener
    }

    // These getters report the current due, coupon, order and detail, including any coupon picked
    // after setCabinetInfo.
    fun getPaymentDue(): Int {
        return paymentDue
    }

    fun getCouponId(): Long? {
        return couponId
    }

    fun getOrderId(): Long {
        return orderId
    }

    fun getCabinetDetail(): CabinetDetail? {
        return cabinetDetail
    }

    // Call before showing; it returns this so it can be chained. A null detail leaves the id null,
    // the amounts 0 and coupons disallowed. initView reads couponType when wiring the coupon
    // entry, so later changes do not rewire it.
    fun setCabinetInfo(detail: CabinetDetail?, list: CouponValidList?, orderId: Long, tag: String? = null): MachineBuyCompleteDialogFragment {
        this.cabinetDetail = detail
        this.mCabinetId = detail?.id
        this.cost = detail?.cost?.toInt() ?: 0
        this.price = detail?.price?.toInt() ?: 0
        this.paymentDue = detail?.payment_due ?: 0
        this.couponList = list
        this.couponType = detail?.allow_coupon_type ?: AllowCouponType.TYPE_COUPON_DISALLOW
        this.orderId = orderId
        return this
    }


    /**
     * 显示余额的转换
     */
    class BalanceConverter internal constructor() : Function<BalanceBean, BalanceBean> {
        /**
         * Hands back the bean it was given: convertBalance logs the current thread's name and
         * returns the same object, so the loaded balance passes through unchanged.
         */
        override fun apply(balanceBean: BalanceBean): BalanceBean {
            return convertBalance(balanceBean)
        }

        internal fun convertBalance(bean: BalanceBean): BalanceBean {
            TLog.d("TAG", "currentThead" + Thread.currentThread().name)
            val money = ConvertUtil.convertPrice(bean.cent)
            return bean
        }
    }
}
