package cc.topop.sellevan.ui.function.contract

import cc.topop.sellevan.bean.local.enumtype.FunctionCardKind
import cc.topop.sellevan.bean.responsebean.FunctionCardPurchasingRightsResponse
import cc.topop.sellevan.bean.responsebean.FunctionCardsResponse
import cc.topop.sellevan.ui.base.view.BaseView

/** A screen listing the user's function cards. */
interface FunctionCardView : BaseView {

    /** A page of the user's cards; [isMore] is true for a next page. */
    fun onFunctionCardsLoaded(isMore: Boolean, mFunctionCardsResponse: FunctionCardsResponse)

    /** What the user may buy of a card [kind]. */
    fun onPurchasingRightsLoaded(mFunctionCardPurchasingRightsResponse: FunctionCardPurchasingRightsResponse, kind: FunctionCardKind?) {}
}

/** The blind-box screen, which also shows the user's function cards. */
interface FunctionCardListener : FunctionCardView {

    /** The user's tip-card rights. */
    fun onTipRightsLoaded(mFunctionCardPurchasingRightsResponse: FunctionCardPurchasingRightsResponse) {}

    /** The user's display-card rights. */
    fun onShowRightsLoaded(mFunctionCardPurchasingRightsResponse: FunctionCardPurchasingRightsResponse) {}
}

interface FunctionCardPresenter {

    /** First page ([isMore] false) or the next page of the user's cards. */
    fun loadFunctionCards(isMore: Boolean)

    /** The user's purchasing rights of card [kind], for FunctionCardView.onPurchasingRightsLoaded. */
    fun loadPurchasingRights(kind: FunctionCardKind?)

    /** The tip-card rights, for FunctionCardListener.onTipRightsLoaded. */
    fun loadTipCardRights()

    /** The display-card rights, for FunctionCardListener.onShowRightsLoaded. */
    fun loadDisplayCardRights()
}
