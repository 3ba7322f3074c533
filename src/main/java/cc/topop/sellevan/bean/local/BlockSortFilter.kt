/*
 * FILTER_LAYOUT list item pairing an optional description with a FilterConfig argument that must
 * be passed but may be null.
 */
package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.responsebean.FilterConfig

import com.chad.library.adapter.base.entity.MultiItemEntity

data class BlockSortFilter(
    val description: String? = null,
    val filterConfig: FilterConfig?
) : MultiItemEntity {

    override fun getItemType(): Int = RecommendType.FILTER_LAYOUT
}
