package ui.home.menu

import cc.topop.sellevan.bean.responsebean.Sort

/** A pick in the sort popup: the sort chosen and its row. */
interface OnSortItemClickListener {
    fun onSortItemClick(sort: Sort, position: Int)
}
