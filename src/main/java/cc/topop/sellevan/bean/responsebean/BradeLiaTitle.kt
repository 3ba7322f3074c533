package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Title row whose item type comes from BradeLiaLayoutType, not BradeLiaProductType like the
 * other rows.
 */
data class BradeLiaTitle(val title: String) : MultiItemEntity {
    override fun getItemType(): Int =
        BradeLiaLayoutType.TYPE_ITEM_TITLE
}
