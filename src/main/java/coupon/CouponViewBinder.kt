/*
 * Fills one coupon row of a list from a CouponsBean. bindCoupon runs the title, time, type, price,
 * status and rule-tip binders in turn, and each one writes to views looked up by id on the same
 * holder. The selectable flag decides what a tap does. In selection mode, taps on usable coupons
 * go to the CouponClickListener; otherwise taps open the coupon's target_uri. The disabled flag
 * hides the status badge and the whole rule-tip section. The click and tip-toggle logic sits in
 * the companion and is given the binder explicitly.
 */
package coupon

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cc.topop.sellevan.OQiApplication
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.CouponType
import cc.topop.sellevan.bean.responsebean.CouponResponseBean
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.TimeUtils

import com.chad.library.adapter.base.BaseViewHolder

class CouponViewBinder {
    // 设置优惠券为可选用类型
    var selectable: Boolean = false
    // 是被获取的项目实例
    val application: OQiApplication = OQiApplication.getInstance()!!

    /**
     * disabled reaches the time, status and tip binders. listener reaches only bindStatus and
     * showCouponTip, which between them wire all the row's click handling.
     */
    fun bindCoupon(
        helper: BaseViewHolder,
        coupons: CouponResponseBean.CouponsBean,
        disabled: Boolean,
        outRevealClick: Boolean = false,
        listener: CouponClickListener?
    ) {
        // Taken from a view in the row, so it is the hosting context rather than the application.
        val context = helper.getView<View>(R.id.v_top_bg).context
        // 绑定标题表
        bindTitle(helper, coupons)
        // 绑定时间
        bindTime(helper, coupons, disabled)
        // 绑定券类型描述
        bindTypeDesc(helper, context, coupons)
        // 绑定金额信息
        bindPrice(helper, coupons, context)
        // 绑定状态
        bindStatus(helper, coupons, disabled, listener)
        // 绑定使用规则
        showCouponTip(helper, coupons, listener, disabled)
    }

    // 绑定标题操作
    fun bindTitle(helper: BaseViewHolder, coupons: CouponResponseBean.CouponsBean) {
        // 抵扣标题显示
        helper.setText(R.id.tv_coupon_name, coupons.title)
        // Color is set on every bind because holders are reused across rows.
        helper.setTextColor(R.id.tv_coupon_name, application.resources.getColor(R.color.gacha_color_font_dark))
    }

    /**
     * 绑定有效时间
     */
    fun bindTime(helper: BaseViewHolder, coupons: CouponResponseBean.CouponsBean, disabled: Boolean) {
        val createAt = (coupons.create_at ?: 0L) * 1000
        // Server times are in seconds and TimeUtils takes milliseconds. For example, expires =
        // 1000 becomes 1,000,000.
        val expires = coupons.expires * 1000
        val currentTime = if (createAt == 0L) {
            System.currentTimeMillis()
        } else {
            createAt
        }

        // A coupon of the effect-time type that has not started shows its start time; every other
        // coupon shows its expiry. effect_time must be non-null in this branch, or the !! throws.
        if (coupons.isEffectTimeType() && !coupons.isEffectTimeStart()) {
            val effectTime = coupons.effect_time!!
            helper.setText(
                R.id.tv_coupon_time,
                "开始时间 " + TimeUtils.getTime(
                    effectTime * 1000,
                    TimeUtils.DEFAULT_DATE_FORMAT2
                ) + " "
            )
        } else {
            helper.setText(
                R.id.tv_coupon_time,
                "有效期至 " + TimeUtils.getTime(
                    expires,
                    TimeUtils.DEFAULT_DATE_FORMAT2
                ) + " "
            )
        }

        val timeTv = helper.getView<TextView>(R.id.tv_coupon_time)
        // Both colors are set explicitly, so a recycled holder never keeps the red from a previous
        // row.
        if (coupons.isGoingPast()) {
            timeTv.setTextColor(application.resources.getColor(R.color.oqs_color_red))
        } else {
            timeTv.setTextColor(application.resources.getColor(R.color.gacha_color_font_dark))
        }
    }

