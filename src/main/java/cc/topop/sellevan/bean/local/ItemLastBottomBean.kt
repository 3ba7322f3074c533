/*
 * A list item with no data that always reports TYPE_ITEM_LAST_BOTTOM as its type.
 */
package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.local.type.CommonRecyItemType
import com.chad.library.adapter.base.entity.MultiItemEntity

class ItemLastBottomBean : MultiItemEntity {
    override fun getItemType(): Int = CommonRecyItemType.TYPE_ITEM_LAST_BOTTOM
}
