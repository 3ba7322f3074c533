package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity as CouponMultiItem

/**
 * Title row whose item type comes from BradeLiaLayoutType, not BradeLiaProductType like the
 * other rows.
 */
data class BradeLiaTitle(val title: String) : CouponMultiItem {
    override fun getItemType(): Int = BradeLiaLayoutType.TYPE_ITEM_TITLE
}
