package cc.topop.sellevan.ui.searchmvp.contract

import cc.topop.sellevan.ui.search.contract.MachineSearchView

/** A search result list that the searchmvp presenter pages; the results come as MachineSearchView's. */
interface SearchView : MachineSearchView

interface SearchPresenter {
    /** The first page of [keyword] ([isLoadMore] false) or the next one. */
    fun search(keyword: String, isLoadMore: Boolean, isFromKeyboard: Boolean)
}
