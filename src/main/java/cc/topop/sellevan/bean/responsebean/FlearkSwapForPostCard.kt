/*
 * Bundles a nullable list of adapter items with two integer line values.
 */
package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class FlearkSwapForPostCard(
    val datas: MutableList<MultiItemEntity>?,
    val consignmentLine: Int,
    val swapLine: Int
)
