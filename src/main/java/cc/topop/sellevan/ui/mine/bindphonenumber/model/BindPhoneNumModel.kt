/*
 * Wraps the suspend linkMobile call in an Observable. The call runs only when the Observable is
 * subscribed, and runBlocking holds the subscribing thread until the answer arrives.
 */
package cc.topop.sellevan.ui.mine.bindphonenumber.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.requestbean.BindPhoneNumRequestBean
import cc.topop.sellevan.bean.responsebean.BindPhoneNumReponseBean
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

class BindPhoneNumModel : BaseModel() {

    /** POST /v1/auth/link/mobile/new: links the mobile (with its sms code) to the account. */
    fun bindPhoneNum(request: BindPhoneNumRequestBean): Observable<BaseBean<BindPhoneNumReponseBean>> =
        Observable.fromCallable { runBlocking { mApiService.linkMobile(request) } }
}
