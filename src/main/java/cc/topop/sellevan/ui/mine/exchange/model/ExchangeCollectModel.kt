package cc.topop.sellevan.ui.mine.exchange.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.MachineCollectActivityList
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable

/**
 * The collect zone's activities. ApiService holds no endpoint for them (the route
 * machine/collect/activity/list is defined but never served), so the request fails with that reason.
 */
class ExchangeCollectModel : BaseModel() {

    fun getCollectActivities(page: Int): Observable<BaseBean<MachineCollectActivityList>> =
        Observable.error(UnsupportedOperationException("no endpoint for the collect activities (page $page)"))
}
