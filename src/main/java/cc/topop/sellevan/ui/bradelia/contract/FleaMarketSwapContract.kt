package cc.topop.sellevan.ui.bradelia.contract

import cc.topop.sellevan.bean.responsebean.SwapMachineListResponse
import cc.topop.sellevan.bean.responsebean.SwapShopResponse
import cc.topop.sellevan.bean.responsebean.YiFanResponse

/**
 * The swap (交换) side of the flea market: the products a user can swap out for a wanted one.
 * Every answer has an empty default; each screen overrides the ones it shows.
 */
interface FleaMarketSwapView {

    fun onBradeLiaSwapOutCabinetSuccess(mSwapMachineListResponse: SwapMachineListResponse) {}

    /** A yifan box at the list position was favourited / unfavourited (FavoritePresenter). */
    fun onYiFanFavoriteSuccess(id: Long, position: Int) {}

    fun onYiFanUnFavoriteSuccess(id: Long, position: Int) {}

    fun showYiFanList(flag: Boolean, response: YiFanResponse?) {}

    /** A page of the machines up for swap; [isLoadMore] as it was asked. */
    fun onBradeLiaSwapMachinesSuccess(resBean: SwapShopResponse, isLoadMore: Boolean) {}
}

interface FleaMarketSwapPresenter {

    /** The products that can be swapped out, by wanted [productId] or by the [cabinetId] of a selected user. */
    fun getSwapOutCabinetProducts(productId: Long?, cabinetId: Long?, swapType: Int)

    /** The machines up for swap, first page or the next one when [isLoadMore]. */
    fun loadSwapMachines(isLoadMore: Boolean)
}
