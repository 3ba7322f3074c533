package cc.topop.sellevan.ui.gacha.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.NoobMachine
import cc.topop.sellevan.bean.responsebean.NoobTasks
import cc.topop.sellevan.bean.responsebean.RaffleAssistBoxPrize
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

/** Data of the noob gacha machine: the machine, its task plan and a draw on it. */
open class GachaRepository : BaseModel() {

    /** GET v1/noob/machine */
    fun getMachine(): Observable<BaseBean<NoobMachine>> =
        Observable.fromCallable { runBlocking { mApiService.getNoobMachine() } }

    /** GET v1/noob/machine/tasks */
    fun getTasks(): Observable<BaseBean<NoobTasks>> =
        Observable.fromCallable { runBlocking { mApiService.getNoobMachineTasks() } }

    /** POST v1/noob/machine/play */
    fun play(): Observable<BaseBean<RaffleAssistBoxPrize>> =
        Observable.fromCallable { runBlocking { mApiService.playNoobMachine() } }
}
