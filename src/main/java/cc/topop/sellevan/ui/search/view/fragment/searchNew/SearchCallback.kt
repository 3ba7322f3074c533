package cc.topop.sellevan.ui.search.view.fragment.searchNew

/** A search result page: runs the query (first page, or the next with isLoadMore). */
interface SearchCallback {
    fun onSearch(query: String, isLoadMore: Boolean)
}
