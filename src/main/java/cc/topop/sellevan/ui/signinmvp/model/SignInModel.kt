/*
 * Wraps the two check-in requests, loading the month's data and checking in, as Observables of the
 * API's BaseBean responses built by apiObservable.
 */
package cc.topop.sellevan.ui.signinmvp.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.SignInDataGetResponse
import cc.topop.sellevan.bean.responsebean.SignInResponse
import cc.topop.sellevan.ui.base.presenter.apiObservable
import io.reactivex.Observable

class SignInModel {
    fun getSignInData(): Observable<BaseBean<SignInDataGetResponse>> = apiObservable { getCheckinData() }

    fun signIn(): Observable<BaseBean<SignInResponse>> = apiObservable { checkin() }
}
