/*
 * Serializable comment record that also serves as an adapter row and always reports the
 * machine-comment type from ItemTypes. Its ids, counts and timestamp default to zero. Content is
 * the only field that can be reassigned.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.enumtype.RarityType
import com.chad.library.adapter.base.entity.MultiItemEntity
import cc.topop.sellevan.bean.local.ItemTypes
import java.io.Serializable

data class MachineComment(
    val id: Int = 0,
    val user_id: Int = 0,
    val machine_id: Int = 0,
    var content: String = "",
    val likes_count: Int? = 0,
    val is_like: Boolean? = false,
    val rarity: RarityType? = null,
    val user: User? = null,
    val create_at: Long = 0L

): Serializable, MultiItemEntity {
    override fun getItemType(): Int {
        return ItemTypes.CommentType.typeMachineComment()
    }
}
