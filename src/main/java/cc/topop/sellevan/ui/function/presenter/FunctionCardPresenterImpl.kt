/*
 * Loads pages of the user's function cards and the purchasing rights of card kinds. Paging uses
 * the inherited pageNum, which changes only after a page has arrived. Every rights request goes
 * through loadCardRights, which subscribes with showProgress(false). It reports to
 * onPurchasingRightsLoaded and then to one kind-specific callback. The refresh methods simply
 * request the same rights again.
 */
package cc.topop.sellevan.ui.function.presenter

import cc.topop.sellevan.bean.local.enumtype.FunctionCardKind
import cc.topop.sellevan.bean.responsebean.FunctionCardsResponse
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.function.contract.FunctionCardPresenter
import cc.topop.sellevan.ui.function.contract.FunctionCardView
import cc.topop.sellevan.ui.function.model.FunctionCardModel

class FunctionCardPresenterImpl(view: FunctionCardView, model: FunctionCardModel) :
    BasePresenter<FunctionCardView, FunctionCardModel>(view, model), FunctionCardPresenter {

    /** Nothing is requested for an unknown kind. */
    override fun loadPurchasingRights(kind: FunctionCardKind?) {
        loadCardRights(kind ?: return)
    }

    override fun loadFunctionCards(isMore: Boolean) {
        val v = view ?: return
        val ctx = context ?: return
        val m = model ?: return
        // Pages start at 1. For example, once page 1 has loaded, pageNum is 1 and a load-more asks
        // for page 2. If that request fails, pageNum stays at 1, so the retry asks for page 2
        // again.
        val page = if (isMore) pageNum + 1 else 1
        m.getFunctionCards(page)
            .compose(RxHttpReponseCompat.compatResult<FunctionCardsResponse>(ctx as BaseActivity))
            .subscribe(object : ProgressSubcriber<FunctionCardsResponse>(ctx, v) {
                override fun onNext(t: FunctionCardsResponse) {
                    // The page counter moves only once the page has arrived.
                    pageNum = page
                    // Reads the current view when the page arrives, not the local captured before
                    // the request.
                    view?.onFunctionCardsLoaded(isMore, t)
                }
            })
    }

    /**
     * The tip-card rights use the same path as loadPurchasingRights with that kind.
     */
    override fun loadTipCardRights() = loadCardRights(cc.topop.sellevan.bean.local.enumtype.FunctionCardKind.Kind_Tip_Card)

    override fun loadDisplayCardRights() = loadCardRights(cc.topop.sellevan.bean.local.enumtype.FunctionCardKind.Kind_Display_Card)

    override fun refreshTipCard() = loadTipCardRights()

    override fun refreshShowCard() = loadDisplayCardRights()

    private fun loadCardRights(kind: cc.topop.sellevan.bean.local.enumtype.FunctionCardKind) {
        val v = view ?: return
        val ctx = context ?: return
        val m = model ?: return
        // kind.kind is the integer sent as the kind query.
        m.getCardRights(kind.kind)
            .compose(RxHttpReponseCompat.compatResult<cc.topop.sellevan.bean.responsebean.FunctionCardPurchasingRightsResponse>(ctx as BaseActivity))
            .subscribe(object : ProgressSubcriber<cc.topop.sellevan.bean.responsebean.FunctionCardPurchasingRightsResponse>(ctx, v) {
                override fun onNext(t: cc.topop.sellevan.bean.responsebean.FunctionCardPurchasingRightsResponse) {
                    // The generic callback always comes first and receives the kind that was
                    // requested.
                    view?.onPurchasingRightsLoaded(t, kind)
                    // Every kind other than the tip card goes to onShowRightsLoaded. That includes
                    // any other kind requested through loadPurchasingRights.
                    if (kind == cc.topop.sellevan.bean.local.enumtype.FunctionCardKind.Kind_Tip_Card) {
                        view?.onTipRightsLoaded(t)
                    } else {
                        view?.onShowRightsLoaded(t)
                    }
                }
            }.showProgress(false))
    }
}
