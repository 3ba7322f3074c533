/*
 * Adapts the searchmvp SearchPresenter contract to MachineSearchPresenterImpl, built once from the
 * same view and model, and passes every search call straight through to it.
 */
package cc.topop.sellevan.ui.searchmvp.presenter

import cc.topop.sellevan.ui.search.model.SearchModel
import cc.topop.sellevan.ui.search.presenter.MachineSearchPresenterImpl
import cc.topop.sellevan.ui.searchmvp.contract.SearchPresenter
import cc.topop.sellevan.ui.searchmvp.contract.SearchView

/** Pages the machine search (GET /v2/search/feed) through MachineSearchPresenterImpl. */
class SearchPresenterImpl(view: SearchView, model: SearchModel) : SearchPresenter {
    private val presenter = MachineSearchPresenterImpl(view, model)

    /**
     * Passes keyword, isLoadMore and isFromKeyboard to onSearch unchanged and in the same order.
     */
    override fun search(keyword: String, isLoadMore: Boolean, isFromKeyboard: Boolean) =
        presenter.onSearch(keyword, isLoadMore, isFromKeyboard)
}
