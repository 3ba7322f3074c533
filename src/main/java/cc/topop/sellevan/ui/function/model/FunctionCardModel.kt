/*
 * Builds Observables for the user's function-card pages and for the purchasing rights of a card
 * kind. Both use fromCallable with runBlocking, so each call runs, blocking, on the subscribing
 * thread. FunctionCardRepository subclasses the model without adding anything.
 */
package cc.topop.sellevan.ui.function.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.FunctionCardsResponse
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

/**
 * Declared open so that FunctionCardRepository can extend it.
 */
open class FunctionCardModel : BaseModel() {

    /** GET /v1/function/card/me?page= */
    fun getFunctionCards(page: Int): Observable<BaseBean<FunctionCardsResponse>> =
        Observable.fromCallable { runBlocking { mApiService.getAdCardList(page) } }

    /** GET /v1/function/card/rights?kind= */
    fun getCardRights(kind: Int): Observable<BaseBean<cc.topop.sellevan.bean.responsebean.FunctionCardPurchasingRightsResponse>> =
        Observable.fromCallable { runBlocking { mApiService.getFunctionCardRights(kind) } }
}

/** The same model under the name the blind-box screen uses. */
class FunctionCardRepository : FunctionCardModel()
