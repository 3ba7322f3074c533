package cc.topop.sellevan.bean.responsebean

/**
 * The sort options and filter groups of a list screen. A sort or filter option marked is_button is
 * also offered as a quick button next to the dropdowns.
 */
data class FilterConfig(
    var sort: List<Sort>? = null,
    var filter: List<Filter?>? = null,
    var type: Int = 0,
    var title: String? = null
) {
    /** Sorts offered as quick buttons. */
    val sortButton: List<Sort>?
        get() = sort?.filter { it.is_button == true }

    /** The first filter group holding a quick-button option, with that option. */
    val filterButton: Pair<Filter, Sort>?
        get() {
            filter?.forEach { group ->
                group?.list?.firstOrNull { it.is_button == true }?.let { return group to it }
            }
            return null
        }

    /** True when some filter option other than the quick button is checked. */
    val isHasFilterSelected: Boolean
        get() {
            val button = filterButton?.second
            return filter?.any { group -> group?.list?.any { it.checked && it !== button } == true } == true
        }

    /** True when the quick-button filter option is checked. */
    val isHasFilterSelectedButton: Boolean
        get() = filterButton?.second?.checked == true

    @JvmName("filterGroups") fun getFilter(): List<Filter?>? = filter

    companion object {
        /** The query parameters of every checked option of the filter groups, merged. */
        fun getSelectFilter(filter: List<Filter?>?): HashMap<String, String> {
            val map = HashMap<String, String>()
            filter?.forEach { group ->
                group?.list?.forEach { option ->
                    if (option.checked) option.params?.let { map.putAll(it) }
                }
            }
            return map
        }

        /** The checked sort, else the first one; null for an empty list. */
        fun getSelectSortOrDefault(sortList: List<Sort>): Sort? =
            sortList.firstOrNull { it.checked } ?: sortList.firstOrNull()
    }
}
