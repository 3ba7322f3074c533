/*
 * Renders a coupon prize in the exchange detail header. createHeaderView inflates the coupon head
 * layout and keeps it in mheadView, then bindCouponPrize looks up its views and fills them
 * according to the coupon type. Intent extras supply the ids and source type that the base class
 * asks for. bindNormalPrize is empty, so only the coupon part is drawn.
 */
package cc.topop.sellevan.ui.mine.exchange

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.CouponType
import cc.topop.sellevan.bean.responsebean.ExchangeDetailPrize
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.StringUtils

class ExchangeCouponActivity : BaseExchangeDetailActivity() {

    /**
     * Reads the "machine_id" int extra and widens it to Long; a missing extra yields 0.
     */
    override fun getPrizeId(): Long? = intent.getIntExtra("machine_id", 0).toLong()

    /**
     * exchangeType comes from the "prize_id" extra, so the intent is
     * the only source.
     */
    override fun getExchangeType(): Int? = intent.getIntExtra("prize_id", 0)
    /**
     * Defaults to 0 when the extra is absent, unlike the product screen, which defaults to 1.
     */
    override fun getSourceType(): Int = intent.getIntExtra("source_type", 0)

    /**
     * Needs createHeaderView to have run first; while mheadView is null, every lookup returns null
     * and no view changes.
     */
    override fun bindCouponPrize(prize: ExchangeDetailPrize) {

        val ivCouponBg = mheadView?.findViewById<ImageView>(R.id.iv_coupon_bg)
        val tvCouponType = mheadView?.findViewById<TextView>(R.id.tv_coupon_type)

        val tvCouponMoney = mheadView?.findViewById<TextView>(R.id.tv_coupon_money)
        val tvUseCondition = mheadView?.findViewById<TextView>(R.id.tv_use_condition)

        val coupon = prize.coupon
        val couponType = coupon?.type
        // A null coupon or an unlisted type matches no branch, which leaves the background, amount
        // and condition untouched.
        when (couponType) {
            CouponType.COUPON_REDUCED -> {
                ivCouponBg?.setBackgroundResource(R.mipmap.gacha_icon_coupon_bg_reduce)
                // A missing deduct or condition falls back to 0 before ConvertUtil.convertPrice.
                // The amount text is the money label followed by the converted deduct, and the
                // condition text wraps the converted condition in fixed words.
                val tvCouponTypeText = StringUtils.genStrByStringBuilder(resources.getString(R.string.gacha_money_label), ConvertUtil.convertPrice(coupon?.deduct ?: 0).toString())
                val tvCouponUseText = StringUtils.genStrByStringBuilder("满", ConvertUtil.convertPrice(coupon?.condition ?: 0).toString(), "元可用")
                tvCouponMoney?.apply {
                    visibility = View.VISIBLE
                    text = tvCouponTypeText
                }
                tvUseCondition?.apply {
                    visibility = View.VISIBLE
                    text = tvCouponUseText
                }
            }
            // Produces the same texts as the reduced case; only the background image differs.
            CouponType.COUPON_EXCLUSIVE -> {
                ivCouponBg?.setBackgroundResource(R.mipmap.gacha_icon_coupon_bg_exclusive)
                val tvCouponTypeText = StringUtils.genStrByStringBuilder(resources.getString(R.string.gacha_money_label), ConvertUtil.convertPrice(coupon?.deduct ?: 0).toString())
                val tvCouponUseText = StringUtils.genStrByStringBuilder("满", ConvertUtil.convertPrice(coupon?.condition ?: 0).toString(), "元可用")
                tvCouponMoney?.apply {
                    visibility = View.VISIBLE
                    text = tvCouponTypeText
                }
                tvUseCondition?.apply {
                    visibility = View.VISIBLE
                    text = tvCouponUseText
                }
            }
            CouponType.COUPON_FREE_POSTAGE -> {
                ivCouponBg?.setBackgroundResource(R.mipmap.gacha_icon_coupon_free_postage)
                // Free-postage coupons get fixed texts and, unlike the other two cases, their
                // views' visibility is not changed.
                tvCouponMoney?.text = "免"
                tvUseCondition?.text = "订单包邮"
            }
        }
        // Runs for every coupon type: the color comes from the coupon's type color resource and
        // the text from its type string.
        tvCouponType?.apply {
            setTextColor(this@ExchangeCouponActivity.resources?.getColor(prize.coupon?.getCouponTypeColor() ?: 0) ?: 0)
            text = coupon?.getCouponTypeStr()
        }
    }

    /**
     * Set only by createHeaderView and read by bindCouponPrize.
     */
    var mheadView: View? = null

    override fun createHeaderView(): View {
        mheadView = LayoutInflater.from(this).inflate(R.layout.item_exchange_coupon_head, null)
        return mheadView!!
    }

    override fun bindNormalPrize(prize: ExchangeDetailPrize) {

    }
}
