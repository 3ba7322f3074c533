package cc.topop.sellevan.bean.local

import com.chad.library.adapter.base.entity.MultiItemEntity as CouponMultiItem

class BlockEmptyViewBean(
    val emptyText: String? = null,
    val marginTop: Int? = 0
) : CouponMultiItem {

    /**
     * Fixed view type 108 tells the adapter which layout to use for the empty block.
     */
    override fun getItemType(): Int = 108
}
