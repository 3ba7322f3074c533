package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.enumtype.AllowCouponType

/** A mystery-box (manghe) machine: its box cells and what its pay page needs. */
data class MangHeMachine(
    var id: Long = 0L,
    var box_id: Long = 0L,
    var name: String? = null,
    var cover_image: String? = null,
    var cell_image: String? = null,
    var box_poster: String? = null,
    var images: List<String>? = null,
    // fen
    var price: Long = 0L,
    // seconds
    var open_time: Long = 0L,
    var end_time: Long = 0L,
    var is_reserve: Boolean? = null,
    var is_favorite: Boolean? = null,
    var is_share: Boolean? = null,
    var cell: MutableList<BoxCell>? = null,
    var collect: GachaCollect? = null,
    var target_machine: Machine? = null,
    var allow_tips_card: Boolean = false,
    var allow_coupon_type: AllowCouponType? = null,
    var target_mini_pay: String? = null,
    var support_pay_channels: MutableList<String>? = null,
    var share_data: ShareData? = null,
    // 1: the sell-all prize is shown as a middle box, 2: as a big picture
    var sell_all_type: Int = 0
) : IMachineTime {
    // the cell picture of a box nobody is drawing
    var box_thumbnail: String? = null
    var is_box: Boolean = false
    var is_bag: Boolean? = null
    var predict_info: String? = null
    // discount of the sell-back price in tenths (85 = 8.5); 0 none, 100 full price
    var sell_rate: Int = 0

    val isSellAllMiddleBox: Boolean
        get() = sell_all_type == SELL_ALL_MIDDLE

    fun isSellAllBigBox(): Boolean = sell_all_type == SELL_ALL_BIG

    fun isEndTimeLessThanNow(): Boolean = isEndTimeLessThanNow(end_time)

    fun isOpenMoreNow(): Boolean = isOpenMoreNow(open_time)

    companion object {
        const val SELL_ALL_MIDDLE = 1
        const val SELL_ALL_BIG = 2
    }
}
