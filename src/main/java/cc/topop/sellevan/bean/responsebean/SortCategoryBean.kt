package cc.topop.sellevan.bean.responsebean

data class SortCategoryBean(
    var categories: MutableList<CategoriesEntity>? = null
) {
    class CategoriesEntity
}
