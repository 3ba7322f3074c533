package cc.topop.sellevan.ui.bradelia.contract

import cc.topop.sellevan.bean.requestbean.BradeLiaBuyRequest
import cc.topop.sellevan.bean.requestbean.BradeLiaTradeRequest
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineDeal
import cc.topop.sellevan.bean.responsebean.BradeLiaPreCheckRes
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.ui.base.view.BaseView

/**
 * Buying a consigned item (寄售购买). The screens come from several versions and name the same
 * answers differently; every name has an empty default and the presenter reports under each.
 */
interface BuyView : BaseView {
    /** The cookie (小饼干) check before a trade. */
    fun onPreCheck(checkRes: BradeLiaPreCheckRes) {}

    fun onBuyStateChanged(state: Boolean) {}

    fun onTradeSuccess(resBean: PlayEggResponseBean) {}

    /** The product header and the seller pages, as the user pages name them. */
    fun onMachineDeal(dataBean: BradeLiaMachineDeal) {}
    fun onMachineDealLoaded(dataBean: BradeLiaMachineDeal) {}
    fun onMachineDealsLoaded(dataBean: BradeLiaMachineDeal, isLoadMore: Boolean) {}
    fun onMachineDealList(dataBean: BradeLiaMachineDeal, isRefresh: Boolean) {}
}

/** The seller list of one consigned product. */
interface DealView : BaseView {
    /** The product header (first page). */
    fun onMachineDeal(dataBean: BradeLiaMachineDeal) {}
    fun onDealDetail(mBradeLiaMachineDeal: BradeLiaMachineDeal) {}

    /** A page of sellers. */
    fun onDealsLoaded(mBradeLiaMachineDeal: BradeLiaMachineDeal, isLoadMore: Boolean) {}
    fun onDealUpdated(mBradeLiaMachineDeal: BradeLiaMachineDeal, state: Boolean) {}

    fun onLoading(isLoading: Boolean) {}
    fun onLoadingChanged(situation: Boolean) {}

    /** The trade went through; the bought item comes as a draw result. */
    fun onEggDrawn(resBean: PlayEggResponseBean) {}
    fun onPlayEggSuccess(mPlayEggResponseBean: PlayEggResponseBean) {}
}

interface BuyPresenter {
    /** The sellers of [request]'s product, first page or the next one when [isLoadMore]. */
    fun requestDeals(request: BradeLiaBuyRequest, isLoadMore: Boolean = false)

    /** The product header of [request]. */
    fun requestFirstPage(request: BradeLiaBuyRequest)

    /** The cookie check for the deal [dealId]. */
    fun preCheck(dealId: Long)

    /** Pays a deal from the balance. */
    fun submitTrade(request: BradeLiaTradeRequest)

    fun buyProduct(request: BradeLiaTradeRequest)

    fun tradeBradeLia(request: BradeLiaTradeRequest)
}
