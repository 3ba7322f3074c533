package cc.topop.sellevan.ui.bradelia.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProducts
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

/** The post-sale products of one cabinet item's machine, then other machines. */
class BradeLiaBuyDataSource : BaseModel() {

    /** GET /v1/bradeLia/machine/{sourceId}/products */
    fun getBradeLiaBuyData(cabinetId: Long, page: Int): Observable<BaseBean<BradeLiaMachineProducts>> =
        Observable.fromCallable { runBlocking { mApiService.getBradeLiaMachineProducts(cabinetId, page) } }
}
