/*
 * Empty-state list item with optional text and top margin, typed as EMPTY_LAYOUT.
 */
package cc.topop.sellevan.bean.local

import com.chad.library.adapter.base.entity.MultiItemEntity

class BlockEmptyViewBean(
    val emptyText: String? = null,
    val marginTop: Int? = 0
) : MultiItemEntity {

    override fun getItemType(): Int = RecommendType.EMPTY_LAYOUT
}
