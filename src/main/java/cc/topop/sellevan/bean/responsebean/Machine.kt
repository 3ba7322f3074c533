/*
 * Models one machine item from a response, holding its sale, price, stock, coupon and timing
 * fields and deriving display values from them. Time fields such as open_time, end_time and
 * snap_sale.start_at are multiplied by 1000 before being compared with System.currentTimeMillis,
 * so they are treated as seconds and the results depend on the device clock at the moment of the
 * call. Derived properties such as desc, favoriteSrourceType and isGoingSell are recomputed on
 * every read and cache nothing. Badge checks pass this machine's fields to IMachineTime helpers,
 * and getItemType gives multi-type adapters a fixed view type.
 */
package cc.topop.sellevan.bean.responsebean

import android.content.Context
import android.text.SpannableStringBuilder
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.AllowCouponType
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.ext.removeBeginWord
import cc.topop.sellevan.common.ext.removeEndWord
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 娃机
 */
open class Machine : MultiItemEntity, IMachineTime {

    /**
     * SOURCE_TYPE_* values are compared against source_type, while SOURCE_FAVORITE_* values are
     * what favoriteSrourceType returns.
     */
    companion object {
        val SOURCE_TYPE_DEFAULT = 1// 编号娃机
        val SOURCE_TYPE_SHOP = 2// 超市
        val SOURCE_TYPE_MANGHE = 3// 盲盒
        val SOURCE_FAVORITE_TYPE_DEFAULT = 1// 默认收藏
        val SOURCE_FAVORITE_TYPE_SHOP = 1// 超市
        val SOURCE_FAVORITE_MANGHE = 6// 盲盒
    }

    /**
     * 描述信息
     */
    var description: List<DescriptionBean>? = null

    var tips: String = ""

    /**
     * 编号
     */
    var code = 0

    var danmus: Int? = 0

    var favorite = 0

    var is_favorite = false

    /**
     * 实际价格（元）
     */
    var price = 0

    var is_discount = false

    /**
     * 原价（元）
     */
    var discount_value = 0
    var discount_plan_id = 0
    var is_sell_out = false

    /**
     * 是否是宝箱
     */
    var is_box = false
    var is_new = false
    var is_discounting: Boolean? = null

    /**
     * 娃机所有图片(包括第一张图) 详情 默认展示图
     */
    var images: List<String>? = null

    /**
     * 不包括第一张图片
     */
    var other_images: List<String>? = null

    /**
     * 当日是否还有剩余商品库存
     */
    var product_residue = true

    /**
     * 商品展示页 返回上一页
     */
    var pager = -1

    /**
     * 娃机是否在购物车中
     */
    var is_bag: Boolean? = null

    /**
     * 是否可以分享娃机游戏(即线上直播时可分享直播页面)
     */
    var is_share: Boolean? = false

    /**
     * 详情：返回当前页面之前进入的页面地址
     */
    var fromblockTargetUri: String? = null

    /**
     * 详情：返回当前页面之前的页面名字
     */
    var fromblockTargetTitle: String? = null

    /**
     * 优惠券类型信息
     */
    var allow_coupon_type: AllowCouponType? = null

    /**
     * 每人限购数量（level_limit 每人限购的娃机等级 >0 需要用户达到对应等级才有权抓取 limit_number 每人限购数目）
     */
    var level_limit = 0
        /**
         * With a private setter, code outside this class can read level_limit but cannot assign
         * it; the same holds for limit_number, predict_info, target_mini_pay and
         * support_pay_channels.
         */
        private set
    var limit_number: Int? = null
        private set
    var predict_info: String? = null
        private set
    var target_mini_pay: String? = null
        private set
    val probability = ""

    var desc_v2: List<DescriptionBean>? = null

    /**
     * 娃机id
     */
    var id: Long = 0

    var collect: GachaCollect? = null

    var is_collect: Boolean? = false

    /**
     * 未开售：开始时间
     * 上架中：结束时间
     * 养成中：结束时间
     * 已结束：结束时间
     */
    var end_time: Long = 0

    /**
     * 免包邮数量
     */
    var free_shipping_quantity: Int? = null
    var head: String? = null

    /**
     * 是否是超市商品
     */
    var is_shop = false

    /**
     * 独家赠品信息
     */
    var mBonusEntity: Bonus? = null

    var is_snapup: Boolean? = false

    /**
     * 支持的支付渠道
     */
    var support_pay_channels: List<String>? = null
        private set

    var my_purchasing_right: Int? = null
    var predict_time: Long = 0

    var purchasing_right_quantity: Int? = null

    var share_data: ShareData? = null
    var snap_sale: SnapSale? = null

    /**
     * 开售时间
     */
    var start_time: Long = 0

    /**
     * 状态 1:尚未开售。2:商品上架中,24h倒计时。3:养成倒计时,74h倒计时。4:商品已结束
     */
    var status = 0

    private val isOpenLessNow: Boolean
        get() = isOpenLessNow

    /**
     * Milliseconds until open_time, negative once that time has passed; for example, open_time 100
     * at a clock of 90_000 ms gives 10_000.
     */
    private fun get_open_time_distance_now(): Long {
        return open_time * 1000 - System.currentTimeMillis()
    }

