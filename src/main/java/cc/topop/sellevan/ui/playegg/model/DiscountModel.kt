/*
 * Fetches the user's price cut for one machine as an Observable that DiscountPresenterImpl
 * subscribes to.
 */
package cc.topop.sellevan.ui.playegg.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.local.Discount
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

class DiscountModel : BaseModel() {

    /**
     * The request is sent only once this is subscribed.
     */
    fun getDiscount(machineId: Long): Observable<BaseBean<Discount>> =
        Observable.fromCallable { runBlocking { mApiService.getMachineDiscount(machineId) } }
}
