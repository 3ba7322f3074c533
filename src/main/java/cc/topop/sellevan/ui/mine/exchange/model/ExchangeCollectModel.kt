package cc.topop.sellevan.ui.mine.exchange.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.MachineCollectActivityList
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

/** The collect zone's activities. */
class ExchangeCollectModel : BaseModel() {

    /** GET /v1/machine/collect/activity/list */
    fun getCollectActivities(page: Int): Observable<BaseBean<MachineCollectActivityList>> =
        Observable.fromCallable { runBlocking { mApiService.getCollectActivities(page) } }
}