    /**
     * 开售时间
     */
    var open_time: Long = 0

    /**
     * Selects the 7-day look-ahead in isGoingSell instead of the 30-day one.
     */
    var reserve = false

    /**
     * 娃机剩余数量 请废弃
     */
    var residue_quantity = 0

    /**
     * 娃机剩余数量
     */
    var residue_quantity_v2: Int? = null

    /**
     * 娃机名称
     */
    var title: String? = null

    /**
     * 来源 1:编号娃机。2:超市娃机。3:盲盒娃机
     */
    var source_type = 0

    /**
     * Builds multi-line text from desc_v2 for shop items, or from description otherwise, and a
     * null list yields an empty string. Each entry with a non-empty title becomes "title:
     * content", and other entries contribute only the content. Entries are joined with newlines,
     * with none after the last; for example, [("Size","10cm"),("","PVC")] gives "Size: 10cm\nPVC".
     */
    val desc: String
        get() {
            val builder = StringBuilder()
            val list = if (is_shop) desc_v2 else description
            if (list != null) {
                list.forEachIndexed { index, bean ->
                    // 描述数据
                    if (bean.title != null) {
                        bean.title?.let {
                            if (it.isNotEmpty()) {
                                builder.append(bean.title)
                                builder.append(": ")
                            }
                        }
                    }
                    builder.append(bean.content)

                    if (index != list.size - 1) builder.append("\n")
                }
            }
            // The joined text is then passed through removeBeginWord and removeEndWord with "\n"
            // before being returned.
            var desc = builder.toString()
            desc = desc.removeBeginWord("\n")
            desc = desc.removeEndWord("\n")
            return desc
        }

    /**
     * Maps source type 3 to 6 and source type 2 to SOURCE_FAVORITE_TYPE_SHOP; any other value,
     * including the default 0, falls back to SOURCE_FAVORITE_TYPE_DEFAULT.
     */
    val favoriteSrourceType: Int
        get() = if (source_type == SOURCE_TYPE_MANGHE) SOURCE_FAVORITE_MANGHE
        else if (source_type == SOURCE_TYPE_SHOP) SOURCE_FAVORITE_TYPE_SHOP
        else SOURCE_FAVORITE_TYPE_DEFAULT

    /**
     * A null allow_coupon_type makes both coupon checks false.
     */
    val isAllowUseCommonCoupon: Boolean
        get() = allow_coupon_type?.isAllowUseCommonCoupon() ?: false
    val isAllowUseCoupon: Boolean
        get() = allow_coupon_type?.isAllowUseCoupon() ?: false
    val isDefaultMachine: Boolean
        get() = source_type == SOURCE_TYPE_DEFAULT
    /**
     * True only while the opening time is still ahead and within the look-ahead window. The window
     * is 7 days when reserve is set and 30 otherwise, converted by getDayForSecondTime and
     * compared with the millisecond distance to open_time.
     */
    val isGoingSell: Boolean
        get() {
            val aheadTime = if (reserve) 7 else 30
            val aheadValue = getDayForSecondTime(aheadTime)
            val openValue = get_open_time_distance_now()
            // Once the opening time has passed, the machine counts as already open, not as going
            // on sale.
            if (openValue < 0) {
                return false
            }
            return openValue < aheadValue
        }
    val isMangHeMachine: Boolean
        get() = source_type == SOURCE_TYPE_MANGHE
    val isShopMachine: Boolean
        get() = source_type == SOURCE_TYPE_SHOP

    /** The free-shipping line under the machine's description (CabinetRecommendMachineAdapter): N paws ship for free. */
    fun getPostageDesc(freeShippingQuantity: Int, context: Context): SpannableStringBuilder =
        GachaSpannableStringBuilder.getPawPostageDesc(freeShippingQuantity, R.color.gacha_color_unimportent)

    /**
     * True only when snap_sale and its start_at are both present and start_at lies in the future;
     * every other case returns false.
     */
    fun showWarnStartBuy(): Boolean {
        var isStartBuy = false
        val startAt = snap_sale?.start_at
        if (snap_sale != null && startAt != null) {
            if (startAt * 1000 > System.currentTimeMillis()) {
                isStartBuy = true
            }
        }
        return isStartBuy
    }

    override fun toString(): String {
        return "Machine(id=${id}, title=$title)"
    }

    class DescriptionBean {
        var title: String? = null
        var content: String? = null
    }

    /**
     * Fixed view type for multi-item adapters; MachineGroup returns the same 104.
     */
    override fun getItemType(): Int {
        return 104
    }


    /**
     * Milliseconds left until end_time, negative once it has passed.
     */
    fun endTimeSinceNow() = end_time * 1000 - System.currentTimeMillis()

    /**
     * These badge checks forward this machine's reserve, is_new, start_time and open_time to
     * IMachineTime's overloads of the same names.
     */
    fun isBadgeNew() = isBadgeNew(reserve, is_new, start_time)

    fun isBadgeReserve() = isBadgeReserve(reserve, open_time)

    fun isEndTimeLessThanNow() = end_time * 1000 < System.currentTimeMillis()

    fun isOpenMoreNow() = isOpenMoreNow(open_time)

    fun isUnBadgeReserve() = isUnBadgeReserve(reserve, open_time)
}
