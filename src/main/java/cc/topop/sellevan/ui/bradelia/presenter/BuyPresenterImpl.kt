/*
 * Sends each answer to whichever of DealView and BuyView the view implements, calling every
 * callback name of that interface so that a screen overriding any one of them gets the data.
 * requestDeals pages through the sellers with the shared pageNum, requestFirstPage loads the
 * product header, preCheck runs the cookie check, and submitTrade pays. buyProduct and
 * tradeBradeLia are aliases for submitTrade. Every request needs a BaseActivity context and a
 * non-null view at call time, or the cast and !! throw.
 */
package cc.topop.sellevan.ui.bradelia.presenter

import cc.topop.sellevan.bean.requestbean.BradeLiaBuyRequest
import cc.topop.sellevan.bean.requestbean.BradeLiaTradeRequest
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineDeal
import cc.topop.sellevan.bean.responsebean.BradeLiaPreCheckRes
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.BaseView
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.bradelia.contract.BuyPresenter
import cc.topop.sellevan.ui.bradelia.contract.BuyView
import cc.topop.sellevan.ui.bradelia.contract.DealView
import cc.topop.sellevan.ui.bradelia.model.BuyModel

/**
 * Loads a consigned product with its sellers, runs the cookie check and pays a deal from the
 * balance. The view is a DealView (seller list screens), a BuyView (user pages), or both.
 */
class BuyPresenterImpl(view: BaseView, model: BuyModel) :
    BasePresenter<BaseView, BuyModel>(view, model), BuyPresenter {

    /**
     * Safe casts evaluated on each access; a cast is null when the view does not implement that
     * interface, and that interface's callbacks are then skipped.
     */
    private val dealView: DealView? get() = view as? DealView
    private val buyView: BuyView? get() = view as? BuyView

    override fun requestDeals(request: BradeLiaBuyRequest, isLoadMore: Boolean) {
        // The counter moves before the request is sent; for example, pageNum 0 with a load-more
        // asks for page 1, and a refresh asks for page 0.
        if (isLoadMore) pageNum++ else pageNum = 0
        model?.getDealUsers(request, pageNum)
            ?.compose(RxHttpReponseCompat.compatResult(context as BaseActivity))
            ?.subscribe(object : ProgressSubcriber<BradeLiaMachineDeal>(context!!, view!!) {
                override fun onNext(t: BradeLiaMachineDeal) {
                    dealView?.onDealsLoaded(t, isLoadMore)
                    // onDealUpdated gets isLoadMore as its flag, while onMachineDealList below
                    // gets the opposite, so true there means a refresh.
                    dealView?.onDealUpdated(t, isLoadMore)
                    buyView?.onMachineDealsLoaded(t, isLoadMore)
                    buyView?.onMachineDealList(t, !isLoadMore)
                }

                override fun onError(e: Throwable) {
                    // Rolls the counter back so a retried load-more asks for the same page.
                    if (isLoadMore) pageNum--
                    super.onError(e)
                }
            }.showProgress(false))
    }

    /**
     * The answer carries only the product header; the sellers come from requestDeals.
     */
    override fun requestFirstPage(request: BradeLiaBuyRequest) {
        model?.getMachineDeal(request)
            ?.compose(RxHttpReponseCompat.compatResult(context as BaseActivity))
            ?.subscribe(object : ProgressSubcriber<BradeLiaMachineDeal>(context!!, view!!) {
                override fun onNext(t: BradeLiaMachineDeal) {
                    dealView?.onMachineDeal(t)
                    dealView?.onDealDetail(t)
                    buyView?.onMachineDeal(t)
                    buyView?.onMachineDealLoaded(t)
                }
            }.showProgress(false))
    }

    /**
     * Only BuyView hears the result. Unlike the paging calls, showProgress(false) is not applied
     * here.
     */
    override fun preCheck(dealId: Long) {
        model?.preCheck(dealId)
            ?.compose(RxHttpReponseCompat.compatResult(context as BaseActivity))
            ?.subscribe(object : ProgressSubcriber<BradeLiaPreCheckRes>(context!!, view!!) {
                override fun onNext(t: BradeLiaPreCheckRes) {
                    buyView?.onPreCheck(t)
                }
            })
    }

    override fun submitTrade(request: BradeLiaTradeRequest) {
        // Both loading callbacks are switched on before the request and off again on success or
        // error.
        dealView?.onLoading(true)
        dealView?.onLoadingChanged(true)
        model?.trade(request)
            ?.compose(RxHttpReponseCompat.compatResult(context as BaseActivity))
            ?.subscribe(object : ProgressSubcriber<PlayEggResponseBean>(context!!, view!!) {
                override fun onNext(t: PlayEggResponseBean) {
                    dealView?.onLoading(false)
                    dealView?.onLoadingChanged(false)
                    dealView?.onEggDrawn(t)
                    dealView?.onPlayEggSuccess(t)
                    buyView?.onTradeSuccess(t)
                    // BuyView gets true here and false from onError below.
                    buyView?.onBuyStateChanged(true)
                }

                override fun onError(e: Throwable) {
                    dealView?.onLoading(false)
                    dealView?.onLoadingChanged(false)
                    buyView?.onBuyStateChanged(false)
                    super.onError(e)
                }
            })
    }

    /**
     * Both aliases share submitTrade's callbacks and its loading handling.
     */
    override fun buyProduct(request: BradeLiaTradeRequest) = submitTrade(request)

    override fun tradeBradeLia(request: BradeLiaTradeRequest) = submitTrade(request)
}