    // 绑定价格
    fun bindPrice(helper: BaseViewHolder, coupons: CouponResponseBean.CouponsBean, context: Context) {
        val deductTv = helper.getView<TextView>(R.id.tv_deduct_price)
        val priceFlagTv = helper.getView<TextView>(R.id.tv_price_flag)
        val descTv = helper.getView<TextView>(R.id.tv_coupon_desc)
        val discountDescTv = helper.getView<TextView>(R.id.tv_discount_desc)
        // 如果是运费的话就不显示￥了
        if (coupons.isPostage()) {
            priceFlagTv.gone()
            discountDescTv.gone()
            deductTv.text = "免"
            descTv.text = "订单邮费"
        } else
        // 如果是折扣也不显示￥，显示折扣说明
            if (coupons.isDiscount()) {
                priceFlagTv.gone()
                discountDescTv.visible()
                deductTv.text = coupons.discountShow()
                descTv.text = coupons.getCouponDesc()
            } else {
                priceFlagTv.visible()
                discountDescTv.gone()
                deductTv.text = coupons.getDeductShow()
                descTv.text = coupons.getCouponDesc()
            }
    }

    /**
     *  绑定状态，即时间提示
     */
    fun bindStatus(
        helper: BaseViewHolder,
        coupons: CouponResponseBean.CouponsBean,
        disabled: Boolean,
        listener: CouponClickListener?
    ) {
        val statusTipView = helper.getView<ImageView>(R.id.iv_coupon_past_time_tip)
        // The badge follows a priority order: disabled hides it; otherwise "not started" beats
        // "expiring", which beats "new", and no badge is shown if none of these apply.
        if (disabled) {
            statusTipView.visibility = View.GONE
        } else {
            // 如果是生效时间类型且还没到生效时间，则显示未开始标记
            if (coupons.isEffectTimeType() && !coupons.isEffectTimeStart()) {
                statusTipView.visibility = View.VISIBLE
                statusTipView.setBackgroundResource(R.mipmap.gacha_icon_coupon_unstart)
            } else {
                if (coupons.isGoingPast()) {
                    statusTipView.visibility = View.VISIBLE
                    statusTipView.setBackgroundResource(R.mipmap.gacha_icon_coupon_past)
                } else {
                    if (coupons.isNewCoupon()) {
                        statusTipView.visibility = View.VISIBLE
                        statusTipView.setBackgroundResource(R.mipmap.gacha_icon_coupon_new)
                    } else {
                        statusTipView.visibility = View.GONE
                    }
                }
            }
        }

        // 设置使用按钮状态信息
        val toGoUse = helper.getView<TextView>(R.id.tv_to_go_use)
        // One listener is shared by the use button, background, name and time, so tapping any of
        // them acts the same.
        val clickListener =
            View.OnClickListener { view -> onCouponItemClick(coupons, this, listener, view) }
        toGoUse.setOnClickListener(clickListener)
        helper.getView<View?>(R.id.iv_coupon_bg)?.setOnClickListener(clickListener)
        helper.getView<View?>(R.id.tv_coupon_name)?.setOnClickListener(clickListener)
        helper.getView<View?>(R.id.tv_coupon_time)?.setOnClickListener(clickListener)

        // 设置去使用按钮的背景
        // 如果还没到生效时间，则使用未开始的背景
        if (coupons.isEffectTimeType() && !coupons.isEffectTimeStart()) {
            // Coupons that have not started get the use-button background for the not-started
            // state.
            toGoUse.background = CouponType.getToGoUseDrawBg(true)
        } else {
            toGoUse.background = CouponType.getToGoUseDrawBg(false)
        }

        // The use button is shown (true) only when enable is null and the row is not disabled. Any
        // non-null enable hides it.
        if (coupons.enable == null) {
            if (disabled) {
                helper.setGone(R.id.tv_to_go_use, false)
            } else {
                helper.setGone(R.id.tv_to_go_use, true)
            }
        } else {
            helper.setGone(R.id.tv_to_go_use, false)
        }
    }

