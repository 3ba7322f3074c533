package cc.topop.sellevan.ui.function.presenter

import cc.topop.sellevan.bean.local.enumtype.FunctionCardKind
import cc.topop.sellevan.bean.responsebean.FunctionCardPurchasingRightsResponse
import cc.topop.sellevan.bean.responsebean.FunctionCardsResponse
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.function.contract.FunctionCardListener
import cc.topop.sellevan.ui.function.contract.FunctionCardPresenter
import cc.topop.sellevan.ui.function.contract.FunctionCardView
import cc.topop.sellevan.ui.function.model.FunctionCardModel

class FunctionCardPresenterImpl(view: FunctionCardView, model: FunctionCardModel) :
    BasePresenter<FunctionCardView, FunctionCardModel>(view, model), FunctionCardPresenter {

    override fun loadFunctionCards(isMore: Boolean) {
        val v = view ?: return
        val ctx = context ?: return
        val m = model ?: return
        val page = if (isMore) pageNum + 1 else 1
        m.getFunctionCards(page)
            .compose(RxHttpReponseCompat.compatResult<FunctionCardsResponse>(ctx as BaseActivity))
            .subscribe(object : ProgressSubcriber<FunctionCardsResponse>(ctx, v) {
                override fun onNext(t: FunctionCardsResponse) {
                    // The page counter moves only once the page has arrived.
                    pageNum = page
                    view?.onFunctionCardsLoaded(isMore, t)
                }
            })
    }

    override fun loadPurchasingRights(kind: FunctionCardKind?) {
        loadRights(kind) { view?.onPurchasingRightsLoaded(it, kind) }
    }

    override fun loadTipCardRights() {
        loadRights(FunctionCardKind.Kind_Tip_Card) { (view as? FunctionCardListener)?.onTipRightsLoaded(it) }
    }

    override fun loadDisplayCardRights() {
        loadRights(FunctionCardKind.Kind_Display_Card) { (view as? FunctionCardListener)?.onShowRightsLoaded(it) }
    }

    private fun loadRights(kind: FunctionCardKind?, onResult: (FunctionCardPurchasingRightsResponse) -> Unit) {
        val v = view ?: return
        val ctx = context ?: return
        val m = model ?: return
        m.getPurchasingRights(kind?.kind)
            .compose(RxHttpReponseCompat.compatResult<FunctionCardPurchasingRightsResponse>(ctx as BaseActivity))
            .subscribe(object : ProgressSubcriber<FunctionCardPurchasingRightsResponse>(ctx, v) {
                override fun onNext(t: FunctionCardPurchasingRightsResponse) {
                    onResult(t)
                }
            })
    }
}
