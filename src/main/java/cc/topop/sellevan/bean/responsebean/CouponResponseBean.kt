/*
 * Holds a coupon-list response and the display and pricing rules for each coupon. getCommonCoupons
 * keeps only coupons whose type is COUPON_REDUCED, and it also writes the order total into each
 * coupon's amount. getMaxCouponDiscount relies on that amount, through canUsed, to pick the usable
 * coupon with the largest deduct. CouponsBean derives its texts, colour, route and item type from
 * type and kind. getDeductPrice sets isShowMaxtips, which getDeductDesc then reads, so the price
 * must be computed before the description.
 */
package cc.topop.sellevan.bean.responsebean

import coupon.CouponItemType

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.CouponType
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.TLog

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable
import java.math.BigDecimal

class CouponResponseBean : Serializable {

    var coupons: MutableList<CouponsBean>? = null

    /**
     * 获取所有普通的优惠券（不包括专属优惠券)
     */
    fun getCommonCoupons(totalPrice: Int): MutableList<CouponsBean> {
        val couponsList = mutableListOf<CouponsBean>()
        val couponsSize = coupons?.size ?: 0
        TLog.d("coupon_type", coupons.toString())
        // Every non-null coupon gets amount = totalPrice, including those filtered out, so later
        // canUsed calls on any of them compare against this total.
        for (i in 0 until couponsSize) {
            val couponsBean = coupons?.get(i)
            couponsBean?.amount = totalPrice
            TLog.d("coupon_type", "type=" + couponsBean?.type)
            if (couponsBean != null && couponsBean.type == CouponType.COUPON_REDUCED) {
                couponsList.add(couponsBean)
            }
        }
        return couponsList
    }

    /**
     * Returns null when no coupon is reduced-type or none meets its condition.
     */
    fun getMaxCouponDiscount(totalPrice: Int): CouponsBean? {
        val couponList = getCommonCoupons(totalPrice)
        if (couponList.size == 0) {
            return null
        }
        var maxCoupon: CouponsBean? = null

        for (coupon in couponList) {
            // 没有达到优惠券使用的条件
            if (!coupon.canUsed()) continue
            // The first usable coupon seeds the maximum. After that, only a strictly larger deduct
            // replaces it, so on a tie the earlier coupon wins. For example, deducts of 500, 800
            // and 800 keep the first 800.
            if (maxCoupon == null) {
                maxCoupon = coupon
            }
            if (maxCoupon.deduct < coupon.deduct) {
                maxCoupon = coupon
            }
        }

        return maxCoupon
    }


    class CouponsBean : MultiItemEntity, Serializable {
        var id = 0
        var coupon_id = 0
        var title: String? = null
            get() = when (type) {
                CouponType.COUPON_REDUCED -> {
                    "全场均可使用此优惠券(除特例商品外)"
                }
                CouponType.COUPON_FREE_POSTAGE -> {
                    "包邮券发货时使用可抵扣运费"
                }
                else -> {
                    field
                }
            }
        var image: String? = null
        var condition = 0 // 使用该优惠券条件（满多少元可用）
        var machine_ids: MutableList<Long>? = null
        var expires = 0L // 优惠券到期时间
        var create_at: Long? = null // 创建时间
        var type = 0

        var deduct = 0L // 优惠券能抵扣的价格
        var kind = 0
        var effect_type = 0
        var effect_time: Long? = null // 生效时间

        var description: String? = null
        var allow_resource: MutableList<AllowResource>? = null
        var amount = 0 // 当前订单总额
        var enable: Boolean? = null
        var name: String = "" //优惠券名称
        var max_deduct: Long = -1 // 最大抵扣金额
        var discount: String = ""  //折扣数值，主要用于优惠券为折扣用途，比如： 4.5；
        var isCouponDlg: Boolean? = false
        /**
         * Returned by getItemType, so the multi-item adapter uses it to choose the row layout.
         */
        var couponItemType = CouponItemType.Companion.defaultType()

        // 未配置跳转地址时，按优惠券类型给出默认跳转
        var target_uri: String? = null
        get() {
            // A non-empty stored URI always wins. Types outside the listed ones return the stored
            // null or empty value unchanged.
            return if (field.isNullOrEmpty()) {
                when (type) {
                    CouponType.COUPON_FREE_POSTAGE -> RouterUtils.ROUTER_CABINET // 跳转箱柜
                    CouponType.COUPON_REDUCED, CouponType.COUPON_DEDUCT_V2_ALL -> RouterUtils.ROUTER_BOX
                    CouponType.COUPON_DEDUCT_V2_YIFAN_ONLY -> RouterUtils.ROUTER_BOX
                    CouponType.COUPON_DEDUCT_V2_MACHINE_SHOP_ONLY -> RouterUtils.ROUTER_MAIN
                    else -> field
                }
            } else
                field
        }


        //是否能使用该优惠券，若不满足优惠券条件（满某个数值可用）则返回false
        fun canUsed(): Boolean {
            return try {
                // Only meaningful after amount has been set, for example by getCommonCoupons. With
                // the default amount of 0, any positive condition fails.
                amount >= condition
            } catch (e: Exception) {
                amount == 0
            }
        }

        fun discountShow() = discount

        //优惠券使用的条件显示（满某些值可用）
        fun getConditionShow() = ConvertUtil.convertPrice(condition)

