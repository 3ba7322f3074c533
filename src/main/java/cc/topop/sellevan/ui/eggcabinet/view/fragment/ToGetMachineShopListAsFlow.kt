/*
 * Re-emits every value from the receiver flow unchanged and in order, once the result is
 * collected.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import cc.topop.sellevan.bean.responsebean.MyBradeLiaToys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun Flow<MyBradeLiaToys>.my_flea_market_toys(): Flow<MyBradeLiaToys> = flow {
    this@my_flea_market_toys.collect {
        emit(it)
    }
}
