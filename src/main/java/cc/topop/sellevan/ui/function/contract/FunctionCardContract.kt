package cc.topop.sellevan.ui.function.contract

import cc.topop.sellevan.bean.responsebean.FunctionCardsResponse
import cc.topop.sellevan.ui.base.view.BaseView

/** A screen listing the user's function cards. */
interface FunctionCardView : BaseView {

    /** A page of the user's cards; [isMore] is true for a next page. */
    fun onFunctionCardsLoaded(isMore: Boolean, mFunctionCardsResponse: FunctionCardsResponse)
}

/** The blind-box screen, which also shows the user's function cards. */
interface FunctionCardListener : FunctionCardView

interface FunctionCardPresenter {

    /** First page ([isMore] false) or the next page of the user's cards. */
    fun loadFunctionCards(isMore: Boolean)
}
