/*
 * Builds one flat list from a response holding items for sale and items for swap, with a title
 * entry heading each section. The poster property reuses that list and rounds row counts up, so 4
 * products give (4+2)/3 = 2 rows and none give 0 rows.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.BlockTitle
import com.chad.library.adapter.base.entity.MultiItemEntity

data class MyBradeLiaToys(
    val products: List<BradeLiaProduct>? = null,
    val swaps: List<BradeLiaProduct>? = null,
    val shop_detail: BradeLiaShopDetail? = null,
    val share_data: ShareData? = null
) {
    /**
     * A section and its title are added only when that list is non-empty. A null list and an empty
     * list give the same result, and both can leave the returned list empty.
     */
    fun getBradeLiaToysList(
        myBradeLiaTitle: String = "正在寄售",
        swapTitle: String = "我的交换"
    ): MutableList<MultiItemEntity> {
        val list = mutableListOf<MultiItemEntity>()
        if (!products.isNullOrEmpty()) {
            list.add(BlockTitle(myBradeLiaTitle))
            products?.let { list.addAll(it) }
        }
        if (!swaps.isNullOrEmpty()) {
            list.add(BlockTitle(swapTitle))
            swaps?.let { list.addAll(it) }
        }
        return list
    }

    /**
     * The sectioned list for the share poster, with the number of three-column rows the selling
     * and the swapping sections take.
     */
    val bradeLiaToysListForPostCard: FlearkSwapForPostCard
        get() = FlearkSwapForPostCard(
            getBradeLiaToysList(),
            ((products?.size ?: 0) + 2) / 3,
            ((swaps?.size ?: 0) + 2) / 3
        )

    fun getBradeLiaToysListForPostDetial(): List<MultiItemEntity> {
        return products ?: emptyList()
    }
}
