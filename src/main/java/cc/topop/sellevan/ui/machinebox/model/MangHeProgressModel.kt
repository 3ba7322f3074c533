/*
 * Exposes the blind-box progress endpoint as an Observable that calls the server each time it is
 * subscribed, blocking the subscribing thread.
 */
package cc.topop.sellevan.ui.machinebox.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.ExchangePointDetailResponse
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

/** The collecting progress of a blind-box machine's products. */
class MangHeProgressModel : BaseModel() {

    /**
     * Makes the same call as MachineBoxModel.getBoxDetail.
     */
    fun getMangheProgress(machineId: Long): Observable<BaseBean<ExchangePointDetailResponse>> =
        Observable.fromCallable { runBlocking { mApiService.getMangHeProgress(machineId) } }
}
