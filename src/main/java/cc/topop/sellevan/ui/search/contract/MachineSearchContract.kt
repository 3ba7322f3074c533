package cc.topop.sellevan.ui.search.contract

import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.ui.base.view.BaseView

/**
 * A machine search result list. The search screens of the different versions name the result
 * callback differently; each overrides the one it shows.
 */
interface MachineSearchView : BaseView {

    /** Asked by the host search screen to run [keyword]. */
    fun search(keyword: String?, clean: Boolean, historySearch: Boolean) {}

    fun onSearch(searchText: String?, isLoadMore: Boolean, isFromKeyboard: Boolean) {}

    /** The second flag is `clean` for searchMachine and `isLoadMore` for loadMachines. */
    fun showMachines(machines: MutableList<LocalMachine>, clean: Boolean) {}

    fun showSearchResult(searchResults: List<LocalMachine>, isLoadMore: Boolean) {}
}

interface MachineSearchPresenter {

    /** Page of machines for [keyword]: the first ([isLoadMore] false) or the next one. */
    fun loadMachines(keyword: String?, isLoadMore: Boolean, isOut: Boolean)

    fun onSearch(keyword: String?, isLoadMore: Boolean, isFromKeyboard: Boolean)

    /** [clean] true starts from the first page. */
    fun searchMachine(keyword: String, clean: Boolean, historySearch: Boolean)
}
