/*
 * Receives the check-in screen's results: the month's loaded check-in data and a successful
 * check-in.
 */
package cc.topop.sellevan.ui.signinmvp.contract

import cc.topop.sellevan.bean.responsebean.SignInDataGetResponse
import cc.topop.sellevan.bean.responsebean.SignInResponse

interface SignInView {

    fun onSignInDataLoaded(responseBean: SignInDataGetResponse)

    fun onSignInSuccess(responseBean: SignInResponse)
}
