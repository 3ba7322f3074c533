package cc.topop.sellevan.ui.bradelia.contract

import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProducts
import cc.topop.sellevan.ui.base.view.BaseView

/** The consignment-market product search: the search screen and the search-list tab. */
interface BradeLiaSearchView : BaseView {
    fun showProducts(products: BradeLiaMachineProducts, isLoadMore: Boolean)
}

interface BradeLiaSearchPresenter {
    /** Loads the first page for [keyword], or the next one when [isLoadMore]. */
    fun loadSearchPage(keyword: String?, isLoadMore: Boolean = false)

    /** The same search for the search-list tab; [outStock] is taken but the endpoint has no such filter. */
    fun searchProducts(keyword: String?, isLoadMore: Boolean, outStock: Boolean = false)
}
