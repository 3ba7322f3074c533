/*
 * Supplies a View for the sort popup, and reports sort-view clicks (optional no-op) and chosen
 * Sort items.
 */
package cc.topop.sellevan.common.callback

import android.view.View
import cc.topop.sellevan.bean.responsebean.Sort

/**
 * 扭蛋——综合排序接口
 */
interface OnGachaSortSelectListener {

    fun onSortPopDependOn(): View


    fun onSortViewClick() {}

    fun onSortItemClick(sort: Sort)

}
