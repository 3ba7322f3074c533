package cc.topop.sellevan.bean.local

import com.chad.library.adapter.base.entity.MultiItemEntity as CouponMultiItem

data class MachineGroupTitle(
    val title: String? = null
) : CouponMultiItem {
    override fun getItemType(): Int {
        // View type 201 must stay unique among CouponMultiItem types in the same adapter.
        return 201
    }
}
