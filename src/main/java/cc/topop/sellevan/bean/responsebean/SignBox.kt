/*
 * One check-in box: its checkin_days, a DrawStatus that starts as not received, a name, an image,
 * prizes and an adapterPosition.
 */
package cc.topop.sellevan.bean.responsebean

data class SignBox(
    var checkin_days: Int = 0,
    var draw_status: DrawStatus = DrawStatus.STATUS_NOT_RECEIVED,
    var adapterPosition: Int = 0,
    var box_image: String? = null,
    var box_name: String? = null,
    var box_prizes: MutableList<RafflePrize>? = null
)
