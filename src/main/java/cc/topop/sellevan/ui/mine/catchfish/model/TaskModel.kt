/*
 * Wraps two suspend task calls in Observables. Each call runs only when subscribed, and
 * runBlocking holds the subscribing thread until the server answers. A null type is passed to the
 * API as is.
 */
package cc.topop.sellevan.ui.mine.catchfish.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.responsebean.PointTasks
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

class TaskModel : BaseModel() {

    /** GET /v1/tasks?type= */
    fun getTasks(type: Int?): Observable<BaseBean<PointTasks>> =
        Observable.fromCallable { runBlocking { mApiService.getTasks(type) } }

    /** POST /v1/task/{id}/receive?type= */
    fun receiveTaskReward(taskId: Int, type: Int): Observable<BaseBean<BaseBeanNoData>> =
        Observable.fromCallable { runBlocking { mApiService.receiveTaskReward(taskId, type) } }
}