    fun showCouponTip(
        helper: BaseViewHolder,
        coupons: CouponResponseBean.CouponsBean,
        listener: CouponClickListener?,
        disabled: Boolean
    ) {
        // The rule text is filled even for disabled rows; only its visibility changes below.
        helper.setText(R.id.tv_use_coupon_tip, coupons.getCouponUseTip())

        val tipLabelView = helper.getView<TextView?>(R.id.tv_use_coupon_tip_label)
        val tipArrowLabelView = helper.getView<ImageView?>(R.id.iv_use_coupon_tip_label)
        val tipView = helper.getView<TextView>(R.id.tv_use_coupon_tip)

        val tipArrowListener = View.OnClickListener { view -> toggleTip(tipView, tipArrowLabelView, view) }
        // Disabled rows get no toggle listener, since their label and arrow are hidden below.
        if (!disabled) {
            tipLabelView?.setOnClickListener(tipArrowListener)
            tipArrowLabelView?.setOnClickListener(tipArrowListener)
        }

        // A disabled row hides the label, the arrow, the divider line and the tip text together.
        if (disabled) {
            tipLabelView?.setVisibility(View.GONE)
            tipArrowLabelView?.setVisibility(View.GONE)
            helper.getView<View>(R.id.v_line_tip).setVisibility(View.GONE)
            helper.setGone(R.id.tv_use_coupon_tip, false)
        } else {
            tipLabelView?.setVisibility(View.VISIBLE)
            tipArrowLabelView?.setVisibility(View.VISIBLE)
            helper.getView<View>(R.id.v_line_tip).setVisibility(View.VISIBLE)
            // When enable is false, the tip is forced open in red with the up arrow, which matches
            // toggleTip's "shown" state. v_top_bg gets an empty listener so a reused holder does
            // not keep a previous row's notify handler.
            if (coupons.enable == false) {
                helper.setImageResource(R.id.iv_use_coupon_tip_label, com.sobot.chat.R.drawable.sobot_icon_arrow_up)
                helper.setTextColor(R.id.tv_use_coupon_tip, application.resources.getColor(R.color.oqs_color_red))
                helper.setGone(R.id.tv_use_coupon_tip, true)
                helper.getView<View?>(R.id.v_top_bg)?.setOnClickListener { _: View? -> }
            } else {
                // Usable coupons (enable true or null) start with the tip collapsed and the down
                // arrow, and tapping v_top_bg reports the coupon to the listener.
                helper.getView<View?>(R.id.v_top_bg)?.setOnClickListener { view -> notifyCouponClick(listener, coupons, view) }
                helper.setImageResource(R.id.iv_use_coupon_tip_label, com.sobot.chat.R.drawable.sobot_icon_arrow_down)
                helper.setTextColor(R.id.tv_use_coupon_tip, application.resources.getColor(R.color.gacha_color_gray))
                helper.setGone(R.id.tv_use_coupon_tip, false)
            }
        }
    }

    /**
     * 设置券类型
     */
    fun bindTypeDesc(helper: BaseViewHolder, context: Context, coupons: CouponResponseBean.CouponsBean) {
        val typeView = helper.getView<TextView?>(R.id.tv_coupon_type_desc)
        // The type view may be absent from the layout, in which case the ?. skips it.
        typeView?.text = coupons.getCouponTypeStr()
    }

    companion object {
        // 当点击优惠券时候调用
        fun onCouponItemClick(
            coupons: CouponResponseBean.CouponsBean,
            binder: CouponViewBinder,
            listener: CouponClickListener?,
            view: View
        ) {
            val targetUri = coupons.target_uri
            // Without a target_uri, a tap does nothing in either mode.
            if (targetUri != null) {
                val selectable = binder.selectable
                // In selection mode, only coupons with enable == true are reported; enable false
                // or null is ignored. Navigation never happens in this mode.
                if (selectable) {
                    if (coupons.enable == true) {
                        listener?.onCouponClick(coupons)
                    }
                } else {
                    // 还没到生效时间的优惠券不跳转
                    if (!coupons.isEffectTimeType() || coupons.isEffectTimeStart()) {
                        RouterUtils.startActivity(view.context, targetUri)
                    }
                }
            }
        }

        // 文本可见性显示状态
        private fun toggleTip(view: TextView, arrow: ImageView?, v: View) {
            // Flips the tip's visibility and keeps the arrow in step: up when the tip is shown,
            // down when it is hidden.
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE)
                arrow?.setImageResource(com.sobot.chat.R.drawable.sobot_icon_arrow_up)
            } else {
                view.setVisibility(View.GONE)
                arrow?.setImageResource(com.sobot.chat.R.drawable.sobot_icon_arrow_down)
            }
        }

        fun notifyCouponClick(listener: CouponClickListener?, coupons: CouponResponseBean.CouponsBean, v: View) {
            // A null listener turns the tap into a no-op.
            listener?.onCouponClick(coupons)
        }
    }
}
