package cc.topop.sellevan.ui.recommend.view.adapter.itemview

/**
 * Selected / unselected look of the sort and filter entries in RecommendSortLayout.
 */
enum class ChangeStatus {
    Status_Selected,
    Status_UnSelected
}
