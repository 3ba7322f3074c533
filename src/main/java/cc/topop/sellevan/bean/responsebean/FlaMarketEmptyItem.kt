/*
 * Adapter row with an optional title that always reports the empty-item layout type from
 * BradeLiaLayoutType.
 */
package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class FlaMarketEmptyItem(
    val title:String? = null
): MultiItemEntity {
    override fun getItemType(): Int {
        return BradeLiaLayoutType.TYPE_ITEM_EMPTY_ITEM
    }
}