        /**
         * When max_deduct is -1 or 0, the cap line is left out.
         */
        fun getCouponDesc() = if (max_deduct > 0) {
            "满" + getConditionShow() + "元可用\n最多抵扣¥" + getMax_deduct_show()
        } else {
            "满" + getConditionShow() + "元可用"
        }

        fun getCouponTypeColor(): Int {
            return when (type) {
                CouponType.COUPON_REDUCED -> R.color.gacha_color_font_me_coupon_reduce
                CouponType.COUPON_FREE_POSTAGE -> R.color.gacha_color_font_me_coupon_free_postage
                CouponType.COUPON_EXCLUSIVE -> R.color.gacha_color_font_me_coupon_exclusive
                else -> R.color.gacha_color_font_me_coupon_reduce
            }
        }

        fun getCouponTypeStr() = when (type) {
            CouponType.COUPON_LIMIT -> "限定"
            CouponType.COUPON_FREE_POSTAGE -> "包邮券"
            CouponType.COUPON_EXCLUSIVE -> "专属券"
            else -> "通用券"
        }

        fun getCouponUseTip(): String {
            if (description.isNullOrEmpty()) {
                return if (type == CouponType.COUPON_REDUCED) {
                    "全场均可使用此优惠券（除特例商品外）\n小提示：通过扭三次，扭十次可快速达到大额满减券使用门槛"
                } else if (type == CouponType.COUPON_EXCLUSIVE) {
                    "仅限指定蛋机可以使用哦"
                } else if (type == CouponType.COUPON_FREE_POSTAGE) {
                    "包邮券发货时使用可抵扣运费"
                } else {
                    "空"
                }
            }
            return description.orEmpty()
        }

        fun getMax_deduct_show() = ConvertUtil.convertPrice(max_deduct)
        fun getDeductDesc(unitPrice: Long, isUse: Boolean = false): Pair<String, String> {
            // Reads the flag left by the latest getDeductPrice call, so calling this first shows a
            // stale or default state.
            return if (isShowMaxtips) {
                Pair("${discount}折", "注：本次购买最多减¥${getMax_deduct_show()}")
            } else {
                if (kind == 11) { //折扣券使用
                    Pair("${discount}折", "")
                } else {
                    Pair("-¥ ${ConvertUtil.convertPrice(unitPrice)}", "")
                }
            }
        }

        /**
         * Resets isShowMaxtips on every call. Non-discount coupons, or a null unitPrice, return
         * deduct unchanged.
         */
        fun getDeductPrice(unitPrice: Long?): Long {
            var price = deduct
            isShowMaxtips = false
            if (kind == 11 && unitPrice != null) {//折扣券使用
                try {
                    // discount "4.5" becomes "0.45" and "8" becomes "0.8". With unitPrice 1000 and
                    // discount "4.5", the discounted price is 450 and the deduction is 550.
                    var bigDiscount = BigDecimal(unitPrice)
                        .multiply(BigDecimal(if (discount.contains(".")) "0." + discount.replace(".", "") else "0." + discount))
                        .toLong()//折扣之后的价格，基数为原价

                    price = unitPrice - bigDiscount//折扣减去的钱

                    // Continuing that example with max_deduct 300: 550 exceeds 300, so the method
                    // returns 300 and flags the cap tip.
                    if (max_deduct > 0 && price > max_deduct) {//超过最大可减钱数
                        price = max_deduct
                        isShowMaxtips = true
                    }
                } catch (e: Throwable) {
                }
            }
            return price
        }

        fun getDeductShow() = ConvertUtil.convertPrice(deduct)

        fun isDiscount() = kind == 11

        var isShowMaxtips = false

        fun isEffectTimeStart(): Boolean {
            return if (effect_time == null) {
                true
            } else {
                val tsLong = System.currentTimeMillis()
                // effect_time is in seconds and is scaled to milliseconds before being compared
                // with the clock.
                effect_time!! * 1000 <= tsLong
            }
        }

        // 优惠券 快过期
        fun isGoingPast(): Boolean {
            val tsLong = System.currentTimeMillis()
            // expires is in seconds. The threshold 3600 * 24 * 3000 ms equals three days. A coupon
            // that has already expired gives a negative diff, which also counts as true.
            val diff = expires * 1000 - tsLong
            return (diff < 3600 * 24 * 3000)
        }

        fun isNewCoupon(): Boolean {
            val currTs = System.currentTimeMillis()
            // 一天内创建的优惠券 小于24*3600*1000 为新优惠券
            return ((currTs - (create_at ?: 0L) * 1000) < (24 * 3600 * 1000))
        }

        fun isEffectTimeType(): Boolean {
            return effect_type == 1
        }

        fun isPostage(): Boolean {
            // 是包邮券
            return type == CouponType.COUPON_FREE_POSTAGE
        }

        fun isExclusiveCoupon(): Boolean {
            // 是专属优惠券
            return type == CouponType.COUPON_EXCLUSIVE
        }

        override fun getItemType(): Int {
            return couponItemType
        }

        override fun toString(): String {
            // title here goes through its getter, so reduced and free-postage coupons print the
            // fixed text.
            return "\n [id]=$id,[title]=$title,[image]=$image,[condition]=$condition,[deduct]=$deduct,[type]=$type,[expires]=$expires,[description]=$description,[amount]=$amount"
        }

    }
}
