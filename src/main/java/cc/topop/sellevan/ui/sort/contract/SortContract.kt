package cc.topop.sellevan.ui.sort.contract

import cc.topop.sellevan.bean.responsebean.GetSortDataResponseBean
import cc.topop.sellevan.bean.responsebean.SortCategoryBean
import cc.topop.sellevan.ui.base.view.BaseView

/** The sort screen: its category menu, then the tags of the category chosen. */
interface SortView : BaseView {

    fun onCategoriesLoaded(sortCategoryBean: SortCategoryBean)

    /** [isFromPull]: the load came from a pull-to-refresh. */
    fun onSortDataLoaded(sortDataBean: GetSortDataResponseBean, isFromPull: Boolean)
}
