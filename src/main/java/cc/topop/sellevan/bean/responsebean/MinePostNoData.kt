/*
 * A list row entry with no data. Its view type always comes from PostItemTypes.mineNoData(); the
 * type field has no effect on it.
 */
package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity
import cc.topop.sellevan.bean.local.PostItemTypes

data class MinePostNoData(
    val type: Int
) : MultiItemEntity {
    override fun getItemType(): Int = PostItemTypes.mineNoData()
}
