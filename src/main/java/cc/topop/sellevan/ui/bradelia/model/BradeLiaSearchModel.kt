/*
 * Wraps the search call in an Observable through apiObservable and passes the keyword and page on
 * unchanged.
 */
package cc.topop.sellevan.ui.bradelia.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProducts
import cc.topop.sellevan.ui.base.presenter.apiObservable
import io.reactivex.Observable

/** Searches the consignment market: GET v1/fleaMarket/search?q=&page=. */
class BradeLiaSearchModel {
    fun searchProducts(keyword: String, page: Int): Observable<BaseBean<BradeLiaMachineProducts>> =
        apiObservable { getBradeLiaSearch(keyword, page) }
}
