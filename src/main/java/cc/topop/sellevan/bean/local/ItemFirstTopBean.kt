/*
 * A list item whose type can be set through mItemType; while that is null it reports
 * TYPE_ITEM_FIRST_TOP2.
 */
package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.local.type.CommonRecyItemType
import com.chad.library.adapter.base.entity.MultiItemEntity

class ItemFirstTopBean : MultiItemEntity {

    var mItemType: Int? = null

    override fun getItemType(): Int = mItemType?: CommonRecyItemType.TYPE_ITEM_FIRST_TOP2
}
