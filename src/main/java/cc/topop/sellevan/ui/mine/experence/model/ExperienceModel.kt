/*
 * Wraps the member-level request in an Observable that calls the API only on subscription,
 * blocking that thread in runBlocking until the call returns.
 */
package cc.topop.sellevan.ui.mine.experence.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.ExperenceResponseBean
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

class ExperienceModel : BaseModel() {

    fun getLevels(): Observable<BaseBean<ExperenceResponseBean>> =
        Observable.fromCallable { runBlocking { mApiService.getLevels() } }
}
