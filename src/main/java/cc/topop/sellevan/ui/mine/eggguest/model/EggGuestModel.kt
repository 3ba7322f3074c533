/*
 * Wraps the share-index call in an Observable. Nothing is sent until subscription, and runBlocking
 * then blocks the subscribing thread until the suspend API call returns its BaseBean.
 */
package cc.topop.sellevan.ui.mine.eggguest.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.MachineGuestResponse
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

class EggGuestModel : BaseModel() {

    /** GET /v1/me/share/index/new: commission overview and share plan. */
    fun getGuestData(): Observable<BaseBean<MachineGuestResponse>> =
        Observable.fromCallable { runBlocking { mApiService.getShareIndex() } }
}
