package cc.topop.sellevan.ui.sort.model

import cc.topop.sellevan.bean.responsebean.Sort

/** The sort drawer's own state: the sort options it offers and the values picked among them. */
class SortFilterModel {

    private val sorts = mutableListOf<Sort>()

    private var selected: List<Int> = emptyList()

    fun getSorts(): List<Sort> = sorts

    fun setSelected(selected: List<Int>) {
        this.selected = selected
    }
}
