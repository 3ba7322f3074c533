/*
 * Renders a purchase panel that lets the user pick 1, 3 or 10 plays, applies a coupon discount,
 * and reports the choice to mListener when the commit button is pressed. setData must run first:
 * it stores MachinePayData, fills the pay-channel list and selects the initial play count.
 * selectPlayCount then finds the best coupon and redraws the price. A manually chosen coupon
 * arrives through onCouponResult. The current count, coupon id, discount and discount text live in
 * shared fields that each of these paths overwrites before calling updatePriceDisplay.
 */
package cc.topop.sellevan.ui.playegg.view.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.MachinePayData
import cc.topop.sellevan.bean.local.PayItemBean
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.responsebean.CouponResponseBean
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.common.utils.TipsConfigsManager
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.ui.bradelia.fleamarketwidget.paylayout.PayLayout
import cc.topop.sellevan.ui.mine.mecoupon.view.MeCouponSelectActivity
import cc.topop.sellevan.ui.widget.BuyAgreementView
import cc.topop.sellevan.ui.widget.OqsCommitButtonView
import cc.topop.sellevan.ui.playegg.view.widget.MachinePaySelectInfo
import cc.topop.sellevan.ui.playegg.view.widget.MachinePaySelectListener

class MachinePayView2(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    /**
     * Maps a view id to its looked-up view so that findViewCached searches the hierarchy once per
     * id.
     */
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()
    /**
     * Starts at 1 to match the one-play tab, which init marks as selected.
     */
    var mCurPlayCount: Int = 1
    /**
     * Read from the first MachinePayView styleable attribute and defaults to 0; nothing in this
     * class reads it afterwards.
     */
    var machinePayType: Int = 0
    var mListener: MachinePaySelectListener? = null
    /**
     * A null value means no coupon is applied; it is passed as couponId when the purchase is
     * confirmed.
     */
    var mCurSeletedCouponId: Int? = null
    /**
     * When false, updateBestCoupon leaves the coupon fields untouched instead of picking one
     * automatically.
     */
    var mIsLoginCanSelectedCoupon: Boolean = true
    var mMachinePayData: MachinePayData? = null

    /**
     * 折扣金额
     */
    var mCurDiscount: Long? = null

    /**
     * 折扣描述
     */
    var mCurDiscountDesc: String = ""

    init {
        // Inflates the layout into this view, so every findViewCached call below can resolve its
        // id.
        LayoutInflater.from(context).inflate(R.layout.layout_machine_pay_view, this)
        context.obtainStyledAttributes(attributeSet, R.styleable.MachinePayView).apply {
            machinePayType = getInt(0, 0)
            recycle()
        }

        // 初始化默认开玩次数
        findViewCached<TextView>(R.id.tv_lottery_one)?.isSelected = true
        findViewCached<TextView>(R.id.tv_lottery_one)?.setOnClickListener {
            selectPlayCount(1, it)
        }
        findViewCached<TextView>(R.id.tv_lottery_three)?.setOnClickListener {
            selectPlayCount(3, it)
        }
        findViewCached<TextView>(R.id.tv_lottery_ten)?.setOnClickListener {
            selectPlayCount(10, it)
        }
        // The agreement flag is stored under a key made of a day string plus "gachaAgree".
        // Deleting yesterday's key means a consent stays remembered only for the day it was given.
        SPUtils.getInstance().removeKey(TimeUtils.getBeforeDayTime() + "gachaAgree")
        findViewCached<OqsCommitButtonView>(R.id.commit_btn_view)!!.setEnable(SPUtils.getInstance().getBoolean(TimeUtils.getTodayTime() + "gachaAgree",false))
        findViewCached<OqsCommitButtonView>(R.id.commit_btn_view)!!.setText("立即购买")
        // setEnable takes the stored agreement state, while setEnabled(true) keeps the button
        // clickable, so a tap without consent still reaches the toast below.
        findViewCached<OqsCommitButtonView>(R.id.commit_btn_view)!!.setEnabled(true)
        findViewCached<OqsCommitButtonView>(R.id.commit_btn_view)!!.setOnClickListener(OnClickListener {
            if(!findViewCached<BuyAgreementView>(R.id.gachaAgree)!!.isAgreement()) {
                ToastUtils.showCenter(it.context,"请阅读并勾选底部协议")
                return@OnClickListener
            }
            // Only after the user has agreed, today's consent is saved so the checkbox comes back
            // pre-ticked next time the view is built.
            SPUtils.getInstance().putBoolean(TimeUtils.getTodayTime() + "gachaAgree",true)
            mListener?.onPaySelected(
                MachinePaySelectInfo(
                    playCount = mCurPlayCount,
                    couponId = mCurSeletedCouponId,
                    addressModel = null,
                    payType = findViewCached<PayLayout>(R.id.psv_view)?.mSelectPayType
                        ?: PayType.Balance
                )
            )
        })
        // Changing the checkbox updates the button's enable state right away, but the button stays
        // clickable.
        findViewCached<BuyAgreementView>(R.id.gachaAgree)!!.lis = (object : BuyAgreementView.AgreementChangeLis {
            override fun onChange(agree: Boolean) {
                findViewCached<OqsCommitButtonView>(R.id.commit_btn_view)!!.setEnable(agree)
                findViewCached<OqsCommitButtonView>(R.id.commit_btn_view)!!.setEnabled(true)
            }
        })
        findViewCached<ConstraintLayout>(R.id.con_select_coupon)?.setOnClickListener {
            // When coupons are not allowed, the coupon row does nothing on tap.
            if (mMachinePayData?.allowCouponType?.isAllowUseCoupon() == true) {
                val intent = Intent(context, MeCouponSelectActivity::class.java)
                intent.putExtra(
                    MeCouponSelectActivity.keyCondition,
                    mMachinePayData?.couponCondition?.copy(
                        price = mCurPlayCount * (mMachinePayData?.unitPrice ?: 0)
                    )
                )
                intent.putExtra(MeCouponSelectActivity.keyFromGacha,true)
                // Nothing opens if the hosting fragment has already been collected. The result
                // reaches this view only through onCouponResult.
                mMachinePayData?.mFragmentWeakReference?.get()?.startActivityForResult(
                    intent, MeCouponSelectActivity.requestCode
                )
            }
        }

        findViewCached<TextView>(R.id.tv_pay_desc)?.text =
            TipsConfigsManager.tipsResponse.getMachineTip(context, true)
        findViewCached<TextView>(R.id.tv_pay_desc)?.setMovementMethod(LinkMovementMethod.getInstance());
        findViewCached<BuyAgreementView>(R.id.gachaAgree)!!.setYifanText()

        findViewCached<BuyAgreementView>(R.id.gachaAgree)!!.setArgeement(SPUtils.getInstance().getBoolean(TimeUtils.getTodayTime() + "gachaAgree",false))
    }

    /**
     * 尝试更新最优优惠券
     */
    private fun updateBestCoupon(payCount: Int) {
        // Does nothing when no pay data has been set.
        mMachinePayData?.apply {
            if (allowCouponType?.isAllowUseCoupon() == true && mIsLoginCanSelectedCoupon) {
                // The best coupon is picked for payCount, but the discount is computed with
                // mCurPlayCount. selectPlayCount sets mCurPlayCount before this call, so the two
                // values match.
                val bestCoupon = mCouponValidList?.getBestCoupon(payCount)
                mCurSeletedCouponId = bestCoupon?.id
                mCurDiscount = bestCoupon?.getDeductPrice(mCurPlayCount.toLong() * (mMachinePayData?.unitPrice ?: 0))
                val desc = bestCoupon?.getDeductDesc(mCurDiscount ?: 0)
                mCurDiscountDesc = desc?.first ?: ""
                // The hint view is hidden when the coupon gives no secondary text or when there is
                // no coupon.
                findViewCached<TextView>(R.id.tv_max_coupon)!!.visibleOrGone(!desc?.second.isNullOrBlank())
                findViewCached<TextView>(R.id.tv_max_coupon)!!.setText(desc?.second)
            }
        }
    }


    /**
     * 更新价格显示
     */
    private fun updatePriceDisplay(totalPrice: Int, discount: Long?) {
        // 更新折扣价格描述
        if (mMachinePayData?.allowCouponType?.isAllowUseCoupon() == true) {
            // 未选择优惠券
            if (discount == null) {
                // A null discount means no coupon is applied. Any leftover description, such as
                // "不使用" from onCouponResult, is shown in gray, and "暂无可用" is shown otherwise.
                findViewCached<TextView>(R.id.tv_coupon_price)?.apply {
                    if (mCurDiscountDesc.isNotBlank()) {
                        text = mCurDiscountDesc
                    } else {
                        text = "暂无可用"
                    }
                    setTextColor(resources.getColor(R.color.gacha_color_gray))
                }
            } else {
                findViewCached<TextView>(R.id.tv_coupon_price)?.apply {
                    setTextColor(resources.getColor(R.color.oqs_color_red2))
                    text = mCurDiscountDesc
                }
            }
        } else {
            findViewCached<TextView>(R.id.tv_coupon_price)?.text =
                this.resources.getString(R.string.cannot_use_coupon)
        }
        // 更新总价
        val finalPrice = if (totalPrice - mCurPlayCount < 0) {
            // If the total is smaller than the play count, which happens when the unit price is 0,
            // the final price is 0. Otherwise the discount is subtracted and floored at 0, for
            // example 1500 − 200 = 1300 and 1500 − 2000 = 0.
            0L
        } else {
            (totalPrice - (discount ?: 0)).coerceAtLeast(0L)
        }
        // Passes whether anything remains to be paid.
        findViewCached<PayLayout>(R.id.psv_view)!!.setPayGray(finalPrice > 0)
        val totalPriceText =
            this.resources.getString(R.string.gacha_money_label) + " " + ConvertUtil.convertPrice(finalPrice)
        findViewCached<TextView>(R.id.tv_total_price)!!.text = totalPriceText
    }

    /**
     * The order matters: mCurPlayCount must be updated before updateBestCoupon and the price
     * calculation read it.
     */
    private fun selectPlayCount(playCount: Int, view: View) {
        onlySelectView(view)
        this.mCurPlayCount = playCount
        updateBestCoupon(payCount = playCount)
        updatePriceDisplay(totalPrice = this.mCurPlayCount * (mMachinePayData?.unitPrice ?: 0), discount = mCurDiscount)
    }

    private fun onlySelectView(view: View) {
        listOf<TextView?>(
            findViewCached(R.id.tv_lottery_one),
            findViewCached(R.id.tv_lottery_three),
            findViewCached(R.id.tv_lottery_ten)
        ).forEach {
            // Exactly the tapped tab ends up selected. Every one of the three views must exist, or
            // the !! throws.
            it!!.isSelected = it == view
        }
    }

    fun onCouponResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and cancelled results are ignored, which keeps the previous coupon.
        if (MeCouponSelectActivity.requestCode == requestCode && resultCode == Activity.RESULT_OK) {
            val bean =
                data?.getSerializableExtra(MeCouponSelectActivity.keyResult) as? CouponResponseBean.CouponsBean
            // 更新优惠券ID和折扣金额
            mCurDiscount = bean?.getDeductPrice(mCurPlayCount.toLong() * (mMachinePayData?.unitPrice ?: 0))
            mCurSeletedCouponId = bean?.id
            val desc = bean?.getDeductDesc(mCurDiscount ?: 0)
            mCurDiscountDesc = desc?.first ?: ""
            findViewCached<TextView>(R.id.tv_max_coupon)!!.visibleOrGone(!desc?.second.isNullOrBlank())
            findViewCached<TextView>(R.id.tv_max_coupon)!!.setText(desc?.second)
            // A missing or non-coupon result clears the id and discount, and the coupon label then
            // reads "不使用" in gray.
            if(bean == null)
            {
                mCurDiscountDesc = "不使用"
            }
            updatePriceDisplay(mCurPlayCount * (mMachinePayData?.unitPrice ?: 0), mCurDiscount)

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 绑定购买数据，刷新支付方式并选中对应次数
     */
    fun setData(payData: MachinePayData?) {
        // payData must not be null, because the selectPlayCount call at the end dereferences it
        // with !!.
        mMachinePayData = payData
        // Play counts of 10 and 3 map to their tabs, and any other value maps to the one-play tab.
        val selectView = getSelectView(payData?.payCount)
        val payItems = payData?.support_pay_channels?.mapNotNull { paySource ->
            PayType.buildPayType(paySource)?.let {
                PayItemBean().apply {
                    payName = it.payTypeDesc
                    payIcon = it.getPayTypeIcon()
                }
            }
        }?.toMutableList() ?: mutableListOf()
        // 去掉余额展示
        payItems.removeIf { it.payName == "账户余额" }
        // The balance entry is removed by its display name before the list is handed to the pay
        // layout.
        findViewCached<PayLayout>(R.id.psv_view)!!
            .setPayItems(false, false, false, false, ArrayList(payItems))
        // Runs the normal count-selection path so that the coupon and price reflect the new data.
        selectPlayCount(payData!!.payCount, selectView!!)
    }

    private fun getSelectView(payCount: Int?): View? = when (payCount) {
        10 -> findViewCached<TextView>(R.id.tv_lottery_ten)
        3 -> findViewCached<TextView>(R.id.tv_lottery_three)
        else -> findViewCached<TextView>(R.id.tv_lottery_one)
    }

    fun setBackground(resid: Int) {
    }

    fun <T : View> findViewCached(@IdRes resId: Int): T? {
        // The cast is unchecked, so a wrong T only fails where the result is used. Because
        // getOrPut treats a stored null as absent, an id that is not found is looked up again on
        // every call.
        return viewCache.getOrPut(resId) { findViewById<T>(resId) } as T?
    }
}
