/*
 * Fetches every wallet action type as a cold Observable: the call on BaseModel's mApiService runs
 * in runBlocking inside fromCallable only when subscribed.
 */
package cc.topop.sellevan.ui.mine.wallet.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.WalletActions
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

class WalletActionsModel : BaseModel() {

    /** GET /v1/me/log/wallet/actions: every wallet action type. */
    fun getWalletActions(): Observable<BaseBean<WalletActions>> =
        Observable.fromCallable { runBlocking { mApiService.getWalletActions() } }
}
