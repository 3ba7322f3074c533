package cc.topop.sellevan.ui.bradelia.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProducts
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable

/**
 * The post-sale products of one cabinet item. ApiService holds no endpoint that lists them by
 * cabinet id, so the request fails with that reason.
 */
class BradeLiaBuyDataSource : BaseModel() {

    fun getBradeLiaBuyData(cabinetId: Long, page: Int): Observable<BaseBean<BradeLiaMachineProducts>> =
        Observable.error(UnsupportedOperationException("no endpoint for the post-sale products of cabinet $cabinetId"))
}
