package cc.topop.sellevan.bean.local

import com.chad.library.adapter.base.entity.MultiItemEntity as CouponMultiItem

data class CabinetNoData(val type: Int? = -1) : CouponMultiItem {
    /**
     * A null type falls back to -1, the same as the default.
     */
    override fun getItemType(): Int = type ?: -1
}
