/*
 * A field-less list item that marks an empty row through CommonRecyItemType.TYPE_ITEM_EMPTY for
 * multi-type adapters.
 */
package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.local.type.CommonRecyItemType
import com.chad.library.adapter.base.entity.MultiItemEntity

class RecyItemEmptyBean() : MultiItemEntity {
    override fun getItemType(): Int =
        CommonRecyItemType.TYPE_ITEM_EMPTY
}
