/*
 * Builds the three coupon requests as cold Observables: each runs its API call in runBlocking
 * inside fromCallable, so nothing is sent until subscription and the subscribing thread waits for
 * the answer.
 */
package cc.topop.sellevan.ui.mine.mecoupon.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.CouponValidList
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

/**
 * Open so that CouponRepository can reuse it unchanged; mApiService comes from BaseModel, and an
 * exception thrown by a call reaches the subscriber as an error.
 */
open class CouponModel : BaseModel() {

    /** GET v1/gacha/machine/coupon/{id} */
    fun getMachineCoupons(id: Long): Observable<BaseBean<CouponValidList>> =
        Observable.fromCallable { runBlocking { mApiService.getMachineCoupons(id) } }

    /** GET v1/gacha/coupon/{id}?quantity=&productId= */
    fun getGachaCoupons(id: Long, quantity: Int, productId: Long): Observable<BaseBean<CouponValidList>> =
        Observable.fromCallable { runBlocking { mApiService.getGachaCoupons(id, quantity, productId) } }

    /** GET v1/cabinet/{id}/complete/coupon */
    fun getCabinetCompleteCoupons(id: Long): Observable<BaseBean<CouponValidList>> =
        Observable.fromCallable { runBlocking { mApiService.getCabinetCompleteCoupons(id) } }
}

/** The same model under the name the machine-buy and examine screens use. */
class CouponRepository : CouponModel()
