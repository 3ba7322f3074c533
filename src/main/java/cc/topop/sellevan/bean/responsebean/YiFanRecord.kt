/*
 * A MultiItemEntity for one yifan record row; getItemType always returns TYPE_ITEM_RECORD, so
 * every record uses the same list layout.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.OqiDetailType
import com.chad.library.adapter.base.entity.MultiItemEntity

class YiFanRecord : MultiItemEntity {

    var id = 0L

    var box_id: Long? = 0L

    var level = 0

    var level_kind = 0

    var level_name = ""

    val level_transparency_rate = 0f


    var level_color = "#FCA043"
    get() {
        return if (field.isNullOrBlank()){
            "#FCA043"
        } else field
    }

    val lottery_range_start = 0

    val lottery_range_end = 0

    var name = ""

    var image = ""

    var user: User? = null

    var create_at: Long = 0

    val lottery_counts = 0

    val draw_type: Int = -1000
    val lottery_index =-1

    /**
     * Any non-zero level_kind counts as special, so 0 gives false and 2 gives true.
     */
    fun isSpecialReward(): Boolean = level_kind != 0


    /**
     * Returns this so the id change can be chained inline.
     */
    fun setTempId(targetId: Long): YiFanRecord {
        id = targetId
        return this
    }

    override fun getItemType(): Int {
        return OqiDetailType.TYPE_ITEM_RECORD
    }
}
