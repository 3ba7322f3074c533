/*
 * Shop product row for a multi-type list that always reports the common item type.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.type.CommonRecyItemType

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SwapShopProduct(
    val title: String?,

    val id :Long,
    val image: String?,
    val source_type: Int?,
) :MultiItemEntity{
    /**
     * Fixed, whatever source_type holds.
     */
    override fun getItemType(): Int {
        return CommonRecyItemType.TYPE_COMMON
    }
}
