package contract

import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProducts
import cc.topop.sellevan.bean.responsebean.FilterConfig
import cc.topop.sellevan.ui.base.view.BaseView

/** The consignment (寄售) list of the post-sale centre: pages of products and the favourite toggle. */
interface PostSaleListView : BaseView {
    /** A page of products; [isRefresh] is the load-more flag the page was asked with. */
    fun onProductsLoaded(isRefresh: Boolean, dataBean: BradeLiaMachineProducts)

    /** One page loaded again (back from the buy screen). */
    fun onPostSaleProductsLoaded(dataBean: BradeLiaMachineProducts)

    /** The product at [position] was favourited ([isFavorite] false) or unfavourited ([isFavorite] true). */
    fun onFavoriteChanged(position: Int, isFavorite: Boolean)
}

/** The screen's filter bar, told the flea-market filter config. */
interface FilterView : BaseView {
    fun onFilterConfigLoaded(filterConfig: FilterConfig)
}

/** The presenter side of the filter config, as the post-sale centre names it. */
interface ConfigView {
    fun loadFilterConfig()
}
