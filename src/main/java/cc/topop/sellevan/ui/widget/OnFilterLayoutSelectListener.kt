/*
 * Callbacks for opening, and picking from, a sort or filter layout.
 */
package cc.topop.sellevan.ui.widget

import cc.topop.sellevan.bean.responsebean.Sort

interface OnFilterLayoutSelectListener {
    fun onClickSortLayout()
    fun onSort(sort: Sort)
    fun onClickFilterLayout()
    fun onFilter()
}
