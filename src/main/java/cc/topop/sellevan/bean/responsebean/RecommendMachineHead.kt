/*
 * A header row with an optional title. It reports ItemTypes.CommentType.machineHead() so that a
 * multi-item adapter can choose its layout.
 */
package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity
import cc.topop.sellevan.bean.local.ItemTypes

data class RecommendMachineHead(
    val title: String?
) : MultiItemEntity {
    override fun getItemType(): Int = ItemTypes.CommentType.machineHead()
}
