package cc.topop.sellevan.ui.bradelia.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.MyBradeLiaToys
import cc.topop.sellevan.ui.base.presenter.apiObservable
import io.reactivex.Observable

/** GET v1/fleaMarket/shop?page=&user_id= : a toy store's listings (no user id: the own store). */
class ToysStoreModel {
    fun getUserToys(page: Int, userId: Long?): Observable<BaseBean<MyBradeLiaToys>> =
        apiObservable { getBradeLiaShopList(page, userId) }
}
