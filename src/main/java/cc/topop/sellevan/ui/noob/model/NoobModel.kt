/*
 * Builds the noob zone's API requests as cold Observables, split into three models: zone info,
 * configuration and noob machine; first-deposit tasks and their reward claim; and the check-in
 * boxes and drawing one. Each call runs in runBlocking inside fromCallable, so nothing is sent
 * until subscription and the subscribing thread blocks until the answer comes.
 */
package cc.topop.sellevan.ui.noob.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.NoobConfig
import cc.topop.sellevan.bean.responsebean.NoobDepositReceivePrizes
import cc.topop.sellevan.bean.responsebean.NoobDepositTaskInfo
import cc.topop.sellevan.bean.responsebean.NoobInfo
import cc.topop.sellevan.bean.responsebean.NoobMachine
import cc.topop.sellevan.bean.responsebean.SignBoxPrizes
import cc.topop.sellevan.bean.responsebean.SignInBoxs
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

/**
 * Open for subclasses; NoobConfigPresenterImpl also creates one directly.
 */
open class NoobModel : BaseModel() {

    /** GET /v1/noob/info */
    fun getNoobInfo(): Observable<BaseBean<NoobInfo>> =
        Observable.fromCallable { runBlocking { mApiService.getNoobInfo() } }

    /** GET /v1/noob/config */
    fun getNoobConfig(): Observable<BaseBean<NoobConfig>> =
        Observable.fromCallable { runBlocking { mApiService.getNoobConfig() } }

    /** GET v1/noob/machine */
    fun getNoobMachine(): Observable<BaseBean<NoobMachine>> =
        Observable.fromCallable { runBlocking { mApiService.getNoobMachine() } }
}

/**
 * receivePrizes claims the first-deposit reward, and every subscription runs the callable again,
 * so each one sends a new claim.
 */
class NoobDepositModel : BaseModel() {

    /** GET v1/noob/deposit/tasks */
    fun getTaskInfo(): Observable<BaseBean<NoobDepositTaskInfo>> =
        Observable.fromCallable { runBlocking { mApiService.getNoobDepositTasks() } }

    /** POST v1/noob/deposit/task/receive */
    fun receivePrizes(): Observable<BaseBean<NoobDepositReceivePrizes>> =
        Observable.fromCallable { runBlocking { mApiService.receiveNoobDepositTask() } }
}

class CheckInModel : BaseModel() {

    fun getSignInBoxs(): Observable<BaseBean<SignInBoxs>> =
        Observable.fromCallable { runBlocking { mApiService.getNoobCheckInBoxs() } }

    /**
     * Passes checkinDays straight to the draw call.
     */
    fun drawBox(checkinDays: Int): Observable<BaseBean<SignBoxPrizes>> =
        Observable.fromCallable { runBlocking { mApiService.drawNoobCheckInBox(checkinDays) } }
}
