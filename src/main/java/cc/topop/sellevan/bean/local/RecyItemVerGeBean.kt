/*
 * A stateless list item that only reports CommonRecyItemType.TYPE_ITEM_VER_GE to multi-type
 * adapters.
 */
package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.local.type.CommonRecyItemType
import com.chad.library.adapter.base.entity.MultiItemEntity

class RecyItemVerGeBean : MultiItemEntity {
    override fun getItemType(): Int =
        CommonRecyItemType.TYPE_ITEM_VER_GE
}
