package cc.topop.sellevan.ui.function.contract

import cc.topop.sellevan.bean.local.enumtype.FunctionCardKind
import cc.topop.sellevan.bean.responsebean.FunctionCardPurchasingRightsResponse
import cc.topop.sellevan.bean.responsebean.FunctionCardsResponse
import cc.topop.sellevan.ui.base.view.BaseView

/** A screen listing the user's function cards. */
interface FunctionCardView : BaseView {

    /** A page of the user's cards; [isMore] is true for a next page. */
    fun onFunctionCardsLoaded(isMore: Boolean, mFunctionCardsResponse: FunctionCardsResponse)

    /** What the user may buy of a card [kind]; ApiService has no purchasing-rights endpoint yet. */
    fun onPurchasingRightsLoaded(mFunctionCardPurchasingRightsResponse: FunctionCardPurchasingRightsResponse, kind: FunctionCardKind?) {}

    /** The tip-card rights, for the blind-box screen. */
    fun onTipRightsLoaded(mFunctionCardPurchasingRightsResponse: FunctionCardPurchasingRightsResponse) {}

    /** The display-card rights, for the blind-box screen. */
    fun onShowRightsLoaded(mFunctionCardPurchasingRightsResponse: FunctionCardPurchasingRightsResponse) {}
}

/** The blind-box screen, which also shows the user's function cards. */
interface FunctionCardListener : FunctionCardView

interface FunctionCardPresenter {

    /** The user's purchasing rights of card [kind], answered in onPurchasingRightsLoaded. */
    fun loadPurchasingRights(kind: FunctionCardKind?)

    /** First page ([isMore] false) or the next page of the user's cards. */
    fun loadFunctionCards(isMore: Boolean)

    /** The user's tip-card rights (FunctionCardKind.Kind_Tip_Card), answered in onTipRightsLoaded. */
    fun loadTipCardRights()

    /** The user's display-card rights, answered in onShowRightsLoaded. */
    fun loadDisplayCardRights()

    fun refreshTipCard()

    fun refreshShowCard()
}
