package cc.topop.sellevan.bean.responsebean

data class SortCategoryBean(
    var categories: MutableList<CategoriesEntity>? = null
) {
    /** A left-menu category: its id (for its tags) and the name shown. */
    class CategoriesEntity(
        var id: Long = 0L,
        var name: String? = null
    )
}
