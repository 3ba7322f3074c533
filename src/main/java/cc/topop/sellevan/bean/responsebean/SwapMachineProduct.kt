/*
 * Product row for a swap list that reports the swap item layout type to a multi-type adapter.
 */
package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SwapMachineProduct(


    val product_id: Long?,

    val product_name: String?,


    val source_type: Int?,

    val cabinet_id: Long?,

    val expire_time: Long?,

    val title: String?,

    val image: String?,

    val state: Int? = null
) :MultiItemEntity {
    /**
     * The type is fixed, whatever state or source_type hold.
     */
    override fun getItemType(): Int {
        return BradeLiaLayoutType.TYPE_ITEM_SWAP
    }
}
