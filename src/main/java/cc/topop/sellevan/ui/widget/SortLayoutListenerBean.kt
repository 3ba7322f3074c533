/*
 * Bundles an optional sort-selection listener and an optional filter-selection listener into one
 * immutable value; either may be left null.
 */
package cc.topop.sellevan.ui.widget

import cc.topop.sellevan.common.callback.OnGachaFilterSelectListener
import cc.topop.sellevan.common.callback.OnGachaSortSelectListener

data class SortLayoutListenerBean(
    val mOnSortSelectListener: OnGachaSortSelectListener? = null,
    val mOnFilterSelectListener: OnGachaFilterSelectListener? = null
)
