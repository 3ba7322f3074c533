package cc.topop.sellevan.ui.mine.collection.contract

import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProducts
import cc.topop.sellevan.bean.responsebean.GetCollectionResponseBean
import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.bean.responsebean.MangHeContainerResponse
import cc.topop.sellevan.ui.base.view.BaseView

/**
 * A screen that favourites machines through CollectionPresenter. The screens of the different
 * versions name the result callbacks differently; each overrides the ones it shows, the rest
 * stay no-ops.
 */
interface CollectionView : BaseView {

    /** The machine at [position] was favourited. */
    fun onFavorite(position: Int) {}

    fun onUnFavorite(position: Int) {}

    fun onFavorite(response: Int?) {}

    fun onUnfavorite(response: Int?) {}

    fun onFavoriteResult(position: Int) {}

    fun onUnfavoriteResult(position: Int) {}

    fun favorite(position: Int) {}

    fun unFavorite(position: Int) {}

    fun unfavorite(clickPosition: Int) {}

    fun favoriteSuccess(position: Int) {}

    fun unFavoriteSuccess(position: Int) {}

    fun onCollectSuccess(pos: Int) {}

    fun onCancelCollectSuccess(pos: Int) {}

    fun onCollectSuccess(integer: Int?) {}

    fun onCancelCollectSuccess(integer: Int?) {}

    /** The user's favourite machines (or shop items) page. */
    fun showCollection(responseBean: GetCollectionResponseBean, loadMore: Boolean) {}

    fun onCollectionLoaded(responseBean: GetCollectionResponseBean, isLoadMore: Boolean) {}

    fun onGetCollectionSuccess(responseBean: GetCollectionResponseBean, isCollection: Boolean) {}

    /** The user's favourite blind-box machines page. */
    fun onMachinesLoaded(responseBean: MangHeContainerResponse, loadMore: Boolean) {}
}

/**
 * The list screens (search, topic, rank) that favourite machines from a list and also show
 * consignment (flea market) products.
 */
interface FleaMarketView : CollectionView {

    fun onProductsLoaded(productsResponseBean: BradeLiaMachineProducts?, isLoadMore: Boolean) {}

    fun showBradeLiaProducts(fleaProducts: BradeLiaMachineProducts, isLoadMore: Boolean) {}

    fun showMachineList(mLocalMachineList: LocalMachineList, isLoadMore: Boolean) {}
}
