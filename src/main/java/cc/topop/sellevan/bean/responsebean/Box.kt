/*
 * Holds one box of products shown in multi-item lists, with quantity and amount counters, purchase
 * options and payment settings. Several fields have private setters, so outside code can only read
 * them. Helper methods derive UI choices from these fields: progress drawables from quantity
 * against amount, purchase modes from the codes in lottery_type_new, and the play currency from
 * point and luck.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.AllowCouponType
import cc.topop.sellevan.bean.local.enumtype.BoxStatusType
import cc.topop.sellevan.bean.local.enumtype.OqiDetailLotteryType
import com.chad.library.adapter.base.entity.MultiItemEntity

open class Box : MultiItemEntity {

    var id: Long = 0
    var name: String = ""
    var cover: String = ""
    var price: Int = 0
    var last_amount: Int = 0
        private set
    var amount: Int = 0
    var first_amount: Int = 0
        private set
    var open_time: Long = 0L
    var start_time: Long = 0L
    var mType: Int = 3
    var is_lucky: Boolean = false
    var is_chongchong: Boolean = false
    var is_lucky_special = false
        private set
    var is_infinite: Boolean = false
    var products: MutableList<Product>? = null

    var luck: Int = 0
        private set

    var tag: MutableList<String>? = null
        private set
    //分享信息
    var share_data: ShareData? = null

    var hidden: Any? = null


    var lottery_type: Int? = null
    var status: BoxStatusType? = null
    var point: Int = 0
        private set


    var next_box_id: Long = -1L


    var quantity: Int = 0
    var is_vip_special: Boolean = false
        private set

    var is_end: Boolean? = null
    var is_routine: Boolean = false

    var target_mini_pay: String? = null
    var support_pay_channels: MutableList<String>? = null
        private set
    var allow_coupon_type: AllowCouponType? = null

    var lottery_type_show: Array<Int?>? = null

    /**
     * Defaults to an empty array, so isAllBuy and isMoreBuy return false until a value is set.
     */
    var lottery_type_new: Array<Int?>? = listOf<Int?>().toTypedArray()

    var mPushTag: String? = "ouqi"

    var is_favorite: Boolean = false

    /** The favourite flag under the name the list view models use; same field as is_favorite. */
    var isFavorite: Boolean
        get() = is_favorite
        set(value) { is_favorite = value }

    var images: List<String>? = null

    var favorite: Int? = 0

    var is_overlap: Boolean = false

    /**
     * Returns true as soon as any product is marked reserve; null or empty products give false.
     */
    fun isContainReserve(): Boolean {
        products?.forEach { product ->
            if (product.reserve) {
                return true
            }
        }
        return false
    }

    /**
     * hidden may arrive as a number or a boolean; only 1 as Int, Long or Double, or true, counts
     * as hidden, and anything else, including null, gives false.
     */
    fun isHidden(): Boolean {
        hidden?.apply {
            return when(this){
                is Int -> this == 1
                is Double -> this == 1.0
                is Long -> this == 1L
                is Boolean -> this
                else -> false
            }
        }
        return false
    }

    /**
     * The item type is fixed at 3 and does not read mType.
     */
    override fun getItemType(): Int {
        return 3
    }

    /**
     * Green when quantity equals amount; otherwise red at 40 or below and yellow above, so
     * quantity 40 of 100 is red and 41 is yellow.
     */
    fun getProgressDrawable() = if (quantity == amount) {
        R.drawable.gacha_progress_yifan_green
    } else {
        if (quantity <= 40) R.drawable.gacha_progress_yifan_red else R.drawable.gacha_progress_yifan_yellow
    }


    /**
     * True only when lottery_type_new holds the TYPE_ALL code; a null array gives false.
     */
    fun isAllBuy(): Boolean = lottery_type_new?.contains(OqiDetailLotteryType.TYPE_ALL.num)?:false

    //是不是连抽(5/10)
    fun isMoreBuy(): Boolean {
        // Elvis binds tighter than ||, so each lookup falls back to false on its own and either
        // the 5-draw or the 10-draw code makes it true.
        return lottery_type_new?.contains(OqiDetailLotteryType.TYPE_5.num)?:false ||
                lottery_type_new?.contains(OqiDetailLotteryType.TYPE_10.num)?:false
    }

    /**
     * Same thresholds as getProgressDrawable, choosing the variants drawn for a brown background.
     */
    fun progressDrawable(): Int {
        return if (quantity == amount) {
            R.drawable.gacha_progress_yifan_green_for_brown_bg
        } else {
            if (quantity <= 40) R.drawable.gacha_progress_yifan_red_for_brown_bg else R.drawable.gacha_progress_yifan_yellow_for_brown_bg
        }
    }

    /**
     * A box with positive point and positive luck counts as both point and luck play, but never as
     * coin play.
     */
    fun isCoinPlay() = !isPointPlay() && !isLuckPlay()

    fun isPointPlay() = point > 0

    fun isLuckPlay() = luck > 0
}
