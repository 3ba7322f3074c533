package cc.topop.sellevan.bean.responsebean

data class FilterConfig(
    var p0: String? = null,
    var p1: String? = null,
    var p2: Int = 0,
    var p3: String? = null,
    var filter: MutableList<Filter>? = null,
    var sort: Int = 0,
    var filterButton: String? = null,
    var isHasFilterSelectedButton: Boolean = false,
    var sortButton: String? = null,
    var isHasFilterSelected: Boolean = false
)
