package cc.topop.sellevan.common.utils.payconfig

import androidx.lifecycle.LifecycleOwner
import cc.topop.sellevan.account.UserSession
import cc.topop.sellevan.bean.local.BalanceBean
import cc.topop.sellevan.bean.responsebean.User

/**
 * The wallet balance of the logged-in user, read from the user held by UserSession, for the pay
 * widgets. Nothing is delivered while no user is held.
 */
object BalanceLoader {

    private fun User.toBalance(): BalanceBean = BalanceBean(gold.toInt(), luck, points.toInt())

    /** Delivers the current balance once. */
    fun loadBalance(owner: LifecycleOwner, callback: (BalanceBean) -> BalanceBean) {
        UserSession.userLiveData().value?.let { callback(it.toBalance()) }
    }

    /** Same as loadBalance. */
    fun load(owner: LifecycleOwner, callback: (BalanceBean) -> BalanceBean) {
        loadBalance(owner, callback)
    }

    /** Delivers the balance now and on every user update while owner is alive. */
    fun observeBalance(owner: LifecycleOwner, callback: (BalanceBean) -> BalanceBean) {
        UserSession.userLiveData().observe(owner) { user ->
            user?.let { callback(it.toBalance()) }
        }
    }
}
